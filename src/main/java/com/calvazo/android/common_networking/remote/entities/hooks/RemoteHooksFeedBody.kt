/*
 * Request body carrying the paging position, serialized under the snake_case JSON keys start_index
 * and page_size.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteHooksFeedBody(
    @SerialName("start_index") val startIndex: Int,
    @SerialName("page_size") val pageSize: Int,
)
