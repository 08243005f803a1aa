/*
 * A callback whose behaviour depends on kind: kind 0 adds the Float argument to a value read from
 * the holder's state, and any other kind feeds values derived from state.a() to three setters on
 * the argument.
 */
package ui.animation

import C.l_2
import X0.W3_2
import v1.O_2

/**
 * kind=0: 按拖动量调整状态的偏移;
 * 其他: 按状态进度设置 graphicsLayer 的缩放和透明度。
 */
class ScaleLambda(
    private val holder: l_2,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val state = holder.c as W3_2
                // For kind 0 the argument must be a Float, or the cast throws ClassCastException.
                state.b(state.c.j() + (arg as Float))
            }
            else -> { arg as O_2
                val state = holder.c as W3_2
                // The same state.a() result goes to both E calls: with 1f and 0.9f for j and k,
                // and with 1f and 0.6f for a.
                val scale = C3.c_2.E(1f, 0.9f, state.a())
                arg.j(scale)
                arg.k(scale)
                arg.a(C3.c_2.E(1f, 0.6f, state.a()))
            }
        }
    }
}
