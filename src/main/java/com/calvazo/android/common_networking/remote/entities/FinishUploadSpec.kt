/*
 * Body sent to finish an upload, naming its upload type and file name; both are required.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinishUploadSpec(
    @SerialName("upload_type") val uploadType: String,
    @SerialName("upload_filename") val uploadFilename: String,
)
