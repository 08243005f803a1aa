/*
 * Same fields and JSON keys as ConcatHistory: a required id and an optional continue_at that
 * defaults to null.
 */
package com.calvazo.android.common_networking.remote.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalDiscoverFeedConcatHistory(
    @SerialName("continue_at") val continueAt: Double? = null,
    @SerialName("id") val id: String,
)
