package permission.state;

import text.StringBuilders;

/**
 * Permission status for a refused request that records whether a rationale should be shown. equals
 * and hashCode depend only on that flag, so two Denied values with the same flag are
 * interchangeable.
 */
public final class Denied implements PermissionStatus {
    public final boolean shouldShowRationale;

    public Denied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        if (!(o instanceof Denied)) {
            return false;
        }
        Denied other = (Denied) o;
        return shouldShowRationale == other.shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldShowRationale);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendClosing(new StringBuilder("Denied(shouldShowRationale="), shouldShowRationale, ')');
    }
}
