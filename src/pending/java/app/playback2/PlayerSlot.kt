package app.playback2

import app.player.PlayerFactory
import app.time.Clock
import app.util.describe
import com.google.android.gms.internal.measurement.z1_2

internal class PlayerSlot(
    private val clock: Clock,
    private val index: Int,
) {
    private var mediaId: String? = null
    private var lastAccessTime: Long = 0
    private var player: ForwardingPlayer? = null

    fun playMedia(mediaId: String, playerFactory: PlayerFactory) = runCatching {
        this.mediaId = mediaId

        // Reset and reuse the existing player, or create one on first use
        val player = player?.apply {
            this.player.stop()
            this.player.x()
            this.player.X()
        } ?: ForwardingPlayer(playerFactory.createPlayer()).also { player ->
            this.player = player
        }

        // Marks when this slot was last given media.
        lastAccessTime = clock.currentTimeMillis()

        player
    }.onFailure { e ->
        this.mediaId = null
        z1_2.w().a(e)
    }

    override fun toString(): String = "PlayerSlot[" +
        "index: $index, " +
        "mediaId: ${this.mediaId?.describe()}, " +
        "lastAccessTime: $lastAccessTime" +
        "]"

}
