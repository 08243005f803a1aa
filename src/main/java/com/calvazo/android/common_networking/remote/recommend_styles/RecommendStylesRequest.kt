/*
 * JSON body posted to refresh the recommended styles.
 */
package com.calvazo.android.common_networking.remote.recommend_styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * excludeStyles has no default, so every caller must pass it, possibly as null.
 */
@Serializable
data class RecommendStylesRequest(
    @SerialName("random_styles_counts")
    val randomStylesCounts: Int = 0,
    @SerialName("is_random")
    val isRandom: Boolean = false,
    @SerialName("excluded_styles")
    val excludeStyles: List<String>?
)
