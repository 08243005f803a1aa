/*
 * Backs several composable bodies with one three-argument function: kind picks the branch, scope
 * is cast to that branch's receiver type and composer to the c1 types. Branches that wrap the
 * captured action share one caching pattern: read P, build a new callback when a check on its
 * inputs reports true or the read equals the sentinel, then hand it to m0. In each branch every b0
 * call is followed by a matching q(false).
 */
package app.paywall2

import app.ui.events.InvokeDelegateAction
import app.ui5.KindedUnitCallback
import common.ClickAction
import common.ComposableLambda
import components.ActionChip
import theme.AppColors
import app.theme.AppTheme
import topbar.TopBarActionContent

/**
 * Composable content bodies, selected by [kind].
 */
class ComposeContentLambda(
    val captured: Any?,
    val flag: Boolean,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the action last and stores it as captured, which each branch casts to the type it
     * needs.
     */
    constructor(flag: Boolean, kind: Int, action: Function0<Unit>) : this(action, flag, kind)

    /**
     * The sentinel empty is compared by identity with values read from P, to tell an unfilled slot
     * from a cached one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composer = composer as c1.o_2
        val empty = c1.n_2.a
        when (kind) {
            0 -> {
                val modifier = scope as o1.u_2
                val composerImpl = composer as c1.t_2
                composerImpl.b0(-196777734)
                val color = (composerImpl.k(HomeUiStateKey.local) as HomeUiState).color
                val action = this.captured as Function0<Unit>
                // Color comes from HomeUiState via k; color, action and flag each get a check, and
                // any true result rebuilds the CommentsViewModel passed as a Function1 to a_2.b
                // with modifier.
                val invalid = composerImpl.f(color) or composerImpl.g(action) or composerImpl.h(this.flag)
                var value = composerImpl.P()
                if (invalid || value === empty) {
                    value = CommentsViewModel(color, action, this.flag)
                    composerImpl.m0(value)
                }
                val result = androidx.compose.ui.draw.a_2.b(modifier, value as Function1<Any?, Unit>)
                composerImpl.q(false)
                return result
            }
            1 -> {
                val modifier = scope as o1.u_2
                val composerImpl = composer as c1.t_2
                composerImpl.b0(391516573)
                // flag is inverted here, so flag true passes enabled false to c_2.d; the
                // ClickAction is rebuilt only when g reports true for the action.
                val enabled = !this.flag
                composerImpl.b0(2083389075)
                val action = this.captured as Function0<Unit>
                val invalid = composerImpl.g(action)
                var value = composerImpl.P()
                if (invalid || value === empty) {
                    value = ClickAction(action, 2)
                    composerImpl.m0(value)
                }
                val onClick = value as Function0<Unit>
                composerImpl.q(false)
                val result = androidx.compose.foundation.c_2.d(14, onClick, null, modifier, enabled)
                composerImpl.q(false)
                return result
            }
            2 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed as Int) and 0x11 == 16) {
                    // With changed 16 the mask gives 16 and E decides; with 17 or 0 it differs
                    // from 16 and the body always runs.
                    val composerImpl = composer as c1.t_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // When flag is false nothing is emitted; otherwise a cached KindedUnitCallback
                // over action is passed with the theme's iconColor to S1_2.j.
                if (this.flag) {
                    val composerImpl = composer as c1.t_2
                    composerImpl.b0(-1999015912)
                    val action = this.captured as Function0<Unit>
                    val invalid = composerImpl.g(action)
                    var value = composerImpl.P()
                    if (invalid || value === empty) {
                        value = KindedUnitCallback(action, 12)
                        composerImpl.m0(value)
                    }
                    val onClick = value as Function0<Unit>
                    composerImpl.q(false)
                    composerImpl.b0(-2079281647)
                    val colors = composerImpl.k(AppTheme.localColors) as AppColors
                    composerImpl.q(false)
                    X0.S1_2.j(
                        onClick, null, false, null, X0.G_2.d(0L, colors.iconColor, composerImpl, 13), null,
                        TopBarActionContent.content, composerImpl, 805306368, 494
                    )
                }
                return Unit
            }
            3 -> {
                // flag is inverted for enabled but also passed as-is to ActionChip; the
                // InvokeDelegateAction is cached like the other callbacks.
                val enabled = !this.flag
                val primaryColor = v1.u_2.l
                val secondaryColor = v1.u_2.f
                val label = s8.a_2.w(composer, 2131886421)
                val composerImpl = composer as c1.t_2
                composerImpl.b0(-1385586476)
                val action = this.captured as Function0<Unit>
                val invalid = composerImpl.g(action)
                var value = composerImpl.P()
                if (invalid || value === empty) {
                    value = InvokeDelegateAction(action, 3)
                    composerImpl.m0(value)
                }
                val onClick = value as Function0<Unit>
                composerImpl.q(false)
                ActionChip(
                    null, 2131230997, label, false, onClick, v1.u_2(primaryColor), true, enabled,
                    v1.u_2(secondaryColor), this.flag, false, composerImpl, 807075840, 5257
                )
                return Unit
            }
            4 -> {
                val composerImpl = composer as c1.t_2
                composerImpl.b0(-756081143)
                val indication = composerImpl.k(androidx.compose.foundation.d_2.a) as r0.b0_2
                var interactionSource: v0.l_2? = null
                // An interaction source is obtained only when indication is not an f0_2: the value
                // read from P is reused unless it is the sentinel, in which case w0_2.h supplies
                // one.
                if (indication is r0.f0_2) {
                    composerImpl.b0(-1604682242)
                    composerImpl.q(false)
                } else {
                    composerImpl.b0(-1604549624)
                    val value = composerImpl.P()
                    interactionSource = (if (value === empty) o0.w0_2.h(composerImpl) else value) as v0.l_2
                    composerImpl.q(false)
                }
                val action = this.captured as Function0<Unit>
                // Unlike the other branches, action goes to c_2.a uncached, alongside flag,
                // indication and the possibly null interaction source.
                val result = androidx.compose.foundation.c_2.a(o1.r.b, interactionSource, indication, this.flag, null, action)
                composerImpl.q(false)
                return result
            }
            else -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed as Int) and 0x11 == 16) {
                    val composerImpl = composer as c1.t_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // captured must be an x0.v_2 here; enter and exit are built with the same
                // arguments and passed with flag and itemContent to j0_2.b.
                val enter = androidx.compose.animation.c_2.e(null, 3)
                val exit = androidx.compose.animation.c_2.f(null, 3)
                val content = ComposableLambda.itemContent
                androidx.datastore.preferences.protobuf.j0_2.b(
                    this.captured as x0.v_2, this.flag, null, enter, exit, null, content, composer, 1600512, 18
                )
                return Unit
            }
        }
    }
}
