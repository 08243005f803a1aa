package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for reporting a hook.
 *
 * Both fields are nullable and default to null.
 */
@Serializable
data class RemoteReportHookBody(
    @SerialName("report_reason") val reportReason: String? = null,
    @SerialName("recommendation_metadata") val recommendationMetadata: RemoteRecommendationMetadata? = null,
)
