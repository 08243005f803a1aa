/*
 * A share target named copy-link; equality depends on class alone, so all instances are equal and
 * share one constant hash.
 */
package app.share;

public final class CopyLinkTarget extends ShareTarget {
    public static final CopyLinkTarget copyLink = new CopyLinkTarget("copy-link");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CopyLinkTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1663717082;
    }

    @Override
    public final String toString() {
        // The display label differs from the stored name, which stays copy-link.
        return "Copy";
    }

    public CopyLinkTarget(String name) {
        super(name);
    }
}
