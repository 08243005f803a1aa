/*
 * Sets one flag on a ComposeState per call: kind 0 marks it dirty and kind 1 marks it stale,
 * through the shared companion instances. Every kind returns Unit.
 */
package app.ui.compose3

import kotlin.jvm.internal.Lambda
import node.ComposeState
import render.RenderScope

class FlagSetterLambda(
    arity: Int,
    // Selects which of the merged lambda bodies runs.
    @JvmField val kind: Int,
) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> (p0 as ComposeState).isDirty = true
            1 -> (p0 as ComposeState).isStale = true
            // Kinds 2 and 3 only check the argument's type and change nothing.
            2 -> p0 as RenderScope
            else -> p0 as ElementScope
        }
        return Unit
    }

    companion object {
        @JvmField
        val MARK_DIRTY = FlagSetterLambda(1, 0)

        @JvmField
        val MARK_STALE = FlagSetterLambda(1, 1)

        @JvmField
        val VIEW_CONTENT = FlagSetterLambda(1, 2)

        @JvmField
        val NO_OP = FlagSetterLambda(1, 3)
    }
}
