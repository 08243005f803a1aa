/*
 * Builds ExoPlayer instances in one of two set-ups, chosen by the constructor that was used. Each
 * constructor stores a mode number and leaves the other source field null, and create() branches
 * on that number on every call. Mode 0 plays through a cache-backed data source with custom
 * renderers and track limits. Mode 1 hands a builder to a preload manager and loops the current
 * item.
 */
package app.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class ExoPlayerProvider : PlayerFactory {
    constructor(context: Context, mediaPlaybackExoCacheDataSourceFactory: CacheDataSource.Factory) {
        this.context = context
        this.cacheFactory = mediaPlaybackExoCacheDataSourceFactory
        // Mode 0 is the cache set-up, and it is the only branch that dereferences cacheFactory
        // with !!.
        this.type = 0
        this.factory = null
    }

    constructor(context: Context, defaultPreloadManagerBuilder: DefaultPreloadManager.Builder) {
        this.context = context
        this.factory = defaultPreloadManagerBuilder
        // Any type other than 0 takes the else branch in create(), which relies on factory being
        // non-null.
        this.type = 1
        this.cacheFactory = null
    }

    @OptIn(UnstableApi::class)
    override fun create(): ExoPlayer =
        when {
            type == 0 ->
                ExoPlayer.Builder(context)
                    .apply {
                        val mediaSourceFactory = DefaultMediaSourceFactory(context)
                        // Every media item is loaded through the given cache data source factory.
                        mediaSourceFactory.setDataSourceFactory(cacheFactory!!)
                        setMediaSourceFactory(mediaSourceFactory)
                        val renderersFactory = PlayerRenderersFactory(this@ExoPlayerProvider, context)
                        // Decoder fallback lets playback try another decoder when the first one
                        // fails to initialise. Extension renderers are enabled and ranked after
                        // the built-in ones.
                        renderersFactory.setEnableDecoderFallback(true)
                        renderersFactory.setExtensionRendererMode(
                            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON,
                        )
                        setRenderersFactory(renderersFactory)
                        setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                        val trackSelector = DefaultTrackSelector(context)
                        // The exceed flags let a track outside the 1080p or 10 Mbps caps be chosen
                        // when no track fits, so a stream is not left without a selection.
                        trackSelector.setParameters(
                            trackSelector.parameters
                                .buildUpon()
                                .setMaxVideoSize(1920, 1080) // 1080p max resolution (full HD)
                                .setMaxVideoBitrate(10_000_000) // 10 Mbps max bitrate
                                .setExceedVideoConstraintsIfNecessary(true)
                                .setExceedAudioConstraintsIfNecessary(true)
                                .build(),
                        )
                        setTrackSelector(trackSelector)
                    }.build()
                    .apply {
                        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                        // The true flag makes the player manage audio focus. Playback pauses when
                        // output becomes noisy, such as when headphones are unplugged, and the
                        // network wake mode keeps the CPU and Wi-Fi awake while playing.
                        setAudioAttributes(AudioAttributes.DEFAULT, true)
                        setHandleAudioBecomingNoisy(true)
                        setWakeMode(C.WAKE_MODE_NETWORK)
                    }
            else -> {
                // The preload manager builds the player from this builder, which is set to media
                // usage with audio focus handling and the network wake mode.
                factory!!
                    .buildExoPlayer(
                        ExoPlayer.Builder(context)
                            .apply {
                                setWakeMode(C.WAKE_MODE_NETWORK)
                                setAudioAttributes(
                                    AudioAttributes.Builder()
                                        .setUsage(C.USAGE_MEDIA)
                                        .build(),
                                    true,
                                )
                            },
                    )
                    .apply {
                        // Repeat-one loops the current item without end.
                        repeatMode = Player.REPEAT_MODE_ONE
                    }
            }
        }

    val context: Context
    private val factory: DefaultPreloadManager.Builder?
    private val cacheFactory: CacheDataSource.Factory?
    private val type: Int
}
