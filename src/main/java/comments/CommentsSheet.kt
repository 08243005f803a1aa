/*
 * Shows the comments of one song or hook in a modal bottom sheet, backed by a view model keyed by
 * entity type and id, so each entity gets its own instance. On entry, and again whenever the view
 * model or the id changes, it loads the first page with a reset. After that, LoadMoreEffect asks
 * for further pages as the list scrolls. The collected state, the one list state, the focus
 * objects and the sheet state all go to commentsSheetContent, which draws the list and the input.
 */
package comments

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import app.comments.CommentEntityType
import app.ui.components.LoadMoreEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import com.calvazo.android.ui.bottom_sheets.comments.commentsSheetContent
import identifiers.Id

/**
 * The comments bottom sheet of a song or a hook ([entityType] says which): opens on
 * the first page of comments and posts what is typed, as the sheet content does.
 */
object CommentsSheet {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun show(
        entityType: CommentEntityType,
        entityId: String,
        onDismiss: () -> Unit,
        sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onProfileClicked: (String) -> Unit = {},
        onBeginWriting: () -> Unit = {},
        // one view model per entity (keyed), from the Hilt graph's assisted factory
        viewModel: CommentsBottomSheetViewModel = hiltViewModel<CommentsBottomSheetViewModel, CommentsBottomSheetViewModel.Factory>(
            key = "comments:${entityType.name}:$entityId",
        ) { it.create(entityType) },
    ) {
        // Collection follows the lifecycle, so updates stop while the screen is below the started
        // state and resume when it returns.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The effect is keyed on both the view model and entityId. A new id restarts it and
        // reloads from the first page with reset = true.
        LaunchedEffect(viewModel, entityId) { viewModel.loadComments(Id(entityId), reset = true) }
        // Remembered so the same FocusRequester survives recomposition; the content uses it to
        // move focus to the input.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // The same list state is both watched by LoadMoreEffect and given to the content, so the
        // paging trigger sees the list the user actually scrolls.
        val listState = rememberLazyListState()
        // The next page of comments once the list's end shows (the view model keeps the cursor).
        LoadMoreEffect(listState) { viewModel.loadComments(Id(entityId), reset = false) }
        // A swipe down or a tap outside calls onDismiss. The same callback is also handed to the
        // content, so it can close the sheet itself.
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            // Reply mode follows the view model: a non-null parentId in the state marks the input
            // as a reply. Report, focus and typing callbacks are no-ops here and editing is off.
            // The 0.9f height fraction keeps the sheet at most nine tenths of the available
            // height.
            commentsSheetContent(
                viewState = state,
                vm = viewModel,
                entityType = entityType,
                entityId = entityId,
                commentsTitle = null,
                contentTitle = null,
                onDismiss = onDismiss,
                onProfileClicked = onProfileClicked,
                onBeginWriting = onBeginWriting,
                focusRequester = focusRequester,
                focusManager = focusManager,
                lazyListState = listState,
                sheetState = sheetState,
                isReply = state.parentId != null,
                isEditing = false,
                onFocusChanged = {},
                onTypingStateChanged = {},
                onShowReportSheet = {},
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.9f),
            )
        }
    }
}
