/*
 * JSON reply carrying recommended and default style names.
 */
package com.calvazo.android.common_networking.remote.recommend_styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists may decode as null, so callers must handle null as well as empty.
 */
@Serializable
data class RecommendStylesResponse(
    @SerialName("recommend_styles")
    val recommendStyles: List<String>?,
    @SerialName("default_styles")
    val defaultStyles: List<String>?,
)
