/*
 * Keeps a player's display size and a visibility flag in Compose state. refreshVideoState computes
 * both once, then recomputes them on each event the player reports. A null player gets the single
 * computation: size null and visible true.
 */
package app.player4

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import media.Player
import media.PlayerUtils

/**
 * Holds the video playback state of the player.
 */
class VideoPlaybackState {
    @JvmField
    var tag: Any? = null

    /**
     * Stays null until the player reports a nonzero width and height.
     */
    val sizeState = mutableStateOf<Size?>(null)
    val visibleState = mutableStateOf(true)

    fun isVisible(): Boolean = visibleState.value

    /**
     * Sets visibleState to true when the player is null, has no track groups, or lacks command 30
     * or track type 2 support; in every other case the current value is left as it is.
     */
    fun updateVisibility(player: Player?) {
        if (player != null) {
            val hasTrackGroups = player.isCommandAvailable(30) &&
                    player.currentTracks.groups.isNotEmpty()

            if (!hasTrackGroups) {
                visibleState.value = true
            }
            if (hasTrackGroups && (!player.isCommandAvailable(30) ||
                        !player.currentTracks.isTypeSupported(2))) {
                visibleState.value = true
            }
        }
        else {
            isVisible()
            visibleState.value = true
        }
    }

    suspend fun refreshVideoState(player: Player?) {
        sizeState.value = computeVideoSize(player)
        updateVisibility(player)
        if (player != null) {
            // Keeps the size and visibility current while the player reports events; never returns
            PlayerUtils.observe(player) { _ ->
                sizeState.value = computeVideoSize(player)
                updateVisibility(player)
            }
        }
    }

    companion object {
        /**
         * Computes the video size from the player's video size and pixel ratio.
         */
        @JvmStatic
        fun computeVideoSize(player: Player?): Size? {
            if (player != null) {
                var width = player.videoSize.width.toFloat()
                var height = player.videoSize.height.toFloat()
                // A zero width or height returns null instead of a degenerate size.
                if (width == 0f || height == 0f) {
                    return null
                }
                val pixelWidthHeightRatio = player.videoSize.pixelWidthHeightRatio
                // The ratio shrinks one side only: 1920x1080 at ratio 0.5 gives 960x1080, at ratio
                // 2 gives 1920x540, and at ratio 1 stays unchanged.
                if (pixelWidthHeightRatio < 1.0f) {
                    width *= pixelWidthHeightRatio
                } else if (pixelWidthHeightRatio > 1.0f) {
                    height /= pixelWidthHeightRatio
                }
                return Size(width, height)
            }
            return null
        }
    }

}
