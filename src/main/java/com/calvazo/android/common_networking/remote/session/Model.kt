/*
 * Holds a model entry that kotlinx.serialization decodes from JSON; every field is nullable, so
 * JSON nulls decode without error.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Model(
    @SerialName("can_use") val canUse: Boolean?,
    val capabilities: List<String>?,
    val description: String?,
    @SerialName("external_key") val externalKey: String?,
    val id: String?,
    @SerialName("major_version") val majorVersion: Int?,
    @SerialName("max_lengths") val maxLengths: MaxLengths?,
    val name: String?,
    @SerialName("is_default_model") val isDefaultModel: Boolean?,
    val badges: List<String>?,
)
