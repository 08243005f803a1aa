/*
 * Tracks consecutive failed request statuses and holds back further requests until a computed
 * time. recordStatus updates the failure count and the next allowed time, and canRequest compares
 * the clock against it. Both synchronize on the instance, and the preference store and thread pool
 * are shared static state created on first construction.
 */
package app.net.backoff;

import app.compat.ThreadPool;

import app.prefs.PrefsHolder;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RequestBackoff {

    public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
    /**
     * One day is 86,400,000 ms; the cap is 1,800,000 ms.
     */
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    public final PrefsHolder store;

    /**
     * Consecutive failures since the last 2xx, 401 or 404 status; starts at 0.
     */
    public int failureCount;
    /**
     * Wall-clock millis up to which canRequest refuses; consulted only while failureCount is
     * non-zero.
     */
    public long nextAllowedTime;

    public RequestBackoff() {
        // The shared pool and store are created only when found null; later instances reuse them.
        if (ThreadPool.instance == null) {
            // reading the pattern makes PrefsHolder initialise first
            Pattern pattern = PrefsHolder.pattern;
            ThreadPool.instance = new ThreadPool(3);
        }
        ThreadPool threadPool = ThreadPool.instance;
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = new PrefsHolder(threadPool);
        }
        this.store = PrefsHolder.instance;
    }

    /**
     * Example: with failureCount 2 and nextAllowedTime 1,000, a clock of 1,000 still returns
     * false, while 1,001 returns true.
     */
    public final synchronized boolean canRequest() {
        if (failureCount != 0) {
            store.threadPool.getClass();
            if (System.currentTimeMillis() <= nextAllowedTime) {
                return false;
            }
        }
        return true;
    }

    public final void recordStatus(int status) {
        synchronized (this) {
            // The 200 to 299 range plus 401 and 404 reset the count without touching
            // nextAllowedTime, which canRequest then ignores.
            if ((status >= 200 && status < 300) || status == 401 || status == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                return;
            }

            failureCount++;

            long delay;
            synchronized (this) {
                // rate limiting and server errors back off exponentially with jitter, up to a cap;
                // any other failure waits a full day
                if (status == 429 || (status >= 500 && status < 600)) {
                    // Example: failureCount 3 gives 8 ms plus jitter below 1,000 ms; from
                    // failureCount 21 on, 2^21 = 2,097,152 exceeds the cap, so the delay stays at
                    // 1,800,000 ms.
                    double exponentialDelay = Math.pow(2, failureCount);
                    store.getClass();
                    double jitter = Math.random() * 1000;
                    delay = (long) Math.min(exponentialDelay + (long) jitter, MAX_BACKOFF_MILLIS);
                } else {
                    delay = DAY_MILLIS;
                }
            }
            store.threadPool.getClass();
            // Measured from now, so a later failure replaces the earlier deadline rather than
            // adding to it.
            nextAllowedTime = System.currentTimeMillis() + delay;
        }
    }
}
