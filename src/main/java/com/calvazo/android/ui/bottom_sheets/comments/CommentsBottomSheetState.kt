/*
 * Holds the immutable state of the comments bottom sheet: the loaded comments, per-comment reply
 * lists and loading flags keyed by string ids, the composer's text and mentions, and the comment
 * being replied to. Changes are made by copying the state with new field values, as the posting
 * code does through reduce.
 */
package com.calvazo.android.ui.bottom_sheets.comments

import androidx.compose.ui.text.input.TextFieldValue
import app.callbacks.CommentListItemState
import app.callbacks.CommentReplyState
import app.callbacks.MentionState
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.common_networking.remote.session.User
import ids.CommentId
import ui.model2.UserHandle
import app.mvi.ScreenState
import kotlin.time.Duration

/**
 * comments and totalCount start as null. A non-null parentId is sent as the parent of the next
 * posted comment and is cleared after a successful post. timestamp, when set, is sent in seconds,
 * so 90 seconds becomes 90.0.
 */
data class CommentsBottomSheetState(
    val comments: List<CommentListItemState>? = null,
    val commentingAllowed: Boolean? = true,
    val banReason: String? = null,
    val totalCount: Int? = null,
    val user: User? = null,

    val commentRepliesMap: Map<String, List<CommentReplyState>> = emptyMap(),
    val commentRepliesLoadingMap: Map<String, Boolean> = emptyMap(),
    val commentReactLoadingMap: Map<String, Boolean> = emptyMap(),
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val selectedCommentToReport: String? = null,
    val mentionTargets: List<SimpleProfileInfoSchema> = listOf(),
    val textFieldValue: TextFieldValue = TextFieldValue(),
    val userMentions: List<MentionState> = listOf(),
    val parentId: CommentId? = null,
    val isMentionsGateEnabled: Boolean = false,
    val userMentionHandles: List<UserHandle> = listOf(),
    val timestamp: Duration? = null
) : ScreenState
