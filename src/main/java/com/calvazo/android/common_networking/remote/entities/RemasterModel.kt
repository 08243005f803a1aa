/*
 * Holds one remaster model decoded from JSON; all three fields are required, and snake_case keys
 * map through SerialName.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemasterModel(
    val name: String,
    @SerialName("external_key")
    val externalKey: String,
    @SerialName("is_default_model")
    val isDefaultModel: Boolean,
)
