/*
 * Runs a periodic flush loop in the analytics scope. configure launches it and flush cancels it,
 * while the started flag stops either from acting twice. isRunning is always false, and track and
 * reset do nothing.
 */
package analytics.tracking

import app.dispatch2.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TimerFlushPolicy : TrackingController {
    var started = false
    var job: Job? = null
    /**
     * Read once by flushTimerLoop's check at launch and again before every delay. The default of 0
     * makes the loop return at once.
     */
    var interval = 0L
    
    override fun configure(analytics: Analytics) {
        if (!started) {
            started = true
            job = analytics.theme.scope.launch(analytics.theme.context) {
                flushTimerLoop(this@TimerFlushPolicy, analytics)
            }
        }
    }
    
    override fun track(event: BaseEvent) {}
    
    /**
     * Because started is cleared here, a later configure call launches a new loop.
     */
    override fun flush() {
        if (started) {
            started = false
            job?.cancel()
        }
    }
    
    override fun reset() {}
    
    override val isRunning: Boolean
        get() = false
}
