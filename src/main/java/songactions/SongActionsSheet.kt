package songactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.audio.create.CreateTask
import app.songlist.SongListData
import com.calvazo.android.R

/**
 * Content of the song actions sheet (the host supplies the sheet): remix the song as a cover or
 * an extension, edit its details and, in a playlist its viewer owns, remove it from the playlist.
 * Every choice closes the sheet through [SongActionListener.onRefresh].
 */
@Composable
fun SongActionsSheet(
    song: SongListData,
    isOwnedPlaylist: Boolean,
    isShowShareVideoGateEnabled: Boolean,
    actions: SongActionListener,
) {
    Column(Modifier.navigationBarsPadding()) {
        Text(song.title.orEmpty(), Modifier.clickable { actions.onSongTapped(song.id.value) })
        SongAction(stringResource(R.string.song_action_cover), actions) {
            actions.onSongTaskRequested(song.id.value, CreateTask.Cover)
        }
        SongAction(stringResource(R.string.song_action_extend), actions) {
            actions.onSongTaskRequested(song.id.value, CreateTask.Extend)
        }
        SongAction(stringResource(R.string.song_action_edit), actions) { actions.onEditSong(song.id.value) }
        if (isOwnedPlaylist) {
            SongAction(stringResource(R.string.song_action_remove_from_playlist), actions) {
                actions.onSongRemoved(song)
            }
        }
    }
}

@Composable
private fun SongAction(label: String, actions: SongActionListener, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(label) },
        modifier = Modifier.clickable {
            onClick()
            actions.onRefresh()
        },
    )
}
