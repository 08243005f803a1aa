/*
 * User search by term, with handles to exclude; the exclude list allows null entries and defaults
 * to empty.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSearchRequest(
    val term: String,
    @SerialName("exclude_handles") val excludeHandles: List<String?> = emptyList(),
)
