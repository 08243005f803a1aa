package com.calvazo.android.common_networking.remote.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user's reaction to a clip; reactionType is "L" (like) or "D" (dislike). */
@Serializable
data class RemoteClipReaction(
    @SerialName("clip_id") val clipId: String? = null,
    @SerialName("reaction_type") val reactionType: String? = null,
)
