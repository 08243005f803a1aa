package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The properties of a playback event; times are in seconds. */
@Serializable
data class PlaybackAnalyticsContext(
    @SerialName("song_session_id") val songSessionId: String,
    @SerialName("previous_song_session_id") val previousSongSessionId: String?,
    @SerialName("interval_start") val intervalStart: Double?,
    @SerialName("interval_end") val intervalEnd: Double?,
    @SerialName("interval_duration") val intervalDuration: Double?,
    @SerialName("is_owned") val isOwned: Boolean?,
)
