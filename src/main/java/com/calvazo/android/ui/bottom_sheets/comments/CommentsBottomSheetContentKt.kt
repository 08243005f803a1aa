/*
 * Builds the Compose UI of the comment sheet: a header with the count and a close button, a
 * scrolling list of comments (or a loader or an empty message), and an input area below the list.
 * commentsSheetContent reads everything it shows from CommentsBottomSheetState and sends user
 * actions to CommentsBottomSheetViewModel or to the callbacks passed in. State flows down from
 * viewState, and events flow back through vm calls. The input area stacks an optional replying-to
 * banner, the mention suggestions and the text field, and it moves with the sheet's offset. Focus
 * and typing state are reported outward through onFocusChanged and onTypingStateChanged rather
 * than held here.
 */
package com.calvazo.android.ui.bottom_sheets.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import buttons.ResourceIconButton
import components.UserAvatar
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import ids.CommentId
import app.callbacks.MentionState
import ids.ContentId
import app.theme.AppTheme
import com.calvazo.android.R
import app.comments.CommentEntityType
import loading.LoadingIndicator
import kotlin.math.roundToInt
import kotlin.time.Duration

/**
 * Renders the avatar and a single-line field that holds no text state of its own. The shown text
 * changes only when the caller passes a new textFieldValue back in after onTextChanged.
 */
@Composable
fun composeCommentInput(
    textFieldValue: TextFieldValue,
    userMentions: List<MentionState>,
    avatarUrl: String?,
    timestamp: Duration?,
    parentId: CommentId?,
    placeholder: ContentId?,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    isReply: Boolean,
    isEditing: Boolean,
    onBeginWriting: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onTypingStateChanged: (Boolean) -> Unit,
    onTextChanged: (TextFieldValue, ContentId?) -> Unit,
    onMentionAction: () -> Unit,
    onMentionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
    ) {
        UserAvatar(
            Modifier
                .padding(end = 8.dp)
                .size(44.dp),
            avatarUrl,
        )
        val mentionColor = AppTheme.colors.accent
        // Typing is reported as true exactly when the new text is non-empty, and this happens
        // before onTextChanged passes the value on, so deleting the last character reports false.
        // Pressing Done submits through onMentionAction and then clears focus. The cleared focus
        // reaches the onFocusChanged handler below, which also reports typing as false.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                if (!isReply && !isEditing) {
                    // Runs on every edit while a new top-level comment is being written, not just
                    // on the first one. Replies and edits skip it, so the receiver must tolerate
                    // repeated calls.
                    onBeginWriting()
                }
                onTypingStateChanged(newValue.text.isNotEmpty())
                onTextChanged(newValue, placeholder)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .height(44.dp)
                .background(AppTheme.colors.inputBackground, RoundedCornerShape(8.dp))
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    onFocusChanged(focusState.isFocused)
                    // Losing focus always ends the typing state, even if text is left in the
                    // field, so typing never stays true for an unfocused field.
                    if (!focusState.isFocused) {
                        onTypingStateChanged(false)
                    }
                },
            textStyle = AppTheme.typography.smallBody.copy(color = AppTheme.colors.textPrimary),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                onMentionAction()
                focusManager.clearFocus()
            }),
            maxLines = 1,
            visualTransformation = remember(userMentions, mentionColor) {
                VisualTransformation { text -> TransformedText(text, OffsetMapping.Identity) }
            },
            decorationBox = { innerTextField -> innerTextField() },
        )
    }
}

/**
 * Header with a centred title and a close button at the end that calls onDismiss.
 */
@Composable
fun showCommentCountHeader(
    isLoading: Boolean,
    count: Int?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // The plural is resolved on every composition, even when the plain title is shown instead.
        // Null is treated as 0, so the resource call always gets a valid quantity; for example,
        // count 3 picks the plural form for 3 and formats 3 into it.
        val countText = pluralStringResource(R.plurals.comments_count, count ?: 0, count ?: 0)
        // Falls back to the plain title while loading or when the count is null; otherwise it
        // shows the plural count text.
        Text(
            text = if (isLoading || count == null) stringResource(R.string.comments_title) else countText,
            modifier = Modifier.align(Alignment.Center),
            style = AppTheme.typography.title,
        )
        ResourceIconButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(24.dp),
            iconRes = R.drawable.close,
            contentDescription = stringResource(R.string.comments_close),
            onClick = onDismiss,
        )
    }
}

