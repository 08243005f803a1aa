package com.calvazo.android.media

import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import app.di2.ServiceComponentProvider
import app.playback.PlaybackServiceInjector
import media.session.MediaSessionHolder

/**
 * Background playback: serves the shared player's media session to the app's MediaController, the
 * media notification, Bluetooth and Android Auto, and keeps playing while the app is away.
 */
class PlaybackMediaLibraryService : MediaLibraryService() {
    lateinit var mediaSessionHolder: MediaSessionHolder

    /** Builds this service's component from the app's, once. */
    private val componentManager = ServiceComponentProvider(this)

    override fun onCreate() {
        // Injected from the app's graph before the session is built, unless already set.
        if (!::mediaSessionHolder.isInitialized) {
            (componentManager.generatedComponent() as PlaybackServiceInjector).injectPlaybackMediaLibraryService(this)
        }
        super.onCreate()
        val factory = mediaSessionHolder.sessionFactory
        mediaSessionHolder.session = MediaLibrarySession.Builder(
            this,
            factory.sharedPlayer.getOrCreatePlayer(),
            factory.mediaCallback,
        ).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? =
        mediaSessionHolder.session

    override fun onDestroy() {
        // The shared player outlives the service; only the session is released here.
        mediaSessionHolder.session?.release()
        mediaSessionHolder.session = null
        super.onDestroy()
    }
}
