/*
 * Applies a remixability update to one clip inside a screen state and returns a new state rather
 * than changing the old one. Kind 0 works on the workspaces song list, and any other kind works on
 * a playlist's song data.
 */
package app.workspaces.ui

import app.playback.MediaRemixability
import app.songlist.Clip
import app.songlist.SongListData
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState

class SongMetadataLambda(val update: MediaRemixability, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as WorkspacesScreenState
                val songsList = state.songsList
                val list = ArrayList<Clip>(songsList.size)
                for (clip in songsList) {
                    // Every clip whose id matches gets the new canRemix value. A new list and
                    // state are built even when no clip matches.
                    val c: Clip = if (clip.id == update.clipId) {
                        clip.copy(canRemix = update.canRemix)
                    } else {
                        clip
                    }
                    list.add(c)
                }
                return state.copy(songsList = list)
            }
            else -> {
                var state = p1 as PlaylistScreenState
                // Only the first clip with the matching id is checked. If its flag already equals
                // the update, the same state object is returned unchanged.
                val c = state.songListData.firstOrNull { it.id == update.clipId }
                if (c != null) {
                    if (c.canRemix != update.canRemix) {
                        val updated = c.copy(canRemix = update.canRemix)
                        val songListData = state.songListData
                        val list = ArrayList<SongListData>(songListData.size)
                        for (song in songListData) {
                            // The match is against the found clip's id, so every entry sharing
                            // that id is replaced by the same updated copy.
                            val item = if (song.id == c.id) {
                                updated
                            } else {
                                song
                            }
                            list.add(item)
                        }
                        state = state.copy(songListData = list)
                    }
                }
                return state
            }
        }
    }
}
