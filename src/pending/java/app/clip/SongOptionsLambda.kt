/*
 * Builds the options card for one song. A nonzero kind wraps a kind 0 copy in
 * ImageButton.GroupedActionsCard, and the kind 0 copy always shows a first action item whose extra
 * content comes from ComposableLambda(8, song, actions). A second item, with content from
 * ComposableLambda(9, actions, songState), appears only for songs that pass three checks. Both
 * items get click handlers of type androidx.navigation.internal.a_2(2).
 */
package app.clip

import app.search.ComposableLambda
import app.songlist.SongListData
import app.dispatch2.ImageButton
import app.ui.common.UiComponents

class SongOptionsLambda(
    private val actions: SongActions,
    private val song: SongListData,
    private val songState: c1.d0_2<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // kind 0 draws the card's items, any other kind wraps them in a card
        when (kind) {
            0 -> {
                val composer = p2 as c1.o_2
                val intValue = (p3 as Number).toInt()
                val t = composer as c1.t_2
                // nothing changed since the last composition
                if ((intValue and 0x11) == 16 && t.E()) {
                    t.V()
                } else {
                    val s = s8.a_2.w(composer, 2131887136)
                    val dLambda = k1.e_2.e(1751922698, ComposableLambda(8, song, actions), composer)
                    val t1 = composer as c1.t_2
                    t1.b0(-443708573)
                    var o3 = t1.P()
                    val empty = c1.n_2.a
                    // No inputs are compared here, so a new a_2(2) handler is made only when P()
                    // returns c1.n_2.a; the second item's handler follows the same rule.
                    if (o3 == empty) {
                        o3 = androidx.navigation.internal.a_2(2)
                        t1.m0(o3)
                    }
                    val aLambda = o3 as () -> Unit
                    t1.q(false)
                    UiComponents.actionItem(s, null, 2131231581, true, false, 0L, null, dLambda, aLambda, t1, 113249280, 114)
                    // All three checks must hold: a song that canManage accepts and that is
                    // eligible, but whose details are null, still shows only the first item.
                    if (actions.canManage(song) && song.isEligible && song.details != null) {
                        val s1 = s8.a_2.w(t1, 2131887105)
                        val d1 = k1.e_2.e(-1670264817, ComposableLambda(9, actions, songState), t1)
                        t1.b0(-443668989)
                        var o4 = t1.P()
                        if (o4 == empty) {
                            o4 = androidx.navigation.internal.a_2(2)
                            t1.m0(o4)
                        }
                        val aLambda1 = o4 as () -> Unit
                        t1.q(false)
                        UiComponents.actionItem(s1, null, 2131231109, true, false, 0L, null, d1, aLambda1, t1, 113249280, 114)
                    }
                }
                return Unit
            }
            else -> {
                val composer = p2 as c1.o_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && (composer as c1.t_2).E()) {
                    composer.V()
                } else {
                    ImageButton.GroupedActionsCard(null, k1.e_2.e(625925549, SongOptionsLambda(actions, song, songState, 0), composer), composer, 48, 1)
                }
                return Unit
            }
        }
    }
}
