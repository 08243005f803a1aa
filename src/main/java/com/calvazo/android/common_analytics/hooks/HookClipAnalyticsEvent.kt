/*
 * Pairs an action name with a HookClipAnalyticsContext, serialized as a nested JSON object under
 * the context key.
 */
package com.calvazo.android.common_analytics.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HookClipAnalyticsEvent(
    @SerialName("actionName")
    val actionName: String,
    @SerialName("context")
    val context: HookClipAnalyticsContext,
) {
    companion object
}
