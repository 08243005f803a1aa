/*
 * Holds badge display data decoded with kotlinx.serialization. Every field defaults to null, so
 * JSON that lacks any key still decodes.
 */
package com.calvazo.android.common_networking.remote.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BadgeSchema(
    @SerialName("display_name")
    val displayName: String? = null,

    @SerialName("badge_type")
    val badgeType: String? = null,

    val light: BadgeThemeSchema? = null,
    val dark: BadgeThemeSchema? = null,
)
