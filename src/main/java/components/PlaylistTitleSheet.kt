/*
 * Asks for a playlist name in a modal bottom sheet, and the same sheet serves both creating and
 * renaming. The field keeps the draft in local state, seeded once from initialTitle. Only the save
 * button reports the name to the caller.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R

/**
 * Sheet with a playlist name field: [isNewPlaylist] picks the create or the rename wording. Save
 * passes the trimmed name and is offered only for a name that is not blank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistTitleSheet(
    sheetState: SheetState,
    isNewPlaylist: Boolean,
    initialTitle: String,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no key, so a different initialTitle after the first composition does not
    // replace the draft.
    val title = remember { mutableStateOf(initialTitle) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // imePadding lifts the column above the software keyboard, so the field and the button
        // stay visible while typing.
        Column(Modifier.padding(16.dp).imePadding()) {
            Text(stringResource(if (isNewPlaylist) R.string.playlist_title_new else R.string.playlist_title_rename))
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = { Text(stringResource(R.string.playlist_title_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // enabled tests the untrimmed text, while onSave receives the trimmed one. For
            // example, "  Mix " saves as "Mix", and "   " leaves the button disabled. This code
            // does not hide the sheet after saving.
            Button(onClick = { onSave(title.value.trim()) }, enabled = title.value.isNotBlank()) {
                Text(stringResource(R.string.playlist_title_save))
            }
        }
    }
}
