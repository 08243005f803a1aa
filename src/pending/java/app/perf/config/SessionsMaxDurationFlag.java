/*
 * Subclass of z5.a_2 that supplies the session maximum duration setting under two keys: a dotted
 * one from w() and an underscore one from x().
 */
package app.perf.config;

public final class SessionsMaxDurationFlag extends z5.a_2 {

    public static SessionsMaxDurationFlag instance;

    @Override
    public String w() {return "com.google.firebase.perf.SessionsMaxDurationMinutes";}

    @Override
    public String x() {
        return "sessions_max_length_minutes";
    }
}
