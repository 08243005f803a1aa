/*
 * Clip metadata body whose snake_case property names are the JSON keys themselves, with no
 * @SerialName; every field is optional and defaults to null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClipMetadataSpec(
    val title: String? = null,
    val lyrics: String? = null,
    val caption: String? = null,
    val caption_mentions: CaptionsMentionsSpec? = null,
    val image_url: String? = null,
    val is_audio_upload_tos_accepted: Boolean? = null,
)
