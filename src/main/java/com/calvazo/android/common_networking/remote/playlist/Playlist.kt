/*
 * Minimal playlist with a required id and an optional name and image URL.
 */
package com.calvazo.android.common_networking.remote.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Playlist(
    val id: String,
    val name: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
)
