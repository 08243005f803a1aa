/*
 * Editable clip metadata (title, caption, image URL and prompt) plus a can_remix flag; each is
 * null when absent.
 */
package com.calvazo.android.common_networking.remote.gen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClipEditMetadataResponse(
    val title: String? = null,
    val caption: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val prompt: String? = null,
    @SerialName("can_remix") val canRemix: Boolean? = null,
)
