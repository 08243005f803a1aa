/*
 * Maps the JSON key "sample_factor"; a missing key decodes to 1, while an explicit null stays
 * null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayCountSpec(
    @SerialName("sample_factor")
    val sampleFactor: Int? = 1
)
