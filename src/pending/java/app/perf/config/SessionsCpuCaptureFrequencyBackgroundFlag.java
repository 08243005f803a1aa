/*
 * Subclass of z5.a_2 that supplies the background CPU capture frequency setting under two fixed
 * keys: the dotted form from w() and the underscore form from x().
 */
package app.perf.config;

public final class SessionsCpuCaptureFrequencyBackgroundFlag extends z5.a_2 {

    public static SessionsCpuCaptureFrequencyBackgroundFlag instance;

    @Override
    public String w() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public String x() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }
}
