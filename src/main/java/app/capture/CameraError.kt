/*
 * Event carrying a text message that describes a camera failure.
 */
package app.capture

data class CameraError(val message: String) : CameraEvent
