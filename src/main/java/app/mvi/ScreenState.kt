package app.mvi

/**
 * Marker for a screen's state, held and replaced by its store.
 */
interface ScreenState
