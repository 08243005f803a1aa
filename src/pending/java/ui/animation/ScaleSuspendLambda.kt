/*
 * A suspend callback that reads a state, a layer and a transform from the holder and passes them,
 * along with the amount, to one of two settle routines chosen by kind.
 */
package ui.animation

import C.l_2
import X0.W3_2
import kotlinx.coroutines.CoroutineScope
import p0.l0_2
import p0.x_2

/**
 * 拖动结束时按给定的量让状态落定。
 * kind=0 → [CommentsViewModel.settle],其他 → 库中的对应实现。
 */
class ScaleSuspendLambda(
    private val holder: l_2,
    private val kind: Int,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, amount: Float) {
        // The holder's c, d and e must hold these exact types, or a cast fails before either
        // routine runs.
        val state = holder.c as W3_2
        val layer = holder.d as l0_2
        val transform = holder.e as x_2
        if (kind == 0) CommentsViewModel.settle(state, amount, transform, layer)
        else X0.B_2.e(state, amount, transform, layer)
    }
}
