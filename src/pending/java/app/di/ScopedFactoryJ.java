package app.di;

/**
 * Holds a single SwitchingProvider.
 */
public final class ScopedFactoryJ {
    public final SwitchingProvider factory;

    public ScopedFactoryJ(SwitchingProvider factory) {
        this.factory = factory;
    }
}
