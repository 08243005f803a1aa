package app.di;

/**
 * Holds a single SwitchingProvider.
 */
public final class ScopedFactoryM {
    public final SwitchingProvider factory;

    public ScopedFactoryM(SwitchingProvider factory) {
        this.factory = factory;
    }
}
