/*
 * Starts from the default renderer set, then replaces each MediaCodecVideoRenderer in it with one
 * configured here. Every other renderer keeps its place.
 */
package app.player

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

class PlayerRenderersFactory(
    private val provider: ExoPlayerProvider,
    context: Context,
) : DefaultRenderersFactory(context) {
    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput,
    ): Array<Renderer> {
        // Uses the provider's context, not the constructor's. It may spend up to 5000 ms trying to
        // join ongoing playback seamlessly, falls back to other decoders on failure, and reports
        // dropped frames to the listener once 50 have accumulated.
        val videoRenderer =
            MediaCodecVideoRenderer.Builder(provider.context)
                .setMediaCodecSelector(MediaCodecSelector.DEFAULT)
                .setAllowedJoiningTimeMs(5000L)
                .setEnableDecoderFallback(true)
                .setEventHandler(eventHandler)
                .setEventListener(videoRendererEventListener)
                .setMaxDroppedFramesToNotify(50)
                .build()

        val renderers =
            super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput)
        // Swap the default video renderer for the one configured above.
        return renderers.map {
            // The type check also matches subclasses of MediaCodecVideoRenderer. If the default
            // set contains none, the built renderer goes unused.
            when (it) {
                is MediaCodecVideoRenderer -> videoRenderer
                else -> it
            }
        }.toTypedArray()
    }
}
