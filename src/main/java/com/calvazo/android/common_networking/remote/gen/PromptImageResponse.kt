/*
 * Holds the decoded body of the prompt_image POST, mapping the JSON image_url field.
 */
package com.calvazo.android.common_networking.remote.gen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromptImageResponse(
  @SerialName("image_url") val imageUrl: String,
)
