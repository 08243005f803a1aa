/*
 * Holds one ComposableContent, built once at class load, that wraps the NoOpContent singleton for
 * shared use as empty content.
 */
package app.nav;

import app.compose.ComposableContent;

public abstract class HomeDefaults {
    public static final ComposableContent cachedContent;

    static {
        NoOpContent noOpContent = NoOpContent.INSTANCE;
        cachedContent = new ComposableContent(noOpContent, false, -1353912626);
    }
}
