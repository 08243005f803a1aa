/*
 * Holds per-field length limits decoded from JSON with kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must appear, though each may
 * be null; prompt, tags and title use their own names as keys.
 */
@Serializable
data class MaxLengths (
    @SerialName("gpt_description_prompt")
    val gptDescriptionPrompt: Int?,
    @SerialName("negative_tags")
    val negativeTags: Int?,
    val prompt: Int?,
    val tags: Int?,
    val title: Int?,
)
