/*
 * A share target named whatsapp; any two WhatsAppTarget objects are equal because equals checks
 * only the class.
 */
package app.share;

public final class WhatsAppTarget extends ShareTarget {
    public static final WhatsAppTarget whatsApp = new WhatsAppTarget("whatsapp");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhatsAppTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so equal instances, which here means all instances, hash alike.
        return 2085532323;
    }

    @Override
    public final String toString() {
        return "WhatsApp";
    }

    public WhatsAppTarget(String name) {
        super(name);
    }
}
