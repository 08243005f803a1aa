/*
 * Playlist id, name and description, each optional and null when the response leaves it out.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistMetadataResponse(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
)
