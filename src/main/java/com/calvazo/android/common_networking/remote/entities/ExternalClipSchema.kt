/*
 * A clip identified by a required id, with optional status and audio URL, both null when the
 * server omits them.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExternalClipSchema(
    val id: String,
    val status: String? = null,
    @SerialName("audio_url") val audioUrl: String? = null,
)
