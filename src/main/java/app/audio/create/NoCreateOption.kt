package app.audio.create

/**
 * No audio bottom sheet is open.
 */
data object NoCreateOption : AudioMarker
