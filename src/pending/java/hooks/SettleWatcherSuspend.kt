/*
 * Waits through O1_2.b for a down, then reads Initial-pass events and tracks the change that
 * H1.t_2.d matches to it. It returns when that change is gone or when u1.a_2.e of field c drifts
 * past tolerancePx; when H1.t_2.c holds, it calls change.a() and then onSettled.
 */
package hooks

import H1.K
import kotlin.math.abs
import t0.O1_2

suspend fun H1.b_2.settleWatcherSuspend(tolerancePx: Float,
                        onSettled: () -> Unit) {
    val down = O1_2.b(this, true, H1.o_2.Initial) as H1.u_2
    var event = (this as K).a(H1.o_2.Initial) as H1.n_2
    while (true) {
        // the change belonging to the pointer that went down
        val change = (event.a as Iterable<*>).firstOrNull { H1.t_2.d((it as H1.u_2).a, down.a) } as H1.u_2?
        if (change == null || abs(u1.a_2.e(change.c) - u1.a_2.e(down.c)) > tolerancePx) return
        if (H1.t_2.c(change)) {
            change.a()
            onSettled()
            return
        }
        event = (this as K).a(H1.o_2.Initial) as H1.n_2
    }
}
