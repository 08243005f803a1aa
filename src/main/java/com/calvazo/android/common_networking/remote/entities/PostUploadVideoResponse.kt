/*
 * Upload target: id and URL are required, and fields defaults to an empty map.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostUploadVideoResponse(
    val id: String,
    val url: String,
    val fields: Map<String, String> = emptyMap(),
)
