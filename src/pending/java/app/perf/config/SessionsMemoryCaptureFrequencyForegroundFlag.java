/*
 * Subclass of z5.a_2 that supplies the foreground memory capture frequency setting under two fixed
 * keys: the dotted form from w() and the underscore form from x(), both in milliseconds.
 */
package app.perf.config;

public final class SessionsMemoryCaptureFrequencyForegroundFlag extends z5.a_2 {

    public static SessionsMemoryCaptureFrequencyForegroundFlag instance;

    @Override
    public String w() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public String x() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