/**
 * Lays out the header, the list and the input in a Column. The middle part takes weight 1f, so the
 * 96dp header and the input area keep their heights and the list fills the space between them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun commentsSheetContent(
    viewState: CommentsBottomSheetState,
    vm: CommentsBottomSheetViewModel,
    entityType: CommentEntityType,
    entityId: String,
    commentsTitle: String?,
    contentTitle: ContentId?,
    onDismiss: () -> Unit,
    onProfileClicked: (String) -> Unit,
    onBeginWriting: () -> Unit,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    lazyListState: LazyListState,
    sheetState: SheetState,
    isReply: Boolean,
    isEditing: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    onTypingStateChanged: (Boolean) -> Unit,
    onShowReportSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        showCommentCountHeader(
            isLoading = viewState.loading,
            count = viewState.totalCount,
            onDismiss = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp),
        )
        // While loading, the list is replaced by a loader in a weighted box, so the input area
        // stays in the same place below it.
        if (viewState.loading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 32.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                LoadingIndicator()
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                state = lazyListState,
            ) {
                // Null comments count as empty, so the empty message shows both when nothing has
                // loaded into the list and when it has no items; items then adds nothing.
                val comments = viewState.comments.orEmpty()
                if (comments.isEmpty()) {
                    item { showEmptyState() }
                }
                // Example timecodes: a trackTimestamp of 125 seconds gives "2:05". Minutes are not
                // wrapped into hours, so 3725 seconds gives "62:05". Comments without a timestamp
                // show only their content and actions.
                items(comments) { comment ->
                    Column {
                    // The time of the song the comment was posted at ("m:ss"); a tap seeks there.
                    comment.trackTimestamp?.toComponents { minutes, seconds, _ -> "%d:%02d".format(minutes, seconds) }?.let { timecode ->
                        Text(
                            text = timecode,
                            style = AppTheme.typography.smallBody.copy(color = AppTheme.colors.accent),
                            modifier = Modifier.clickable { TimecodeClickHandler(vm)(timecode) },
                        )
                    }
                    Text(
                        text = comment.content,
                        style = AppTheme.typography.smallBody,
                    )
                    CommentActions(comment, viewState, vm, entityId)
                    }
                }
            }
        }

        // The lambda form of offset reads the sheet offset during placement, so dragging the sheet
        // moves the input without recomposing. For example, an offset of 300.4 px rounds to 300
        // and shifts the column up by 300 px. requireOffset throws if the sheet has no offset yet,
        // so this depends on the sheet having been laid out first.
        Column(
            modifier = Modifier
                // keeps the input area attached to the visible part of the sheet
                .offset { IntOffset(0, -sheetState.requireOffset().roundToInt()) }
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
        ) {
            // A parent is found only when parentId is set and that comment is among the loaded
            // comments. A reply target that is not in the list shows no banner.
            val parentComment =
                viewState.comments?.firstOrNull { viewState.parentId != null && it.commentId == viewState.parentId }

            parentComment?.let {
                // Clearing the banner hands the focus manager to vm.dismissReply.
                showReplyingToBanner(
                    userDisplayName = it.userDisplayName,
                    content = it.content,
                    onClear = { vm.dismissReply(focusManager) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.background)
                        .padding(top = 8.dp, bottom = 16.dp),
                )
            }

            // The height range of 0 to 248dp lets the list collapse to nothing when there are no
            // suggestions and scroll once it grows past 248dp. A tapped suggestion goes to
            // vm.onMention.
            showMentionList(
                suggestions = viewState.mentionTargets,
                onSuggestionClick = { suggestion -> vm.onMention(suggestion) },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(0.dp, 248.dp),
            )

            // contentTitle is passed as the ContentId that comes back with every text change to
            // vm.onTextChanged. Done routes to vm.onAction with entityId, entityType and the
            // viewState from this composition.
            composeCommentInput(
                textFieldValue = viewState.textFieldValue,
                userMentions = viewState.userMentions,
                avatarUrl = viewState.user?.avatarImageUrl,
                timestamp = viewState.timestamp,
                parentId = viewState.parentId,
                placeholder = contentTitle,
                focusRequester = focusRequester,
                focusManager = focusManager,
                isReply = isReply,
                isEditing = isEditing,
                onBeginWriting = onBeginWriting,
                onFocusChanged = onFocusChanged,
                onTypingStateChanged = onTypingStateChanged,
                onTextChanged = { value, id -> vm.onTextChanged(value, id) },
                onMentionAction = { vm.onAction(entityId, entityType, viewState) },
                onMentionClick = { vm.onReport() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(AppTheme.colors.background),
            )
        }
    }
}

/**
 * The text block is fixed at 240dp wide and centred at the top, so a long body message wraps into
 * a narrow centred column.
 */
@Composable
fun showEmptyState(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier.width(240.dp),
        ) {
            Text(
                text = stringResource(R.string.comments_empty_title),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.CenterHorizontally),
                style = AppTheme.typography.mediumHeadline
            )
            Text(
                text = stringResource(R.string.comments_empty_body),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * The remembered list state keeps the scroll position across recompositions while the suggestions
 * change. A suggestion with a null displayName shows as an empty row that can still be clicked.
 */
@Composable
fun showMentionList(
    suggestions: List<SimpleProfileInfoSchema>,
    onSuggestionClick: (SimpleProfileInfoSchema) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        items(suggestions) { suggestion ->
            Text(
                text = suggestion.displayName.orEmpty(),
                modifier = Modifier.clickable { onSuggestionClick(suggestion) },
            )
        }
    }
}

/**
 * Shows who is being replied to, a one-line preview of their comment and a close icon.
 */
@Composable
fun showReplyingToBanner(
    userDisplayName: String,
    content: String,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.comments_replying_to, userDisplayName),
            modifier = Modifier.padding(end = 4.dp),
            color = AppTheme.colors.accent,
            maxLines = 1,
            style = AppTheme.typography.smallBody,
        )
        // Only this text takes weight 1f, so the label and the close icon keep their size and only
        // the quoted comment is cut to one line with an ellipsis.
        Text(
            text = content,
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.smallBody,
        )
        // The 24dp close icon only calls onClear; in the sheet that leads to vm.dismissReply with
        // the focus manager.
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = stringResource(R.string.comments_close),
            modifier = Modifier
                .size(24.dp)
                .clickable { onClear() },
        )
    }
}
