/*
 * Immutable LoadSource holding a page number; equality, hash and text depend on page alone, e.g.
 * page 3 prints as StandardFeed(page=3).
 */
package app.feed2;

public final class StandardFeed implements LoadSource {
    public final int page;

    public StandardFeed(int i) {
        this.page = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check rejects every other LoadSource type, even one carrying an equal
        // page.
        if (!(obj instanceof StandardFeed)) {
            return false;
        }
        return this.page == ((StandardFeed) obj).page;
    }

    public final int hashCode() {
        return Integer.hashCode(this.page);
    }

    public final String toString() {
        return new StringBuilder("StandardFeed(page=").append(this.page).append(")").toString();
    }
}
