/*
 * Immutable pixel count: equality and hash depend only on px, so PixelsValue(4) equals any other
 * PixelsValue(4), and its text is Pixels(px=4).
 */
package app.size;

public final class PixelsValue implements GenerationCall {
    public final int px;

    public PixelsValue(int px) {
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof PixelsValue)
                && this.px == ((PixelsValue) other).px;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns px itself.
        return Integer.hashCode(px);
    }

    @Override
    public String toString() {
        return "Pixels(px=" + px + ")";
    }
}
