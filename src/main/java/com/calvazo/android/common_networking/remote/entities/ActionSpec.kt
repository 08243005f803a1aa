/*
 * Serializable action payload whose share fields default to null and map to the snake_case keys
 * share_id and share_platform.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActionSpec(
    val action: String,
    @SerialName("share_id")
    val shareId: String? = null,
    @SerialName("share_platform")
    val sharePlatform: String? = null
)
