package app.audio.create

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * How long an uploaded file may be for this subscription: a missing min is zero, a missing max
 * unbounded. No limits, or min not below max, gives null.
 */
val SubscriptionInfoResponse?.uploadDurationRange: ClosedRange<Duration>?
    get() {
        val limits = this?.audioUploadLimits ?: return null
        val min = limits.min?.seconds ?: Duration.ZERO
        val max = limits.max?.seconds ?: Duration.INFINITE
        return if (min < max) min..max else null
    }
