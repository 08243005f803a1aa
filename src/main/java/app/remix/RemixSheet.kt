/*
 * Shows a modal bottom sheet for choosing how to remix a clip. It shows the clip's cover, an
 * optional attribution line and a fixed list of remix options. Choosing an option reports it and
 * then dismisses the sheet.
 */
package app.remix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.audio.create.CreateTask
import app.image.ImageUrl
import app.songlist.Clip
import app.theme.AppTheme
import app.ui.image.RemoteImage
import app.options.LazyColumnSlot
import com.calvazo.android.R
import kotlinx.collections.immutable.toImmutableList

/**
 * Fixed order of choices; each pairs string and icon resources with the CreateTask it starts.
 */
val remixOptions = listOf(
    RemixType(R.string.remix_cover, R.string.remix_cover_description, R.drawable.ic_remix_cover, CreateTask.Cover),
    RemixType(R.string.remix_extend, R.string.remix_extend_description, R.drawable.ic_remix_extend, CreateTask.Extend)
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showRemixSheet(
    clip: Clip,
    onDismiss: () -> Unit,
    onOptionClick: (RemixType) -> Unit
) {
    // Remembered per onDismiss, so the sheet gets the same lambda object across recompositions
    // while onDismiss is unchanged.
    val onDismissDispatch = remember(onDismiss) { { onDismiss() } }
    ModalBottomSheet(
        onDismissRequest = onDismissDispatch,
        containerColor = AppTheme.colorScheme.backgroundPrimary
    ) {
        RemixSheetContent(clip, onOptionClick, onDismiss)
    }
}

@Composable
fun RemixSheetContent(
    clip: Clip,
    onOptionClick: (RemixType) -> Unit,
    onDismiss: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val imageUrl = clip.imageUrl
        // Square 100 dp cover with rounded corners; a missing image URL is passed on as null.
        RemoteImage(
            imageUrl?.let { ImageUrl(it) },
            stringResource(R.string.remix_song_cover),
            Modifier
                .padding(top = 16.dp)
                .width(100.dp)
                .aspectRatio(1f, false)
                .clip(RoundedCornerShape(10)),
            ColorPainter(AppTheme.colorScheme.backgroundSecondary),
            ColorPainter(AppTheme.colorScheme.backgroundSecondary),
            null
        )
        // The attribution line is left out entirely when the clip has no handle.
        clip.handle?.let { handle ->
            Text(
                text = stringResource(R.string.remix_by_handle, handle.handle),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                style = AppTheme.typography.smallBody
            )
        }
        // Immutable copy of the option list for the lazy list slot.
        val items = remixOptions.toImmutableList()
        // Picking an option also closes the sheet
        val onSelect = remember(onDismiss, onOptionClick) {
            { option: RemixType ->
                onOptionClick(option)
                // onOptionClick runs first, so the choice is reported before the sheet closes.
                onDismiss()
            }
        }
        LazyColumnSlot(items, RemixOptionContent, onSelect)
    }
}
