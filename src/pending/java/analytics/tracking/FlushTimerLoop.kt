/*
 * Repeatedly dispatches to the timer target and waits the policy's interval between dispatches,
 * until the coroutine is cancelled.
 */
package analytics.tracking

import app.dispatch2.Analytics
import app.dispatch2.DispatchTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.flushTimerLoop(policy: TimerFlushPolicy, analytics: Analytics) {
    // A non-positive interval disables the periodic dispatch.
    if (policy.interval <= 0L) return
    while (isActive) {
        // The first dispatch happens immediately. With an interval of 500, dispatches happen at
        // about 0, 500 and 1000 ms.
        analytics.dispatcher().dispatch(DispatchTarget.Timer)
        // Delay is cancellable, so cancelling the job ends the loop here.
        delay(policy.interval)
    }
}
