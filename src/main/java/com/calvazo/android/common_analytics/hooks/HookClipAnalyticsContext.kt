/*
 * Carries a hook clip's timing, volume, platform, ownership and session ids for analytics; the
 * Secs-suffixed properties serialize under JSON keys without that suffix, such as startTime.
 */
package com.calvazo.android.common_analytics.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HookClipAnalyticsContext(
    @SerialName("startTime") val startTimeSecs: Double,
    @SerialName("endTime") val endTimeSecs: Double,
    @SerialName("playDuration") val playDurationSecs: Double,
    @SerialName("clipSessionId") val clipSessionId: String,
    @SerialName("previousHookSessionId") val previousHookSessionId: String?,
    @SerialName("volume") val volume: Float,
    @SerialName("platform") val platform: String,
    @SerialName("isUserClipOwner") val isUserClipOwner: Boolean,
    @SerialName("clickSourceUrl") val clickSourceUrl: String?,
) {
    /**
     * Empty companion gives a receiver for extension functions declared on the type itself.
     */
    companion object
}
