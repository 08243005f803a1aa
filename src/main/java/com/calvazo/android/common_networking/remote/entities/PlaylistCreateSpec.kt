/*
 * Create-playlist body; isPublic is nullable but defaults to false, so omitting it yields false,
 * not null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistCreateSpec(
    val name: String,
    @SerialName("is_public") val isPublic: Boolean? = false,
)
