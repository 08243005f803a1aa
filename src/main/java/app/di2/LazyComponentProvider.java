package app.di2;

import app.di.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.AppComponentBuilder;

/**
 * Builds the application component lazily, exactly once, even with concurrent callers.
 */
public final class LazyComponentProvider implements GeneratedComponentManager<Object> {
	public final AppComponentBuilder builder;
	public final Object lock = new Object();

	public volatile AppComponent component; // volatile ensures visibility across threads

	public LazyComponentProvider(AppComponentBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final Object generatedComponent() {
		// First check: no lock (fast path)
		if (component == null) {
			// Second check: with lock (ensures single creation)
			synchronized (lock) {
				if (component == null) {
					// Assigned under the lock; the volatile field lets lock-free readers see the
					// finished instance.
					component = builder.create();
				}
			}
		}
		return component;
	}
}
