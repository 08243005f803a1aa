/*
 * Serializable paging request whose startIndex, pageSize and sectionName map to snake_case JSON
 * keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers may omit platform, which defaults to mobile, and sectionName, which defaults to null.
 */
@Serializable
data class PostDiscoverRequest(
    @SerialName("start_index") val startIndex: Int,
    @SerialName("page_size") val pageSize: Int,
    val page: Int,
    val platform: String = "mobile",
    @SerialName("section_name") val sectionName: String? = null,
)
