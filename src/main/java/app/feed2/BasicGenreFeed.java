/*
 * Immutable LoadSource keyed by one page number; equals, hashCode and toString all depend on page
 * alone, so two BasicGenreFeed objects with the same page match as map keys.
 */
package app.feed2;

public final class BasicGenreFeed implements LoadSource {
    public final int page;

    public BasicGenreFeed(int i) {
        this.page = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check means a StandardFeed with the same page never equals a
        // BasicGenreFeed.
        if (!(obj instanceof BasicGenreFeed)) {
            return false;
        }
        return this.page == ((BasicGenreFeed) obj).page;
    }

    public final int hashCode() {
        return Integer.hashCode(this.page);
    }

    public final String toString() {
        return new StringBuilder("BasicGenreFeed(page=").append(this.page).append(")").toString();
    }
}
