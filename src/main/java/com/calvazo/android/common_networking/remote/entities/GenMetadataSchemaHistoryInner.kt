/*
 * One history entry of generation metadata: id, continuation point as a double and type, all
 * optional.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenMetadataSchemaHistoryInner(
    val id: String? = null,
    @SerialName("continue_at") val continueAt: Double? = null,
    val type: String? = null,
)
