/*
 * Counts tracked events and reports itself as running once the count reaches the threshold. reset
 * sets the count back to zero.
 */
package analytics.tracking

import app.dispatch2.Analytics
import com.segment.analytics.kotlin.core.BaseEvent

class CountFlushPolicy : TrackingController {
    var count = 0
    var threshold = 0
    
    override fun configure(analytics: Analytics) {}
    
    override fun track(event: BaseEvent) {
        count++
    }
    
    override fun flush() {}
    
    override fun reset() {
        count = 0
    }
    
    /**
     * With the default threshold of 0 this is already true before any event, because 0 >= 0.
     */
    override val isRunning: Boolean
        get() = count >= threshold
}
