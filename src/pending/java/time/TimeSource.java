/*
 * Contract for anything that can produce a monotonic mark of the current time.
 */
package time;

public interface TimeSource {
    MonotonicTimeMark markNow();
}
