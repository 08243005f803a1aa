/*
 * Subclass of z5.a_2 that supplies the foreground CPU capture frequency setting under two fixed
 * keys: the dotted form from w() and the underscore form from x().
 */
package app.perf.config;

public final class SessionsCpuCaptureFrequencyForegroundFlag extends z5.a_2 {

    public static SessionsCpuCaptureFrequencyForegroundFlag instance;

    @Override
    public String w() {return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";}

    @Override
    public String x() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
}
