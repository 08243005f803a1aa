/*
 * Decodes one page of video hook items.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps JSON keys start_index and page_size to these properties.
 */
@Serializable
data class RemoteGetUserVideoHooksResponse(
    val items: List<VideoHookSchema>,
    @SerialName("start_index") val startIndex: Int,
    @SerialName("page_size") val pageSize: Int,
)
