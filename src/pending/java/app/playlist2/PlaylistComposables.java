/*
 * Holds two static k1.d_2 objects, built once when the class loads, that wrap
 * IconContentLambda.Instance and LazyLoadingItem.INSTANCE.
 */
package app.playlist2;

public abstract class PlaylistComposables {
    public static final k1.d_2 primaryLambda = new k1.d_2(IconContentLambda.Instance, false, 1174557951);
    public static final k1.d_2 secondaryLambda = new k1.d_2(LazyLoadingItem.INSTANCE, false, -1932906494);
}
