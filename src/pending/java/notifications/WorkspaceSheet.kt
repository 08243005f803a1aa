/*
 * Lays out the body of a bottom sheet: a title, a search field, a list that fades behind a spinner
 * while busy, and an optional creation dialog. All state is hoisted and owned by the caller: the
 * text lives in formData, dialog visibility in showDialog, and loading in busy. The function
 * extends ColumnScope so the list container can take a weight inside the caller's column. Closing
 * the dialog always goes through workspaceLoadingState, launched on the given scope, so the sheet
 * hides before showDialog is cleared.
 */
package notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import data.FollowListProfiles
import dialogs.WorkspaceDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import identifiers.Id
import app.theme.AppTheme
import ui.AppLazyColumn

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.WorkspaceSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onCreateWorkspace: (String) -> Unit,
    formData: MutableState<String>,
    busy: Boolean,
    listState: LazyListState,
    workspaces: FollowListProfiles,
    selectedId: Id?,
    onWorkspaceSelected: (Id) -> Unit,
    onDismiss: () -> Unit,
    isInsertMode: Boolean,
    showDialog: MutableState<Boolean>
) {
    // Header block with fixed vertical padding, kept apart from the padded search block below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text("Workspaces", style = AppTheme.typography.title)
    }
    Column(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
    ) {
        // The text is read from and written straight back into formData, so the caller sees each
        // keystroke, and the list items receive the same state.
        TextField(
            value = formData.value,
            onValueChange = { formData.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(60))
                .background(AppTheme.colors.fieldBackground),
            textStyle = AppTheme.typography.body,
            placeholder = { Text("Search") },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
    // weight(1f, fill = false) lets the list take at most the column's remaining height but shrink
    // when it has few items, keeping the spinner centred over it.
    Box(
        modifier = Modifier.weight(1f, fill = false),
        contentAlignment = Alignment.Center
    ) {
        // The spinner is drawn in the same Box as the list, so it overlaps the list while busy is
        // true.
        AnimatedVisibility(visible = busy, enter = fadeIn(), exit = fadeOut()) {
            CircularProgressIndicator()
        }
        // The list fades out while loading
        val alpha by animateFloatAsState(if (busy) 0f else 1f)
        // At alpha 0 the list is still composed and keeps its scroll position in listState. The
        // bottom navigation-bar inset is used as content padding so the last items can scroll
        // clear of the system bar.
        AppLazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha),
            state = listState,
            contentPadding = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues(),
            content = {
                workspaceListItems(
                    workspaces,
                    scope,
                    sheetState,
                    showDialog,
                    formData,
                    selectedId,
                    onWorkspaceSelected,
                    onDismiss,
                    this@WorkspaceSheet,
                    isInsertMode
                )
            }
        )
    }
    // Two callbacks are passed: the first only hides the sheet and closes the dialog; the second,
    // which receives a name, creates the workspace first.
    if (showDialog.value) {
        WorkspaceDialog(
            { scope.launch { workspaceLoadingState(sheetState, showDialog) } },
            { name ->
                onCreateWorkspace(name)
                // onCreateWorkspace runs synchronously before the hide starts, and the dialog
                // stays visible until the sheet has finished hiding.
                scope.launch { workspaceLoadingState(sheetState, showDialog) }
            },
            null,
            null
        )
    }
}
