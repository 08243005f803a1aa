/*
 * Semantics node that publishes the scroll range and scroll actions for a container, built from a
 * state, an orientation and a reverse flag. u writes the scroll-to action, an axis range keyed by
 * orientation, the optional reverse action and the state's semantics info.
 */
package app.lambdas

import N1.I0_2
import t0.L0_2

/** Semantics modifier node for scrollable containers. */
class ScrollableNode(
    var content: af.p_2,
    var state: ScrollState,
    var orientation: L0_2,
    var reverse: Boolean,
) : o1.t_2(), I0_2 {
    val scrollToAction = ScrollNodeCallback(this, 0)
    var reverseScrollAction: ScrollNodeCallback? = null

    init {
        initScrollAxisRange()
    }

    override fun O0() = false

    /**
     * Only this method sets reverseScrollAction, so it must run again after reverse changes.
     */
    fun initScrollAxisRange() {
        scrollAxisRange = V1.i_2(
            ScrollNodeLambda(this, 0),
            ScrollNodeLambda(this, 1),
        )
        if (reverse) {
            reverseScrollAction = ScrollNodeCallback(this, 1)
        } else {
            reverseScrollAction = null
        }
    }

    /**
     * Being lateinit with no initializer, this property is not reset after the init block runs, so
     * the value assigned there stands.
     */
    lateinit var scrollAxisRange: V1.i_2

    override fun u(receiver: V1.A_2) {
        V1.y_2.g(receiver)
        val config = receiver as V1.k
        config.h(V1.w_2.L, scrollToAction)
        if (orientation == L0_2.Vertical) {
            V1.w_2.u.a(receiver, scrollAxisRange)
        } else {
            V1.w_2.t.a(receiver, scrollAxisRange)
        }
        val action = reverseScrollAction
        if (action != null) {
            config.h(V1.j_2.f, V1.a_2(null, action))
        }
        config.h(V1.j_2.B, V1.a_2(null, A1.c_2(ScrollNodeLambda(this, 2), 16)))
        V1.w_2.f.a(receiver, state.semanticsInfo())
    }
}
