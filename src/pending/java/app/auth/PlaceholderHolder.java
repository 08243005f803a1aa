/*
 * Holds one shared d_2, built at class load around the PlaceholderComposable singleton.
 */
package app.auth;

import k1.d_2;

public abstract class PlaceholderHolder {
    public static final d_2 placeholderContent;

    static {
        final PlaceholderComposable instance = PlaceholderComposable.instance;
        placeholderContent = new d_2(instance, false, -1027231418);
    }
}
