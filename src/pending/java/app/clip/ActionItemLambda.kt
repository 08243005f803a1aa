/*
 * Builds a grouped actions card holding one action item. An instance with a nonzero kind wraps a
 * kind 0 copy, which shares the same SongActions, in ImageButton.GroupedActionsCard. The kind 0
 * copy draws that item with UiComponents.actionItem and makes its click handler a LazyAction over
 * the actions.
 */
package app.clip

import app.dispatch2.ImageButton
import app.auth.clerk.LazyAction
import app.ui.common.UiComponents

class ActionItemLambda(private val actions: SongActions, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // kind 0 draws the card's item, any other kind wraps it in a card
        when (kind) {
            0 -> {
                val composer = p2 as c1.o_2
                val intValue = (p3 as Number).toInt()
                val t = composer as c1.t_2
                // nothing changed since the last composition
                if ((intValue and 0x11) == 16 && t.E()) {
                    t.V()
                } else {
                    val s = s8.a_2.w(composer, 2131887121)
                    val t1 = composer as c1.t_2
                    t1.b0(-443748109)
                    val b = actions
                    val i = t1.i(b)
                    var o3 = t1.P()
                    // A new LazyAction(actions, 25) is built and passed to m0 only when i(actions)
                    // is true or P() returns c1.n_2.a.
                    if (i || o3 == c1.n_2.a) {
                        o3 = LazyAction(b, 25)
                        t1.m0(o3)
                    }
                    val aLambda = o3 as () -> Unit
                    t1.q(false)
                    UiComponents.actionItem(s, null, 2131231537, false, false, 0L, null, null, aLambda, t1, 0, 250)
                }
                return Unit
            }
            else -> {
                val composer = p2 as c1.o_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && (composer as c1.t_2).E()) {
                    composer.V()
                } else {
                    ImageButton.GroupedActionsCard(null, k1.e_2.e(281362190, ActionItemLambda(actions, 0), composer), composer, 48, 1)
                }
                return Unit
            }
        }
    }
}
