/*
 * Subclass of z5.a_2 that supplies the background memory capture frequency setting under two fixed
 * keys: the dotted form from w() and the underscore form from x().
 */
package app.perf.config;

public final class SessionsMemoryCaptureFrequencyBackgroundFlag extends z5.a_2 {

    public static SessionsMemoryCaptureFrequencyBackgroundFlag instance;

    @Override
    public String w() {return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";}

    @Override
    public String x() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
