package app.player5

import app.songlist.Clip
import kotlin.time.Duration

/** The now-playing clip as the reaction controls show it. */
data class PlayerUiState(
    val startedPlayingMusic: Boolean,
    val isPlaying: Boolean,
    val currentTimestamp: Duration?,
    val nowPlayingClip: Clip?,
    val isRemixGateEnabled: Boolean,
)
