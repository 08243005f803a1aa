/*
 * JSON record pairing a required id with an optional continue_at, which decodes to null when
 * absent.
 */
package com.calvazo.android.common_networking.remote.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConcatHistory(
    @SerialName("continue_at") val continueAt: Double? = null,
    @SerialName("id") val id: String,
)
