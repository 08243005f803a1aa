/*
 * Runs the coroutine that collects interactions for an `n0_2`. It is a hand-written suspend state
 * machine: `invoke` makes a fresh instance and starts it, and `invokeSuspend` uses `label` to tell
 * a first run from a resume. The first run starts collecting the owner's flow into an `m0_2` with
 * a new `m0.O_2` and suspends.
 */
package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class PageLoadContinuation (val owner: n0_2, completion: Continuation<Any?>?) : Le.i_2(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?>
{
    var label: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    {
        return PageLoadContinuation(owner, completion as Continuation<Any?>)
    }

    /**
     * Each call works on a new copy, so this instance can serve as a reusable factory for the
     * effect.
     */
    public override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any?
    {
        return (this.create(scope, completion) as PageLoadContinuation).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any?
    {
        // Label 1 means the collection has resumed the coroutine, and it finishes with `Unit`; any
        // other label besides 0 is an invalid resume.
        if (label != 0)
        {
            if (label != 1)
            {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            s8.a_2.x(result)
            return Unit
        }
        s8.a_2.x(result)
        // The label is set before collection starts, so a resume lands in the label-1 branch.
        label = 1
        // A fresh `m0.O_2` per run, so interactions from an earlier run are not shared.
        val interactions = m0.O_2()
        val flow = owner.a.a
        val collector = m0_2(interactions, owner)
        // The collection never completes, so the coroutine stays suspended
        pf.q0_2.m(flow, collector, this)
        return COROUTINE_SUSPENDED
    }

}
