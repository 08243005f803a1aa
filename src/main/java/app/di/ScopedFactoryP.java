/*
 * Holds the SwitchingProvider given at construction in a final field.
 */
package app.di;

public final class ScopedFactoryP {
    public final SwitchingProvider factory;

    public ScopedFactoryP(SwitchingProvider factory) {
        this.factory = factory;
    }
}
