/*
 * One following-feed page: its clips, empty when absent, and the next page's cursor, null when
 * absent.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowingFeedResponse(
    val clips: List<RemoteClip> = emptyList(),
    @SerialName("next_cursor") val nextCursor: String? = null,
)
