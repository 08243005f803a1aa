package com.calvazo.android.ui.screens.create.audio.recording

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * How long a recording may be: subscribers may record up to 8 minutes, others up to a minute.
 */
internal fun getTimeLimits(isSubscribed: Boolean): ClosedRange<Duration> =
    if (isSubscribed) 3.seconds..8.minutes else 3.seconds..1.minutes
