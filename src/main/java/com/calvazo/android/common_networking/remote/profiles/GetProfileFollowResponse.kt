/*
 * One page of a follow list, with the total profile count and the current page number.
 */
package com.calvazo.android.common_networking.remote.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both the list and each entry in it may be null.
 */
@Serializable
data class GetProfileFollowResponse(
    val profiles: List<FollowListProfile?>? = null,
    @SerialName("num_total_profiles") val numTotalProfiles: Int? = null,
    @SerialName("current_page") val currentPage: Int? = null,
)
