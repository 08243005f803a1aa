/*
 * Base for share destinations, holding the name each subclass passes in.
 */
package app.share;

public abstract class ShareTarget implements SharePlatform2 {
    public final String name;

    public ShareTarget(String name) {
        this.name = name;
    }
}
