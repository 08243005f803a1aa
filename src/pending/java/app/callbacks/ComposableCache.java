/*
 * Holds four k1.d_2 objects that the static initializer builds once, each from a CacheContent
 * entry, false and a fixed integer.
 */
package app.callbacks;

public abstract class ComposableCache {

    public static final k1.d_2 ALPHA_CACHE;
    public static final k1.d_2 FADE_CACHE;
    public static final k1.d_2 SCALE_CACHE;
    public static final k1.d_2 SLIDE_CACHE;

    static {
        FADE_CACHE = new k1.d_2(CacheContent.FADE, false, -1176223163);
        SLIDE_CACHE = new k1.d_2(CacheContent.SLIDE, false, 798925474);
        SCALE_CACHE = new k1.d_2(CacheContent.SCALE, false, 1872105856);
        ALPHA_CACHE = new k1.d_2(CacheContent.ALPHA, false, -1325477347);
    }
}
