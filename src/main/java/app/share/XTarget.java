/*
 * A share target named x, equal to any other XTarget since equals checks class alone.
 */
package app.share;

public final class XTarget extends ShareTarget {
    public static final XTarget x = new XTarget("x");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1412088935;
    }

    @Override
    public final String toString() {
        // Display label, the same letter as the stored name but in upper case.
        return "X";
    }

    public XTarget(String name) {
        super(name);
    }
}
