/*
 * Wraps a caption's user mentions; a payload without "user_mentions" decodes to null rather than
 * an empty list.
 */
package com.calvazo.android.common_networking.remote.common

import com.calvazo.android.common_networking.remote.entities.MentionSchema
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaptionMentionsSchema(
    @SerialName("user_mentions") val userMentions: List<MentionSchema>? = null,
)
