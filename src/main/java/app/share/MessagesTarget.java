/*
 * A share target named messages; equals returns true for any MessagesTarget, keeping equality
 * consistent with the fixed hash code.
 */
package app.share;

public final class MessagesTarget extends ShareTarget {
    public static final MessagesTarget messages = new MessagesTarget("messages");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessagesTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -311311747;
    }

    @Override
    public final String toString() {
        return "Messages";
    }

    public MessagesTarget(String name) {
        // Extra instances built with another name still compare equal to the shared messages
        // instance.
        super(name);
    }
}
