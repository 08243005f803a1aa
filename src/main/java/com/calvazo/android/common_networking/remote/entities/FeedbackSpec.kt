/*
 * Carries a nullable feedback reason, read or written as JSON under the key feedback_reason.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackSpec(
    @SerialName("feedback_reason") val feedbackReason: String?
)
