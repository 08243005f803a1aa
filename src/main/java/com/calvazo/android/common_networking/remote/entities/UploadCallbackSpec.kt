/*
 * Callback body naming the upload by its required "upload_id".
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadCallbackSpec(
    @SerialName("upload_id") val uploadId: String,
)
