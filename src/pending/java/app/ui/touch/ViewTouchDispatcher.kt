/*
 * Android-view interop callbacks chosen by caseIndex: case 0 routes a MotionEvent into the held
 * view group, and any other index detaches that group from a Compose layout. Detaching removes the
 * view from the layout, drops its entries in both holder/node maps, resets its accessibility
 * importance, and finally clears its children.
 */
package app.ui.touch

import android.view.MotionEvent
import interop.ViewHolderGroup
import kotlin.jvm.internal.Lambda
import nodes.ComposeScope
import platform.ComposeLayoutState

class ViewTouchDispatcher(val view: ViewHolderGroup, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val motionEvent = o as MotionEvent
                val actionMasked = motionEvent.actionMasked
                val target = view
                // Standard touch actions go to the touch path, everything else to the generic path
                return when (actionMasked) {
                    // These masked actions are MotionEvent's ACTION_DOWN through
                    // ACTION_POINTER_UP.
                    0,
                    1,
                    2,
                    3,
                    4,
                    5,
                    6 -> target.dispatchTouchEvent(motionEvent)
                    else -> target.dispatchGenericMotionEvent(motionEvent)
                }
            }
            else -> {
                val composeScope = o as ComposeScope
                val composeLayoutState = composeScope as? ComposeLayoutState
                val holder = view
                if (composeLayoutState != null) {
                    composeLayoutState.androidViewsHandler.removeViewInLayout(holder)
                    val viewsHandler = composeLayoutState.androidViewsHandler
                    val layoutNodeToHolder = viewsHandler.layoutNodeToHolder
                    // The holder-to-node removal must come first, because the node it returns is
                    // the key for removing the reverse entry.
                    val layoutNode = viewsHandler.holderToLayoutNode.remove(holder)
                    layoutNodeToHolder.remove(layoutNode)
                    // Zero is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                    holder.importantForAccessibility = 0
                }
                // Children are cleared even when the scope is not a ComposeLayoutState.
                holder.removeAllViewsInLayout()
                return Unit
            }
        }
    }
}
