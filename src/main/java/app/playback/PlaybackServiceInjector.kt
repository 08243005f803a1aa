package app.playback

/**
 * Marks the service component that supplies PlaybackMediaLibraryService its dependencies.
 */
interface PlaybackServiceInjector
