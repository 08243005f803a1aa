/*
 * Exponential ease-out curve; a fraction of 0.5 gives 1 - e^-2 ≈ 0.865.
 */
package app.animation;

public final class ExpEaseOut implements Easing {
    public static final ExpEaseOut INSTANCE = new ExpEaseOut();

    @Override
    public final float ease(float fraction) {
        // abs makes a negative fraction ease like its positive mirror. The result rises toward 1
        // but never reaches it.
        return 1.0F - (float) Math.exp(-4 * Math.abs(fraction));
    }
}
