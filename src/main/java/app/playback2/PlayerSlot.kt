/*
 * Holds one reusable player slot. playMedia records a media id, resets and reuses the slot's
 * player or creates one, then stamps the access time. release frees the player and empties the
 * slot.
 */
package app.playback2

import app.player.PlayerFactory
import app.time.Clock
import app.util.describe
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class PlayerSlot(
    private val clock: Clock,
    private val index: Int,
) {
    internal var mediaId: String? = null
    internal var lastAccessTime: Long = 0
    internal var player: ForwardingPlayer? = null

    /**
     * Returns a Result. On failure, mediaId is cleared and the exception is reported, but a player
     * that was already created stays in the slot.
     */
    fun playMedia(mediaId: String, playerFactory: PlayerFactory) = runCatching {
        this.mediaId = mediaId

        // Reset and reuse the existing player, or create one on first use
        val player = player?.apply {
            // Inside apply, player is the wrapped instance: stop it, drop its items and detach the
            // surface before it takes new media.
            this.player.stop()
            this.player.clearMediaItems()
            this.player.clearVideoSurface()
        } ?: ForwardingPlayer(playerFactory.create()).also { player ->
            this.player = player
        }

        lastAccessTime = clock.currentTimeMillis()

        player
    }.onFailure { e ->
        this.mediaId = null
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun release() {
        player?.player?.release()
        player = null
        mediaId = null
    }

    override fun toString(): String = "PlayerSlot[" +
        "index: $index, " +
        "mediaId: ${this.mediaId?.describe()}, " +
        "lastAccessTime: $lastAccessTime" +
        "]"

}
