package playlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/** A playlist in a horizontal strip (the profile's playlists): cover, name; a tap opens it. */
@Composable
fun PlaylistCard(playlist: PlaylistSchema, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.padding(8.dp).width(160.dp)) {
        Column(Modifier.padding(8.dp)) {
            // The cover: one solid shape (the playlist's image isn't loaded here).
            Box(Modifier.size(144.dp).background(AppTheme.colors.surfaceContainer))
            Text(playlist.name, maxLines = 2, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
