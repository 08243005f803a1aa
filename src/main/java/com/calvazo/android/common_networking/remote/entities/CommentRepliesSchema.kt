/*
 * One page of comment replies with a token for the next page; a missing list or count decodes to
 * empty or zero.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentRepliesSchema(
    val replies: List<CommentReplySchema> = emptyList(),
    @SerialName("reply_continuation_token") val replyContinuationToken: String? = null,
    @SerialName("total_count") val totalCount: Int = 0,
)
