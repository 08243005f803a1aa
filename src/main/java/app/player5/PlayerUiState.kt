package app.player5

import app.songlist.Clip

/**
 * What the player's reaction buttons show: the clip playing now and whether remixing is offered.
 */
data class PlayerUiState(
    val startedPlayingMusic: Boolean,
    val isPlaying: Boolean,
    /** Position in the playing clip as the player shows it ("1:05"); null before playback. */
    val currentTimestamp: String?,
    val nowPlayingClip: Clip?,
    val isRemixGateEnabled: Boolean,
)
