/*
 * Holds one analytics event as a serializable payload in which only the action name is required,
 * most fields default to null and the source defaults to the Android app value.
 */
package com.calvazo.android.common_analytics.payloads

import com.calvazo.android.common_analytics.ActionType
import com.calvazo.android.common_analytics.Category
import kotlinx.serialization.Serializable

/**
 * Unless the format enables encodeDefaults, kotlinx serialization leaves out properties that still
 * hold their default values.
 */
@Serializable
data class AnalyticStringEvent(
    val actionName: String,
    val actionType: ActionType = ActionType.Event,
    val elementType: String? = null,
    val category: Category? = null,
    val elementId: String? = null,
    val userId: String? = null,
    val context: String? = null,
    val anonymousId: String? = null,
    val sessionId: String? = null,
    val source: String = "android_app",
    val method: String? = null
) {
    /**
     * The serialization plugin adds serializer() to this companion, and having it lets extension
     * functions be declared on AnalyticStringEvent.Companion.
     */
    companion object
}
