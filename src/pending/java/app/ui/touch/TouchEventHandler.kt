/*
 * Forwards each MotionEvent it receives to the owner's onTouchEvent and returns Unit, the same way
 * for every caseIndex.
 */
package app.ui.touch

import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

class TouchEventHandler(val owner: TouchOwner, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val motionEvent = o as MotionEvent
                owner.onTouchEvent.invoke(motionEvent)
                return Unit
            }
            else -> {
                val motionEvent = o as MotionEvent
                owner.onTouchEvent.invoke(motionEvent)
                return Unit
            }
        }
    }
}
