package app.di;

import dagger.hilt.internal.GeneratedComponent;

import app.playback.PlaybackServiceInjector;

/**
 * Component that holds a reference to the AppComponent.
 */
public final class JobFactory implements PlaybackServiceInjector, GeneratedComponent {
    public final AppComponent scope;

    public JobFactory(AppComponent component) {
        this.scope = component;
    }
}
