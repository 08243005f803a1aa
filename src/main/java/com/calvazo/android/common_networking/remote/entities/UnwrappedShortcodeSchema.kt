/*
 * Result of resolving a shortcode: entity type, entity id and URL, each optional and null when
 * absent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnwrappedShortcodeSchema(
    @SerialName("entity_type") val entityType: String? = null,
    @SerialName("entity_id") val entityId: String? = null,
    val url: String? = null,
)
