/*
 * Holds one mutable on/off switch and has no behavior of its own.
 */
package app.settings;

public final class FeatureFlags {

    public boolean enabled;
}
