/*
 * Decodes one feed/v2 page, mapping the snake_case JSON keys for page number and total result
 * count to camelCase fields.
 */
package com.calvazo.android.common_networking.remote.feed

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetFeedV2ResponseEntity(
    val clips: List<RemoteClip>,
    @SerialName("current_page") val currentPage: Int,
    @SerialName("num_total_results") val numTotalResults: Int,
)
