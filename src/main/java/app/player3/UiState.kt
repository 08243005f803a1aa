/*
 * Immutable snapshot of the player screen: the song list and current index, playback flags,
 * progress, repeat and cast state, gate flags and the current user. The current song is derived
 * from the index rather than stored, so it always matches the list it indexes.
 */
package app.player3

import app.playback.CastSessionState
import app.player6.RepeatMode
import app.songlist.Clip
import com.calvazo.android.common_networking.remote.session.User
import kotlinx.collections.immutable.ImmutableList

data class UiState(
    val currentSongIndex: Int?,
    val songList: ImmutableList<Clip>,
    val isPlaying: Boolean = false,
    val isShuffling: Boolean = false,
    val repeatMode: RepeatMode,
    val isShowRepeatGateEnabled: Boolean,
    val isShowShareVideoGateEnabled: Boolean,
    val isShowCastGateEnabled: Boolean,
    val timestamp: String,
    val progress: Float = 0f,
    val progressPercentage: Float = 0f,
    val snackBarMessage: String = "",
    val castSessionState: CastSessionState,
    val isRemixGateEnabled: Boolean,
    val shouldAnimatePlayButton: Boolean = true,
    val shouldApplyColorFilter: Boolean = true,
    val shareLink: String = "",
    val currentAudio: Clip? = null,
    val isLoading: Boolean = false,
    val isRemixAllowed: Boolean = false,
    val isPlayWhenReady: Boolean = false,
    val currentUser: User? = null,
    val isLiked: Boolean = false,
    val isDisliked: Boolean = false,
    val isPublic: Boolean = false,
) {
    /**
     * Null when the index is null or out of range, e.g. index 3 in a two-song list.
     */
    val currentSong: Clip?
        get() = currentSongIndex?.let { index -> songList.getOrNull(index) }
}
