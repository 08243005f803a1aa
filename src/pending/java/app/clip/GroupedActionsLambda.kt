/*
 * Renders one action row for a grouped actions card. Unless the skip path is taken, it resolves a
 * text through s8.a_2.w, takes a click handler that is either the value returned by P() or a new
 * ActionRunner, and passes both to UiComponents.actionItem.
 */
package app.clip

import app.mvi.ActionRunner
import app.songlist.SongListData
import app.state.BooleanStateSource
import app.ui.common.UiComponents

/**
 * GroupedActionsLambda — content of a grouped actions card with a single
 * action row whose click runs an [ActionRunner].
 */
class GroupedActionsLambda(
    private val session: mf.B_2,
    private val navigator: BooleanStateSource,
    private val callback: SongActionListener,
    private val item: SongListData,
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ) {
        val cardScope = first as x0.u_2
        val composer = second as c1.o_2
        // changed is the third argument as an Int; e.g. 16 gives 16 and 0x11 = 16, so E() decides
        // whether to skip, while 17 gives 16 and 0x11 = 17 and never skips.
        val changed = (third as Number).toInt()

        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
            composer.V()
            return
        }

        val text = s8.a_2.w(composer, 2131887055)

        val composerImpl = composer as c1.t_2
        composerImpl.b0(-443872836)
        // The ActionRunner is rebuilt when any of these four checks returns true or P() returns
        // c1.n_2.a; otherwise the stored one is reused.
        val i1 = composerImpl.i(session) or composerImpl.g(navigator) or composerImpl.i(callback) or composerImpl.g(item)
        var rememberedValue = composerImpl.P()
        if (i1 || rememberedValue === c1.n_2.a) {
            val lambda = ActionRunner(5, callback, item, session, navigator)
            composerImpl.m0(lambda)
            rememberedValue = lambda
        }
        val reactionAction = rememberedValue as Function0<Unit>
        composerImpl.q(false)
        UiComponents.actionItem(
            text,
            null,
            2131231586,
            false,
            false,
            0L,
            null,
            null,
            reactionAction,
            composerImpl,
            0,
            250,
        )
    }
}
