/*
 * Request-side list of caption user mentions, sent under "user_mentions" and null by default.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaptionsMentionsSpec(
    @SerialName("user_mentions") val userMentions: List<MentionSchema>? = null,
)
