/*
 * Four profile counters: followers, following, upvotes and plays; each is nullable, so a missing
 * count stays null instead of zero.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileStatsSchema(
    @SerialName("followers_count") val followersCount: Int? = null,
    @SerialName("following_count") val followingCount: Int? = null,
    @SerialName("upvote_count") val upvoteCount: Int? = null,
    @SerialName("play_count") val playCount: Int? = null,
)
