package options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R
import mappers.SongActionsModel
import prompts.StarterPromptKind

/** What a song's options sheet offers. */
sealed interface SongOption {
    /** Start a new song from this one. */
    data class UseAsPrompt(val kind: StarterPromptKind) : SongOption

    /** Play this song. */
    data object Play : SongOption

    /** Open the plans (a paid feature was picked). */
    data object Upgrade : SongOption
}

/**
 * The options of one song. [showUpgrade] adds the upgrade row; [isPlaying] drops "Play" for the
 * song that is playing already. A pick is handed to [onOptionSelected]; the caller closes the sheet.
 * [actions] follow (the host's shared song actions); [sheetState] is the host's, which hides it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongOptionsBottomSheet(
    song: SongActionsModel,
    showUpgrade: Boolean,
    isPlaying: Boolean,
    onOptionSelected: (SongOption) -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    actions: @Composable () -> Unit = {},
) {
    ModalBottomSheet(onDismissRequest = {}, sheetState = sheetState) {
        Column(Modifier.navigationBarsPadding()) {
            Text(song.title.orEmpty())
            if (!isPlaying) Option(stringResource(R.string.song_option_play)) { onOptionSelected(SongOption.Play) }
            Option(stringResource(R.string.song_option_use_style)) {
                onOptionSelected(SongOption.UseAsPrompt(StarterPromptKind.Style))
            }
            Option(stringResource(R.string.song_option_use_style_title)) {
                onOptionSelected(SongOption.UseAsPrompt(StarterPromptKind.StyleAndTitle))
            }
            if (showUpgrade) Option(stringResource(R.string.create_upgrade)) { onOptionSelected(SongOption.Upgrade) }
            actions()
        }
    }
}

@Composable
private fun Option(label: String, onClick: () -> Unit) {
    ListItem(headlineContent = { Text(label) }, modifier = Modifier.clickable(onClick = onClick))
}
