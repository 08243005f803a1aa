/*
 * Subclass of z5.a_2 that supplies two fixed keys for session sampling: a dotted one from w() and
 * an underscore one from x().
 */
package app.perf.config;

public final class SessionSamplingRateFlag extends z5.a_2 {

    public static SessionSamplingRateFlag instance;

    @Override
    public String w() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public String x() {
        return "sessions_sampling_percentage";
    }
}
