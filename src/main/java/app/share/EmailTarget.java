/*
 * A share target named email whose equals accepts any EmailTarget regardless of name, matching its
 * constant hash code.
 */
package app.share;

public final class EmailTarget extends ShareTarget {
    public static final EmailTarget email = new EmailTarget("email");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -33849333;
    }

    @Override
    public final String toString() {
        // The label shown to users; the stored name stays lowercase email.
        return "Email";
    }

    public EmailTarget(String name) {
        super(name);
    }
}
