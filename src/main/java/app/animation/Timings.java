/*
 * Holds shared spacing constants. The default padding is defined as the default spacing, so both
 * equal 2.
 */
package app.animation;

public abstract class Timings {
    public static final float defaultSpacing = 2;
    public static final float defaultPadding = defaultSpacing;
}
