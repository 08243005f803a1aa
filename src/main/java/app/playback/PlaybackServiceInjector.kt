package app.playback

import com.calvazo.android.media.PlaybackMediaLibraryService

/**
 * Marks the service component that supplies PlaybackMediaLibraryService its dependencies.
 */
interface PlaybackServiceInjector {
    /** Sets the service's fields from the app's graph. */
    fun injectPlaybackMediaLibraryService(service: PlaybackMediaLibraryService)
}
