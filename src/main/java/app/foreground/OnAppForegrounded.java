/*
 * Value type for a foreground event carrying the time since the last foreground. Equality, hash
 * and text all depend on that single long, so two events with the same time compare equal and hash
 * alike.
 */
package app.foreground;

public final class OnAppForegrounded implements ForegroundEvent {
    public final long timeSinceLastForeground;

    public OnAppForegrounded(long timeSinceLastForeground) {
        this.timeSinceLastForeground = timeSinceLastForeground;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAppForegrounded)) {
            return false;
        }
        OnAppForegrounded onAppForegrounded = (OnAppForegrounded) other;
        // Compares the raw long values directly, so events built with the same number are
        // interchangeable as map keys or set members.
        return this.timeSinceLastForeground == onAppForegrounded.timeSinceLastForeground;
    }

    public int hashCode() {
        return Long.hashCode(this.timeSinceLastForeground);
    }

    public String toString() {
        return "OnAppForegrounded(timeSinceLastForeground=" + this.timeSinceLastForeground + ")";
    }
}
