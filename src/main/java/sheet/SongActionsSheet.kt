/*
 * Shows a modal bottom sheet with the clip's title and two rows, each reporting its
 * StarterPromptKind through onUseAsPrompt; a tap doesn't call onDismiss, so the caller hides the
 * sheet after a choice.
 */
package sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.songlist.Clip
import com.calvazo.android.R
import prompts.StarterPromptKind

/**
 * Actions on the song playing now (the workspaces mini player's options): start a new song from
 * its style, or its style and title ([onUseAsPrompt]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongActionsSheet(clip: Clip, onDismiss: () -> Unit, onUseAsPrompt: (StarterPromptKind) -> Unit) {
    // Only a swipe or an outside tap reaches onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.navigationBarsPadding()) {
            // A clip with a null title shows an empty line, not a default title.
            Text(clip.title.orEmpty())
            ListItem(
                headlineContent = { Text(stringResource(R.string.song_option_use_style)) },
                modifier = Modifier.clickable { onUseAsPrompt(StarterPromptKind.Style) },
            )
            // StyleAndTitle asks for the style and the title together.
            ListItem(
                headlineContent = { Text(stringResource(R.string.song_option_use_style_title)) },
                modifier = Modifier.clickable { onUseAsPrompt(StarterPromptKind.StyleAndTitle) },
            )
        }
    }
}
