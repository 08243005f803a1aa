/*
 * Maps seven snake_case JSON keys onto nullable camelCase properties with kotlinx.serialization;
 * no property has a default, so each key is expected in the payload, possibly as null.
 */
package com.calvazo.android.common_networking.remote.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    @SerialName("duration") val duration: Double?,
    @SerialName("gpt_description_prompt") val gptDescriptionPrompt: String?,
    @SerialName("prompt") val prompt: String?,
    @SerialName("refund_credits") val refundCredits: Boolean?,
    @SerialName("stream") val stream: Boolean?,
    @SerialName("tags") val tags: String?,
    @SerialName("type") val type: String?,
)
