/*
 * Renders a song card purely from values and callbacks. It holds no state of its own, so every
 * change comes from the caller recomposing it with new arguments. The reaction and isPlaying
 * values only choose which label strings the buttons show.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reaction.Reaction2
import coil3.compose.AsyncImage
import com.calvazo.android.R

/**
 * A song card: cover, title, maker and style, with play/pause, like, dislike, share, remix (when
 * [onRemixClicked] is given) and the overflow menu. A song still being made shows its status.
 */
@Composable
fun SongCardContent(
    modifier: Modifier,
    title: String?,
    displayName: String?,
    imageUrl: String?,
    tags: String?,
    reaction: Reaction2?,
    isPlaying: Boolean,
    onCardSurfaceClick: () -> Unit,
    status: String?,
    onPlayPauseClick: () -> Unit,
    onLikeClick: () -> Unit,
    onRemixClicked: (() -> Unit)?,
    onDislikeClick: () -> Unit,
    onShareClick: () -> Unit,
    onProfileClick: () -> Unit,
    onOverflowMenuClicked: () -> Unit,
) {
    // The whole card is clickable. The inner clickables (the maker's name and each button) take
    // taps inside their own area.
    Card(modifier.clickable(onClick = onCardSurfaceClick)) {
        Column(Modifier.padding(12.dp)) {
            // A null image URL leaves out the image slot entirely, so the card is shorter.
            if (imageUrl != null) AsyncImage(model = imageUrl, contentDescription = null)
            // A null title falls back to the default title string. A null display name, or null or
            // blank tags, leaves that row out.
            Text(title ?: stringResource(R.string.song_default_title))
            if (displayName != null) Text(displayName, modifier = Modifier.clickable(onClick = onProfileClick))
            if (!tags.isNullOrBlank()) Text(tags)
            // Any status other than "complete" is shown as its raw string: "queued", for example,
            // is displayed as is. A null status shows nothing.
            if (status != null && status != "complete") Text(status)
            Row {
                TextButton(onClick = onPlayPauseClick) {
                    Text(stringResource(if (isPlaying) R.string.player_pause else R.string.player_play))
                }
                TextButton(onClick = onLikeClick) {
                    // Only LIKE switches to the liked label; any other reaction, or null, shows
                    // the plain like label. The dislike label never changes.
                    Text(stringResource(if (reaction == Reaction2.LIKE) R.string.song_liked else R.string.song_like))
                }
                TextButton(onClick = onDislikeClick) { Text(stringResource(R.string.song_dislike)) }
                TextButton(onClick = onShareClick) { Text(stringResource(R.string.song_share)) }
                // When onRemixClicked is null the remix button is left out, so the row has five
                // buttons instead of six.
                if (onRemixClicked != null) TextButton(onClick = onRemixClicked) { Text(stringResource(R.string.song_remix)) }
                TextButton(onClick = onOverflowMenuClicked) { Text(stringResource(R.string.song_options)) }
            }
        }
    }
}
