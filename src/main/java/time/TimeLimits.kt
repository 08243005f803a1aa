package time

import kotlin.time.Duration

/** The shortest and longest an edited clip may be. */
typealias TimeLimits = ClosedRange<Duration>
