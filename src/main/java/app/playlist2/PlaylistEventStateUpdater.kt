/*
 * Applies one playlist screen event to a PlaylistScreenState by returning a modified copy. caseId
 * picks the event kind, and the event must be the matching subtype or the cast throws
 * ClassCastException.
 */
package app.playlist2

import com.calvazo.android.ui.screens.playlist.PlaylistScreenEvent
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState

class PlaylistEventStateUpdater(
    @JvmField val event: PlaylistScreenEvent,
    @JvmField val caseId: Int,
) : Function1<PlaylistScreenState, PlaylistScreenState> {
    override fun invoke(state: PlaylistScreenState): PlaylistScreenState {
        val screenState = state as PlaylistScreenState
        return when (caseId) {
            0 -> screenState.copy(
                playlistTitle = (event as PlaylistScreenEvent.OnChangePlaylistTitle).title
            )
            else -> {
                // Any caseId other than 0 means removal, and every entry sharing the removed
                // song's id is filtered out.
                val removedItem = (event as PlaylistScreenEvent.OnRemoveSongFromPlaylist).songListData
                screenState.copy(
                    songListData = screenState.songListData.filterNot { it.id == removedItem.id }
                )
            }
        }
    }
}
