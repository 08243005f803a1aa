/*
 * Records System.nanoTime once, at class load, and reports the nanoseconds elapsed since then.
 */
package time;

public abstract class MonotonicClock implements TimeSource {

    public static final int zeroOffset = 0;
    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
