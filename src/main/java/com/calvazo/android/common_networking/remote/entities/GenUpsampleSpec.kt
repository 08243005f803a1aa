/*
 * Holds the optional clip and model names for an upsample request.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both default to null, so either key may be absent when decoding.
 */
@Serializable
data class GenUpsampleSpec(
    @SerialName(value = "clip_id")
    val clipId: String? = null,

    @SerialName(value = "model_name")
    val modelName: String? = null
)
