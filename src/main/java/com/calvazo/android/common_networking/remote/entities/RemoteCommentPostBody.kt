/*
 * Models the JSON body for posting a comment, with snake_case JSON keys for three of its fields.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only trackTimestamp has a default, so callers may leave it out but must pass parentId and
 * userMentions.
 */
@Serializable
data class RemoteCommentPostBody(
    val content: String,
    @SerialName("parent_id")
    val parentId: String?,
    @SerialName("user_mentions")
    val userMentions: List<MentionSchema>?,
    @SerialName("track_timestamp")
    val trackTimestamp: Double? = null,
)
