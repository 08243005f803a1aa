package com.calvazo.android.ui.bottom_sheets.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks.CommentListItemState
import app.theme.AppTheme
import com.calvazo.android.R
import identifiers.Id
import kotlinx.coroutines.launch

/**
 * What a comment row offers under its text (the first commit's row, CommentsListItems, has no
 * body): like, reply, its replies, and delete (own comment) or report, each through the view
 * model's first-commit events and actions. Replies once fetched are listed under it.
 */
@Composable
fun CommentActions(
    comment: CommentListItemState,
    viewState: CommentsBottomSheetState,
    vm: CommentsBottomSheetViewModel,
    entityId: String,
) {
    val scope = rememberCoroutineScope()
    val style = AppTheme.typography.smallBody
    Row(Modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // A liked comment sends DISLIKE, else LIKE, as the first commit's react lambda does
        // (app/navigation/OnboardingActionHandler kind 4).
        val reaction = if (comment.reactionType == "like") "DISLIKE" else "LIKE"
        Text(stringResource(R.string.comments_like, comment.numLikes), style = style, modifier = Modifier.clickable {
            vm.onEvent(CommentsBottomSheetEvent.OnReactToComment(Id(comment.commentId), comment.entityType, reaction, null))
        })
        // The input posts a reply while parentId is set (its banner shows whom).
        Text(stringResource(R.string.comments_reply), style = style, modifier = Modifier.clickable { vm.reduce { it.copy(parentId = comment.commentId) } })
        val replies = comment.numReplies ?: 0
        if (replies > 0) {
            Text(stringResource(R.string.comments_view_replies, replies), style = style,
                modifier = Modifier.clickable(onClick = GetCommentRepliesAction(vm, comment, comment.entityType)))
        }
        if (viewState.user?.id == comment.userId) {
            Text(stringResource(R.string.comments_delete), style = style, modifier = Modifier.clickable {
                scope.launch { DeleteCommentAction(vm, comment.commentId, entityId, comment.entityType)(this) }
            })
        } else {
            // onReport reports the comment chosen for reporting.
            Text(stringResource(R.string.comments_report), style = style, modifier = Modifier.clickable {
                vm.reduce { it.copy(selectedCommentToReport = comment.commentId) }
                vm.onReport()
            })
        }
    }
    viewState.commentRepliesMap[comment.commentId]?.forEach { reply ->
        Text(reply.content, style = style, modifier = Modifier.padding(start = 24.dp, top = 4.dp))
    }
}
