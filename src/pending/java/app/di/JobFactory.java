package app.di;

import app.component.ComponentMarker;

import app.playback.PlaybackServiceInjector;

/**
 * Component that holds a reference to the AppComponent.
 */
public final class JobFactory implements PlaybackServiceInjector, ComponentMarker {
    public final AppComponent scope;

    public JobFactory(AppComponent component) {
        this.scope = component;
    }
}
