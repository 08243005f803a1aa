package app.hooks.feed

import analytics.hooks.ClipAnalyticsTracker
import analytics.hooks.HookAnalyticsTracker as HookAnalyticsManager
import androidx.media3.common.MediaItem
import app.player.PlayerHolder
import app.songlist.Clip
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration

class ClipSession(
    val sharedPlayer: PlayerHolder,
    val hookClipAnalyticsManager: ClipAnalyticsTracker,
    val hookAnalyticsManager: HookAnalyticsManager
) {
    /**
     * Null until a clip is loaded; listeners skip updates while it is null.
     */
    val currentClipState = AtomicReference<ClipPlayerState?>(null)
    /**
     * Flips to true once, on first play, so the clip session is opened only once.
     */
    val hasStarted = AtomicBoolean(false)

    /** True while a clip player screen plays on the shared player. */
    val isActive = AtomicBoolean(false)

    /** The clip analytics, which also reads the device volume for its events. */
    val volumeProvider: ClipAnalyticsTracker
        get() = hookClipAnalyticsManager

    /**
     * Plays [clip] from its start on the shared player and makes it the current clip; [listener]
     * (already attached by the screen) follows its playback.
     */
    fun startPlayback(clip: Clip, listener: ClipPlayerListener) {
        val player = sharedPlayer.getOrCreatePlayer()
        player.setMediaItem(MediaItem.Builder().setMediaId(clip.id.value).setUri(clip.audioUrl.url).build())
        player.prepare()
        player.play()
        isActive.set(true)
        hasStarted.set(false)
        currentClipState.set(ClipPlayerState(player, listener, clip, Duration.ZERO, Duration.ZERO, Duration.ZERO))
    }
}
