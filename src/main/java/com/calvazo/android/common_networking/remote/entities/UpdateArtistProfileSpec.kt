/*
 * Profile update body; base64Photo is nullable without a default, so callers pass null explicitly
 * when no photo is sent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateArtistProfileSpec(
    @SerialName("display_name") val displayName: String,
    val handle: String,
    @SerialName("profile_description") val profileDescription: String,
    @SerialName("base64_photo") val base64Photo: String?,
)
