package reducers

import app.songlist.SongListData
import com.calvazo.android.common_networking.remote.entities.PlaylistClipSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import ui.model2.Url
import ui.model2.UserHandle

/**
 * Shows a loaded playlist: its name, cover (or its first clip's image), owner, visibility and
 * songs, and ends the loading state. [kind] is the caller's case number; the loaded playlist is
 * the only case.
 */
class PlaylistStateReducer(
    private val kind: Int,
    private val playlist: PlaylistSchema,
    private val clips: List<PlaylistClipSchema?>,
    private val songs: List<SongListData>,
) : (PlaylistScreenState) -> PlaylistScreenState {
    override fun invoke(state: PlaylistScreenState): PlaylistScreenState = state.copy(
        loading = false,
        playlist = playlist,
        playlistTitle = playlist.name,
        imageUrl = (playlist.imageUrl?.takeIf { it.isNotEmpty() } ?: clips.firstOrNull()?.clip?.imageLargeUrl)?.let(::Url),
        userDisplayName = playlist.userDisplayName,
        userHandle = playlist.userHandle?.let(::UserHandle),
        isPublic = playlist.isPublic,
        songListData = songs,
    )
}
