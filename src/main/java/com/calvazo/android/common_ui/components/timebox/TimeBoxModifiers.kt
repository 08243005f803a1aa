/*
 * Builds Compose modifiers that place content on a timeline and let a horizontal drag change a
 * time. During a drag, the start resets a running time to the current `time` argument and calls
 * pauseForSeek. Each pixel delta is converted to a Duration through the shared TimeBoxState and
 * added to that running time, and the new sum goes to onTimeChanged. The stop calls
 * resumeAfterSeek. The companion and renderParent attach data elements that TimePlaceableNode
 * picks up.
 */
package com.calvazo.android.common_ui.components.timebox

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class TimeBoxModifiers(private val timeBoxState: TimeBoxState) {
    @Composable
    fun Modifier.timeDraggableWithState(
        time: Duration,
        pauseForSeek: (() -> Unit)?,
        resumeAfterSeek: (() -> Unit)?,
        onTimeChanged: (time: Duration) -> Unit,
    ): Modifier {
        // Local copy of the time that drag deltas are added to; each new drag restarts it from `time`.
        var timeState by remember { mutableStateOf(time) }
        val density = LocalDensity.current
        // Keyed on `time` so the reset uses the latest value; without it a new drag would go on
        // from where the last one ended.
        val pauseTime: () -> Unit = remember(time, pauseForSeek) {
            {
                timeState = time
                pauseForSeek?.invoke()
            }
        }
        val resumeTime: () -> Unit = remember(resumeAfterSeek) { {
            resumeAfterSeek?.invoke()
        } }
        // The running time is read and written through the delegated state, so the latest value is
        // used. Example: starting at 10s, deltas worth 1s and then 0.5s report 11s and then 11.5s.
        val changeTime = remember(onTimeChanged) {
            { timeChanged: Duration ->
                timeState += timeChanged
                onTimeChanged(timeState)
            }
        }
        // Converts the horizontal drag offset in pixels into a time delta.
        val onDelta = remember(density, changeTime, this@TimeBoxModifiers) {
            { delta: Float ->
                changeTime(timeBoxState.pxToDuration(delta, density))
            }
        }
        val draggableState = rememberDraggableState(onDelta)
        // The start offset and the stop velocity are ignored.
        val onDragStarted: suspend CoroutineScope.(Offset) -> Unit = remember(pauseTime) { { pauseTime() } }
        val onDragStopped: suspend CoroutineScope.(Float) -> Unit = remember(resumeTime) { { resumeTime() } }
        return this.draggable(
            state = draggableState,
            orientation = Orientation.Horizontal,
            onDragStarted = onDragStarted,
            onDragStopped = onDragStopped,
        )
    }

    fun Modifier.renderParent() = this.then(TimePlaceableRenderParentElement(isSelfRendering = true))

    companion object {
        // A single point is stored as the range time..time with a null width, unlike the ranged
        // variant below.
        fun Modifier.atTime(time: Duration) = this.then(TimePlaceableDataElement(time = time..time,
            timeWidth = null,
            inspectorInfo = debugInspectorInfo {
            }))

        fun Modifier.placeableForRange(time: Pair<Duration, Duration>): Modifier {
            // The width is second minus first, so a pair of 2s and 5s gives a width of 3s.
            val timeRange = time.first..time.second
            return this.then(TimePlaceableDataElement(timeRange,
                timeWidth = timeRange.endInclusive - timeRange.start,
                inspectorInfo = debugInspectorInfo {}))
        }

    }
}
