package sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.songlist.SongListData
import com.calvazo.android.R
import song.ClipAction

/**
 * The "more" sheet of a song (the profile's song rows): reuse its prompt, cover or extend it and,
 * where the share-video gate is on, make a share video. Every choice and every dismiss goes out
 * through [onAction]; the caller hides the sheet. No caller passes [showPublishToggle] = true, so no
 * publish row is written.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HooksMoreSheet(
    clip: SongListData,
    showPublishToggle: Boolean,
    isShareVideoGateEnabled: Boolean,
    onAction: (ClipAction) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = { onAction(ClipAction.Dismiss) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(Modifier.navigationBarsPadding()) {
            Text(clip.title ?: stringResource(R.string.song_default_title))
            SheetRow(stringResource(R.string.profile_reuse_prompt)) { onAction(ClipAction.ReusePrompt(clip)) }
            SheetRow(stringResource(R.string.song_action_cover)) { onAction(ClipAction.Remix(clip, isCover = true)) }
            SheetRow(stringResource(R.string.song_action_extend)) { onAction(ClipAction.Remix(clip, isCover = false)) }
            if (isShareVideoGateEnabled) {
                SheetRow(stringResource(R.string.profile_share_video)) { onAction(ClipAction.Edit(clip)) }
            }
        }
    }
}

@Composable
private fun SheetRow(label: String, onClick: () -> Unit) {
    ListItem(headlineContent = { Text(label) }, modifier = Modifier.clickable(onClick = onClick))
}
