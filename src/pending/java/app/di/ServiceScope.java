package app.di;

import app.component.ComponentMarker;

import app.di2.RetainedComponentEntryPoint;
import app.di2.RetainedLifecycleEntryPoint;

import app.inject.GetAudioWaveformUseCase;
import app.inject.ValueProvider;

/**
 * Scope holding a memoized RetainedLifecycleHolder provider, so every caller of this scope shares
 * one holder.
 */
public final class ServiceScope implements RetainedComponentEntryPoint, RetainedLifecycleEntryPoint, ComponentMarker {
    public final AppComponent parent;
    public final ValueProvider provider;
    /**
     * A reference to this same object, held in a field.
     */
    public final ServiceScope selfRef = this;

    public ServiceScope(AppComponent parent) {
        this.parent = parent;
        this.provider = GetAudioWaveformUseCase.memoize(new SingletonProvider());
    }
}
