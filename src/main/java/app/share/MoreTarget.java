/*
 * A share target named more whose equality is by class alone, with a constant hash that fits that
 * rule.
 */
package app.share;

public final class MoreTarget extends ShareTarget {
    public static final MoreTarget more = new MoreTarget("more");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MoreTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1663419130;
    }

    @Override
    public final String toString() {
        // Label used for display; the name passed to ShareTarget is lowercase more.
        return "More";
    }

    public MoreTarget(String name) {
        super(name);
    }
}
