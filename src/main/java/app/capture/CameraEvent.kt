package app.capture

/**
 * One-off events from the capture screen's view model to its UI.
 */
sealed interface CameraEvent
