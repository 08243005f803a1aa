/*
 * A share target named facebook; equals checks only the class, so any two FacebookTarget objects
 * are equal and hash alike.
 */
package app.share;

public final class FacebookTarget extends ShareTarget {
    public static final FacebookTarget facebook = new FacebookTarget("facebook");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FacebookTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 647912439;
    }

    @Override
    public final String toString() {
        return "Facebook";
    }

    public FacebookTarget(String name) {
        // The name is kept on ShareTarget but plays no part in equality.
        super(name);
    }
}
