/*
 * Immutable pair of long bounds with value equality: two instances are equal exactly when both
 * startTime and endTime match, and hashCode mixes the same two fields so equal intervals hash
 * alike.
 */
package app.analytics;

public final class Interval {
    public final long startTime;
    public final long endTime;

    public Interval(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interval)) {
            return false;
        }
        return this.startTime == ((Interval) other).startTime && this.endTime == ((Interval) other).endTime;
    }

    @Override
    public final int hashCode() {
        // For Interval(1, 2) this gives 1 * 31 + 2 = 33.
        return (Long.hashCode(startTime) * 31) + Long.hashCode(endTime);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        long l = this.startTime;
        String str3 = ", ";
        String str2 = ")";
        // Produces text such as Interval(startTime=1, endTime=2).
        return stringBuilder.append("Interval(startTime=").append(l).append(str3).append("endTime=").append(this.endTime).append(str2).toString();
    }
}
