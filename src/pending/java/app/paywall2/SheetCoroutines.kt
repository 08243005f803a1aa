/*
 * Runs pointer steps for long-press drags and multi-click selection inside an
 * AwaitPointerEventScope. A caller first gets an event where every pointer went down from
 * waitUntilReady, then passes it to cancelIfStale or handleTap. Both track the pointer with drag,
 * consume its up event and report to their callback objects; handleTap keeps its click count and
 * last press in the gesture mapping across calls.
 */
package app.paywall2

import app.lambdas.ItemKeyMapping
import app.ui2.DragObserver
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.mouseToTouchSlopRatio
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.ViewConfiguration
import com.google.android.gms.internal.measurement.G1_2
import java.util.concurrent.CancellationException

internal object SheetCoroutines {

    /**
     * Starts a drag only after a long press, and returns without any watchdog call if the press
     * ends first or the pointer moved at least the slop while waiting.
     */
    suspend fun cancelIfStale(
        scope: AwaitPointerEventScope,
        watchdog: DragObserver,
        state: PointerEvent
    ) {
        try {
            val first = state.changes.first()
            val longPress = scope.awaitLongPressOrCancellation(first.id) ?: return
            val position = longPress.position
            val config = scope.viewConfiguration
            val slop = if (first.type == PointerType.Mouse) config.touchSlop * mouseToTouchSlopRatio else config.touchSlop

            // Выделение начинается только после долгого нажатия без заметного сдвига
            if (!((first.position - position).getDistance() < slop)) return

            watchdog.onStart(position)
            // drag returns true when the pointer lifts normally and false when the drag is
            // cancelled, which picks onStop or onCancel below.
            val dragged = scope.drag(longPress.id) { dragChange ->
                watchdog.onDrag(dragChange.positionChange())
                dragChange.consume()
            }
            if (dragged) {
                scope.currentEvent.changes.forEach {
                    if (it.changedToUp()) {
                        it.consume()
                    }
                }
                watchdog.onStop()
            } else {
                watchdog.onCancel()
            }
        } catch (e: CancellationException) {
            watchdog.onCancel()
            throw e
        }
    }

    /**
     * Skips events until every change is a fresh down, even if already consumed; an event with no
     * changes also passes, since all is true on an empty list.
     */
    suspend fun waitUntilReady(scope: AwaitPointerEventScope): PointerEvent {
        var state: PointerEvent

        do {
            state = scope.awaitPointerEvent(PointerEventPass.Main)
        } while (!state.changes.all { it.changedToDownIgnoreConsumed() })

        return state
    }

    suspend fun handleTap(
        scope: AwaitPointerEventScope,
        core: G1_2,
        gesture: ItemKeyMapping,
        state: PointerEvent
    ) {
        // Повторный клик засчитывается, если он близок к предыдущему по времени и месту
        val previous = gesture.previous as PointerInputChange?
        val current = state.changes[0]
        // Example: previous press at 1000 ms, current at 1200 ms, a 300 ms timeout and a 4 px
        // distance under an 8 px slop turn a count of 1 into 2; a late or distant press resets it
        // to 1.
        if (previous != null) {
            val config = gesture.viewConfiguration as ViewConfiguration
            if (current.uptimeMillis - previous.uptimeMillis < config.doubleTapTimeoutMillis) {
                val threshold =
                    if (previous.type == PointerType.Mouse) config.touchSlop * mouseToTouchSlopRatio else config.touchSlop

                val result = (previous.position - current.position).getDistance()

                if (result < threshold) {
                    gesture.count++
                } else {
                    gesture.count = 1
                }
            } else {
                gesture.count = 1
            }
        } else {
            gesture.count = 1
        }

        // Saved on every press, so the next press is always compared with this one.
        gesture.previous = state.changes[0]

        val change = state.changes[0]

        val clicks = gesture.count

        // Количество кликов определяет режим выделения
        val action = when (clicks) {
            1 -> ComposeKeys.singleClick
            2 -> ComposeKeys.doubleClick
            else -> ComposeKeys.multiClick
        }

        val position = change.position

        var started = false
        // Selection starts only when enabled, with non-empty text and a layout result; otherwise
        // only the click count changes and no drag is tracked.
        with(core.d as ScopeHolder) {
            if (isEnabled() && value.annotatedString.text.length != 0 && textState?.layoutResult != null) {
                focusRequester?.requestFocus()
                dragStartPosition = position
                dragStartOffset = -1
                enterSelectionMode(true)
                val payload = core.q(value, dragStartPosition, true, action)
                if (clicks >= 2) {
                    core.b = true
                    core.c = payload
                }
                started = true
            }
        }
        if (!started) return

        // A single click leaves its up event unconsumed unless the pointer moved during the drag;
        // double and multi clicks always claim it.
        var consumeUp = action != ComposeKeys.singleClick
        val dragged = scope.drag(change.id) { dragChange ->
            core.q((core.d as ScopeHolder).value, dragChange.position, false, action)
            dragChange.consume()
            consumeUp = true
        }
        if (dragged && consumeUp) {
            scope.currentEvent.changes.forEach {
                if (it.changedToUp()) {
                    it.consume()
                }
            }
        }
        // Runs once tracking ends, whether or not the drag was cancelled.
        core.l()
    }

    // true, если все указатели события — мышь
    fun allFinished(state: PointerEvent): Boolean =
        state.changes.all {
            // An event with no changes also yields true.
            it.type == PointerType.Mouse
        }
}
