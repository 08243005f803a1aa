package app.di;

public final class ScopedFactoryU {
    public final SwitchingProvider factory;

    public ScopedFactoryU(SwitchingProvider factory) {
        this.factory = factory;
    }
}
