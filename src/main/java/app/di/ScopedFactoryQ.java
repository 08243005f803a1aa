/*
 * Stores one SwitchingProvider from its constructor; nothing more.
 */
package app.di;

public final class ScopedFactoryQ {
    public final SwitchingProvider factory;

    public ScopedFactoryQ(SwitchingProvider factory) {
        this.factory = factory;
    }
}
