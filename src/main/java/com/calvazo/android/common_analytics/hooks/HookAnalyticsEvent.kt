/*
 * Holds one user's action on an identified element, with its hook context, as an immutable
 * serializable value.
 */
package com.calvazo.android.common_analytics.hooks

import com.calvazo.android.common_analytics.ElementType
import kotlinx.serialization.Serializable

/**
 * The generated serializer requires ElementType and HookAnalyticsContext to be serializable too.
 */
@Serializable
data class HookAnalyticsEvent(
    val actionName: String,
    val userId: String,
    val elementType: ElementType,
    val elementId: String,
    val context: HookAnalyticsContext,
)
