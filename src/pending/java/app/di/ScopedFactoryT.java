package app.di;

public final class ScopedFactoryT {
    public final SwitchingProvider factory;

    public ScopedFactoryT(SwitchingProvider factory) {
        this.factory = factory;
    }
}
