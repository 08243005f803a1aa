/*
 * Carries a single prompt string, serialized under the key "prompt".
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class ImagePromptSpec(val prompt: String)
