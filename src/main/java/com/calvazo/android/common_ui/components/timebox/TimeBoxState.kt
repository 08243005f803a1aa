package com.calvazo.android.common_ui.components.timebox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The time scale of a time box: [scaleFactor] dp of width per second of audio, and the time shown
 * at its start edge ([scrollOffset]). Drags and placement convert between pixels and time with it.
 */
@Stable
class TimeBoxState(scaleFactor: Float, scrollOffset: Duration) {
    var scaleFactor by mutableStateOf(scaleFactor)
    var scrollOffset by mutableStateOf(scrollOffset)

    /** dp of width per second. */
    fun scale(): Float = scaleFactor

    /** A horizontal distance in pixels as time: 400 px at density 2 and 200 dp/s is one second. */
    fun pxToDuration(px: Float, density: Density): Duration = (px / density.density / scaleFactor).toDouble().seconds

    /** A time as a horizontal distance in pixels (the inverse of [pxToDuration]). */
    fun durationToPx(duration: Duration, density: Density): Float =
        (duration.inWholeMicroseconds / 1_000_000.0 * scaleFactor * density.density).toFloat()
}

/** A [TimeBoxState] kept across recompositions; new arguments update the kept one. */
@Composable
fun rememberTimeBoxState(scaleFactor: Float, scrollOffset: Duration): TimeBoxState {
    val state = remember { TimeBoxState(scaleFactor, scrollOffset) }
    state.scaleFactor = scaleFactor
    state.scrollOffset = scrollOffset
    return state
}
