/*
 * Keeps the SwitchingProvider passed to its constructor; no methods.
 */
package app.di;

public final class ScopedFactoryL {
    public final SwitchingProvider factory;

    public ScopedFactoryL(SwitchingProvider factory) {
        this.factory = factory;
    }
}
