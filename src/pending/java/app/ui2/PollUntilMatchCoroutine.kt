package app.ui2

import gestures.FirstDown
import pointer.PointerChange
import pointer.PointerEvent
import pointer.PointerIds
import pointer.PointerScope

/**
 * Waits for the first down, reports the press, then keeps reading pointer events
 * until that pointer is no longer pressed and reports the release.
 */
public suspend fun pollUntilMatch(
    config: PressHandler,
    scope: PointerScope
) {
    val handler = config
    val down = FirstDown.awaitFirstDown(scope, 2) as PointerChange
    val downTime = down.uptimeMillis
    handler.onPress()
    var o: Any? = PointerScope.awaitPointerEvent(scope)
    // An event that still shows the first pointer pressed restarts the scan on the next event.
    // Release is reported on the first event where no change is that pointer while pressed.
    events@ while (true) {
        val changes = (o as PointerEvent).changes
        val size = (changes as Collection<*>).size
        var i = 0
        while (i < size) {
            val u = (changes as List<*>)[i] as PointerChange
            // Other pointers in the same event are ignored; only the pointer from the first down
            // keeps the loop going.
            if (PointerIds.same(u.id, down.id) && u.pressed) {
                o = PointerScope.awaitPointerEvent(scope)
                continue@events
            }
            i++
        }
        handler.onRelease()
        return
    }
}
