/*
 * Maps an animation fraction to an eased progress value through one method.
 */
package app.animation;

public interface Easing {
    public float ease(float fraction);
}
