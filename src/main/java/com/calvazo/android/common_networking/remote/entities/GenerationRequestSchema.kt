/*
 * A generation request with its required id and resulting clips; clips default to an empty list,
 * while model version, status, creation time and batch size stay null when absent.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenerationRequestSchema(
    val id: String,
    val clips: List<RemoteClip> = emptyList(),
    @SerialName("major_model_version") val majorModelVersion: String? = null,
    val status: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("batch_size") val batchSize: Int? = null,
)
