/*
 * Converts network comment schemas into the app's comment models. Clip and hook comments both
 * become Comment, and their nested replies and paged reply responses all go through
 * toCommentReply, so a reply is built the same way wherever it came from. Optional lists such as
 * replies and user mentions stay null when absent and are otherwise mapped element by element,
 * with mentions going through toMention. Track timestamps are read as seconds, so a value of 90
 * becomes a Duration of 1m30s. Raw handles are wrapped in UserHandle, and a hook comment without a
 * hookId gets an empty entityId.
 */
package app.comments.mapping

import app.comments.Comment
import app.comments.CommentEntityType
import app.comments.CommentRepliesResponse
import app.comments.CommentReply
import app.mentions.toMention
import com.calvazo.android.common_networking.remote.comments.RemoteCommentedContentEntityType
import com.calvazo.android.common_networking.remote.entities.ClipCommentSchema
import com.calvazo.android.common_networking.remote.entities.CommentRepliesSchema
import com.calvazo.android.common_networking.remote.entities.CommentReplySchema
import com.calvazo.android.common_networking.remote.entities.HookCommentSchema
import kotlin.time.DurationUnit
import ui.model2.UserHandle
import kotlin.time.toDuration

/** Maps a [ClipCommentSchema] response to an internal [Comment] model. */
fun ClipCommentSchema.toClipComment(): Comment =
    Comment(
        id = id,
        entityId = clipId,
        entityType = CommentEntityType.Clip,
        userId = userId,
        userDisplayName = userDisplayName,
        userHandle = UserHandle(userHandle),
        userAvatarUrl = userAvatarUrl,
        userCommentsBlocked = userCommentsBlocked,
        content = content,
        createdAt = createdAt,
        numLikes = numLikes,
        parentId = parentId,
        numReplies = numReplies,
        replies = replies?.map { it.toCommentReply() },
        replyContinuationToken = replyContinuationToken,
        trackTimestamp = trackTimestamp?.toDuration(DurationUnit.SECONDS),
        reactionType = reactionType,
        userMentions = userMentions?.map { it.toMention() },
    )

/** Maps a [CommentRepliesSchema] response to an internal [CommentRepliesResponse] model. */
fun CommentRepliesSchema.toCommentReplies(): CommentRepliesResponse =
    CommentRepliesResponse(
        replies = replies.map { it.toCommentReply() },
        replyContinuationToken = replyContinuationToken,
        totalCount = totalCount,
    )

/**
 * Maps one reply and is shared by toClipComment, toHookComment and toCommentReplies, so any change
 * here affects nested and paged replies alike. Unlike Comment, a reply carries no entity id,
 * entity type, reply count, continuation token or track timestamp.
 */
fun CommentReplySchema.toCommentReply(): CommentReply =
    CommentReply(
        id = id,
        userId = userId,
        userDisplayName = userDisplayName,
        userHandle = UserHandle(userHandle),
        userAvatarUrl = userAvatarUrl,
        userCommentsBlocked = userCommentsBlocked,
        content = content,
        createdAt = createdAt,
        numLikes = numLikes,
        parentId = parentId,
        reactionType = reactionType,
        userMentions = userMentions?.map { it.toMention() },
    )

/** Maps a [HookCommentSchema] response to an internal [Comment] model. */
fun HookCommentSchema.toHookComment(): Comment =
    Comment(
        id = id,
        entityId = hookId ?: "",
        // Missing or unrecognised entity types fall back to a clip.
        entityType =
            entityType?.let { type: String ->
                when (RemoteCommentedContentEntityType.fromString(type)) {
                    // Remote Clip and Hook map one to one onto the app's entity types.
                    RemoteCommentedContentEntityType.Clip -> CommentEntityType.Clip
                    RemoteCommentedContentEntityType.Hook -> CommentEntityType.Hook
                    // fromString yields null for a string it does not match, so an unknown type
                    // such as a future content kind is treated as a clip, the same as a missing
                    // entityType.
                    null -> CommentEntityType.Clip
                }
            } ?: CommentEntityType.Clip,
        userId = userId,
        userDisplayName = userDisplayName,
        userHandle = UserHandle(userHandle),
        userAvatarUrl = userAvatarUrl,
        userCommentsBlocked = userCommentsBlocked,
        content = content,
        createdAt = createdAt,
        numLikes = numLikes,
        parentId = parentId,
        numReplies = numReplies,
        replies = replies?.map { it.toCommentReply() },
        replyContinuationToken = replyContinuationToken,
        trackTimestamp = trackTimestamp?.toDuration(DurationUnit.SECONDS),
        reactionType = reactionType,
        userMentions = userMentions?.map { it.toMention() },
    )
