package song

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.songlist.SongListData
import com.calvazo.android.R

/**
 * One song of a list (the profile's songs): a tap plays it, "Song options" opens its sheet. A song
 * whose download is held back for the plan offers "Upgrade".
 */
@Composable
fun SongRow(song: SongListData, onClick: () -> Unit, onMoreClick: () -> Unit, onUpgradeClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(song.title ?: stringResource(R.string.song_default_title)) },
        supportingContent = { Text(song.displayTags ?: song.tags.orEmpty()) },
        trailingContent = {
            if (song.downloadDisabledReason != null) {
                TextButton(onClick = onUpgradeClick) { Text(stringResource(R.string.profile_upgrade)) }
            }
            TextButton(onClick = onMoreClick) { Text(stringResource(R.string.song_options)) }
        },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
