/*
 * Models one upsample generation record decoded with kotlinx.serialization, mapping its snake_case
 * JSON keys to camelCase properties.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class GenUpsampleSchema(
    val id: String,
    val clips: List<RemoteClip>,
    val metadata: UpsampleMetadata,
    @SerialName(value = "major_model_version")
    val majorModelVersion: String,
    val status: String,
    @SerialName(value = "created_at")
    val createdAt: String,
    @SerialName(value = "batch_size")
    val batchSize: Int
)
