/*
 * Carries an optional badge for the song row, null when the key is absent.
 */
package com.calvazo.android.common_networking.remote.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ModelBadgeSchema(
    @SerialName("song_row") val songRow: BadgeSchema? = null,
)
