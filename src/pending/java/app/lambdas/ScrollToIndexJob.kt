/*
 * Suspends on the state's scrollToItem for a fixed index, written as a two-state machine held in
 * label. invoke starts a fresh instance, built by create, with a success result. State 0 rethrows
 * a failure and calls scrollToItem; state 1 only rethrows on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import app.compose.common.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Coroutine that scrolls the state of [outer] to the item at [index]. */
class ScrollToIndexJob(
    val outer: ScrollableNode,
    val index: Int,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollToIndexJob(outer, index, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ScrollToIndexJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwIfFailure(result)
                label = 1
                // label becomes 1 before the call, so a resume after suspension lands in the
                // rethrow-only branch and does not scroll again.
                if (outer.state.scrollToItem(index, this) === suspended) return suspended
            }

            1 -> ResultKt.throwIfFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
