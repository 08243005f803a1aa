/*
 * Defines the payload for one analytics event, serializable with kotlinx.serialization. Only
 * actionName is required. Every other field has a default, so callers set just what an event
 * needs.
 */
package com.calvazo.android.common_analytics.payloads

import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_analytics.ActionType
import com.calvazo.android.common_analytics.Category
import com.calvazo.android.common_analytics.ElementType
import kotlinx.serialization.Serializable

/**
 * As a data class, two events with the same field values compare equal, and copy() can build a
 * variant, for example the same event with only sessionId changed.
 */
@Serializable
data class AnalyticEvent(
    val actionName: ActionName,
    val actionType: ActionType = ActionType.Event,
    val elementType: ElementType = ElementType.None,
    val category: Category? = null,
    val elementId: String? = null,
    val userId: String? = null,
    val context: String? = null,
    val anonymousId: String? = null,
    val sessionId: String? = null,
    val source: String = "android_app",
    val method: String? = null
)
