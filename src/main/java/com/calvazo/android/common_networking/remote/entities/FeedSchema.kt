/*
 * Models one page of a clip feed for kotlinx.serialization, carrying its clips, the overall result
 * count and the page number.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedSchema(
    val clips: List<RemoteClip>,
    @SerialName("num_total_results") val numTotalResults: Int,
    @SerialName("current_page") val currentPage: Int
)
