/*
 * Builds a song's remix and delete actions inside a grouped actions card. A nonzero kind copies
 * every field into a kind 0 instance and hands it to ImageButton.GroupedActionsCard. The kind 0
 * instance adds a remix item when showRemixAction is set and a delete item when showDelete is set,
 * so with both false the card is empty. Remix clicks go to an ActionRunner built from the
 * listener, the song and both state holders. Delete clicks go to a SongActionsCallback built from
 * flow, actions, callback, scope and song.
 */
package app.clip

import X0.i2_2
import app.mvi.ActionRunner
import app.dispatch2.ImageButton
import app.songlist.SongListData
import app.ui.common.UiComponents
import kotlinx.coroutines.CoroutineScope

class SongActionsContent(
    private val showRemixAction: Boolean,
    private val song: SongListData,
    private val songState: c1.d0_2<Any?>,
    private val listener: e.l_2,
    private val showDelete: Boolean,
    private val actions: SongActions,
    private val scope: CoroutineScope,
    private val flow: i2_2,
    private val callback: SongActionListener,
    private val state: c1.d0_2<Any?>,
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
                    val t1 = composer as c1.t_2
                    // This b0 is closed by the q(false) after the remix branch, which runs whether
                    // or not that branch runs; the nested b0/q pairs close inside it, and edits
                    // must keep every pair balanced.
                    t1.b0(-443832030)
                    val empty = c1.n_2.a
                    val c2 = song
                    if (showRemixAction) {
                        val d = songState
                        val z: Boolean = if ((d.value as SongUiState).remixData != null) true else false
                        val h = (d.value as SongUiState).contestEnabled
                        val z1 = c2.contestType
                        // With contest mode on, a contestType alone is enough: contestEnabled
                        // true, contestType "remix_contest" and remixData null give z false and z2
                        // true, while contestEnabled false with the same song gives z2 false, so
                        // only remixData counts.
                        val z2 = if (h) (z1 != null || z) else z
                        t1.b0(-443818816)
                        // The subtitle is set only for the exact type "remix_contest"; any other
                        // contestType leaves it null yet can still make z2 true.
                        val s: String? = if (z1 == "remix_contest") s8.a_2.w(t1, 2131886399) else null
                        t1.q(false)
                        val s1 = s8.a_2.w(t1, 2131886397)
                        val dLambda = k1.e_2.e(1935575761, RemixIndicator(z, 0), t1)
                        t1.b0(-443792624)
                        val g = t1.g(d)
                        val e1 = listener
                        // The remix handler is rebuilt when g(songState), i(listener) or g(song)
                        // is true, or when P() returns c1.n_2.a; state is captured but never
                        // compared.
                        val z3 = g or t1.i(e1) or t1.g(c2)
                        var o3 = t1.P()
                        if (z3 || o3 == empty) {
                            val k = this.state
                            o3 = ActionRunner(6, e1, c2, d, k)
                            t1.m0(o3)
                        }
                        val aLambda = o3 as () -> Unit
                        t1.q(false)
                        UiComponents.actionItem(s1, s, 2131230987, false, z2, 0L, null, dLambda, aLambda, t1, 12582912, 104)
                    }
                    t1.q(false)
                    if (showDelete) {
                        val s = s8.a_2.w(t1, 2131887027)
                        t1.b0(-443769832)
                        val g = actions
                        val z = t1.i(g) or t1.i(scope) or t1.g(flow)
                        val j = callback
                        // Every argument of SongActionsCallback is checked, so a new callback is
                        // built if any check is true or P() returns c1.n_2.a.
                        val z1 = z or t1.i(j) or t1.g(c2)
                        var o3 = t1.P()
                        if (z1 || o3 == empty) {
                            val h = scope
                            val i = flow
                            o3 = SongActionsCallback(1, i, g, j, h, c2)
                            t1.m0(o3)
                        }
                        val aLambda = o3 as () -> Unit
                        t1.q(false)
                        UiComponents.actionItem(s, null, 2131231437, false, false, 0L, null, null, aLambda, t1, 0, 250)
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
                    val c2 = song
                    val g = actions
                    val j = callback
                    val k = state
                    val b = showRemixAction
                    val d = songState
                    val e1 = listener
                    val f = showDelete
                    val h = scope
                    val i = flow
                    ImageButton.GroupedActionsCard(null, k1.e_2.e(-63201169, SongActionsContent(b, c2, d, e1, f, g, h, i, j, k, 0), composer), composer, 48, 1)
                }
                return Unit
            }
        }
    }
}
