/*
 * Holds one page of hook comments decoded from JSON: the results, an optional cursor, a
 * comment-permission flag with optional reason, and a total count.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HookCommentsSchema(
    @SerialName("next_cursor") val nextCursor: String?,
    val results: List<HookCommentSchema>,
    @SerialName("allow_comment") val allowComment: Boolean,
    @SerialName("disable_reason") val disableReason: String?,
    @SerialName("total_count") val totalCount: Int
)
