/*
 * Contract for a tracker that is configured with an Analytics instance, then tracks events,
 * flushes and resets; isRunning reports its state.
 */
package analytics.tracking;

import app.dispatch2.Analytics;

import com.segment.analytics.kotlin.core.BaseEvent;

public interface TrackingController {
    boolean isRunning();

    void configure(Analytics analytics);

    void track(BaseEvent event);

    void flush();

    void reset();
}
