package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadRequestStatusSchema(
    val id: String,
    val status: String,
    @SerialName("error_message") val errorMessage: String? = null,
    val title: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    /** The stored audio's id once processing is complete; the clip made from it takes this id. */
    @SerialName("s3_id") val s3Id: String? = null,
)
