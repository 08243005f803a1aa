package app.reaction.ui

import androidx.media3.common.Player

/**
 * The trim editor's audio player as its position loop (updatePlaybackPosition) reads it: the
 * wrapped media3 player's position, in milliseconds.
 */
class AudioPlayer(private val player: Player) {
    fun currentPositionMs(): Long = player.currentPosition
}
