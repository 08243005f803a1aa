/*
 * Holds the SwitchingProvider it was built with in one final field.
 */
package app.di;

public final class ScopedFactoryK {
    public final SwitchingProvider factory;

    public ScopedFactoryK(SwitchingProvider factory) {
        this.factory = factory;
    }
}
