/*
 * Crop request with required start and end values sent as "crop_start_s" and "crop_end_s" doubles.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CropClipSpec(
    @SerialName("crop_start_s") val cropStartS: Double,
    @SerialName("crop_end_s") val cropEndS: Double,
)
