/*
 * A share target named instagram, compared by class alone so every InstagramTarget equals every
 * other and hashes to one constant.
 */
package app.share;

public final class InstagramTarget extends ShareTarget {
    public static final InstagramTarget instagram = new InstagramTarget("instagram");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstagramTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 408186017;
    }

    @Override
    public final String toString() {
        // Display label; equality ignores both it and the stored name.
        return "Instagram";
    }

    public InstagramTarget(String name) {
        super(name);
    }
}
