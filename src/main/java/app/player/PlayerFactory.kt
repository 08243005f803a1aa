package app.player

import androidx.media3.exoplayer.ExoPlayer

/**
 * Builds a new player on each call; the caller owns it.
 */
interface PlayerFactory {
    fun create(): ExoPlayer
}
