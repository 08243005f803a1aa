package com.calvazo.android.common_analytics.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Playback metadata attached to hook analytics events.
 */
@Serializable
public data class HookAnalyticsContext(
    @SerialName("startTime")
    val startTimeSecs: Double,
    @SerialName("endTime")
    val endTimeSecs: Double,
    @SerialName("playDuration")
    val playDurationSecs: Double,
    public val hookSessionId: String,
    public val previousHookSessionId: String?,
    public val previousClipSessionId: String?,
    public val volume: Float,
    public val platform: String,
    public val isUserHookOwner: Boolean, // Whether current user owns this hook
    public val clickSourceUrl: String?,
    public val recommendationItemId: String?,
    public val isMuted: Boolean // Whether audio is muted
)
