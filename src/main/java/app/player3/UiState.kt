package app.player3

import app.playback.CastSessionState
import app.player6.RepeatMode
import app.songlist.Clip
import kotlinx.collections.immutable.ImmutableList

data class UiState(
    val currentSongIndex: Int?,
    val songList: ImmutableList<Clip>,
    val isPlaying: Boolean,
    val isShuffling: Boolean,
    val repeatMode: RepeatMode,
    val isShowRepeatGateEnabled: Boolean,
    val isShowShareVideoGateEnabled: Boolean,
    val isShowCastGateEnabled: Boolean,
    val timestamp: String,
    val progress: Float = 0f,
    val progressPercentage: Float,
    val snackBarMessage: String,
    val castSessionState: CastSessionState,
    val isRemixGateEnabled: Boolean,
) {
    /**
     * Null when no index is set or the index is outside songList.
     */
    val currentSong: Clip?
        get() = currentSongIndex?.let { index -> songList.getOrNull(index) }
}
