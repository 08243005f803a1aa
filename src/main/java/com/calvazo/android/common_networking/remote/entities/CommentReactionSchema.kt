/*
 * Like count and reaction type of a comment; a missing count decodes to zero, a missing type to
 * null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentReactionSchema(
    @SerialName("num_likes") val numLikes: Int = 0,
    @SerialName("reaction_type") val reactionType: String? = null,
)
