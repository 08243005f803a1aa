package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.Serializable

/** The properties of a generation failure event. */
@Serializable
data class ErrorContext(
    val error: String,
)
