/*
 * Serializable record pairing a clip id with an integer skip time, mapped to the keys clip_id and
 * time_of_skip_s; both are required.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeOfSkipSpec(
    @SerialName("clip_id")
    @Contextual
    val clipId: String,
    @SerialName("time_of_skip_s")
    val timeOfSkipS: Int,
)
