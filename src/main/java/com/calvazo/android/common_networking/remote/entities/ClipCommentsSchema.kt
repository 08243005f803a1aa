/*
 * Maps a JSON page of clip comments, with its paging cursor, comment permission and total count,
 * onto Kotlin properties through kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be present, though the
 * two nullable ones may hold null.
 */
@Serializable
data class ClipCommentsSchema(
    @SerialName("next_cursor") val nextCursor: String?,
    @SerialName("results") val results: List<ClipCommentSchema>,
    @SerialName("allow_comment") val allowComment: Boolean,
    @SerialName("disable_reason") val disableReason: String?,
    @SerialName("total_count") val totalCount: Int
)
