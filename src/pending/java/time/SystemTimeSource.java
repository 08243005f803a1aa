/*
 * Singleton time source whose marks hold nanoseconds since MonotonicClock was loaded, so readings
 * start near zero in each process.
 */
package time;

public final class SystemTimeSource implements TimeSource {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override // time.TimeSource
    public MonotonicTimeMark markNow() {
        return new MonotonicTimeMark(MonotonicClock.elapsedNanos());
    }

    public String toString() {
        int i = MonotonicClock.zeroOffset;
        return "TimeSource(System.nanoTime())";
    }
}
