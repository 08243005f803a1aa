/*
 * Lazily builds a JobFactory for one media library service from the application-level
 * AppComponent, fetched through the AppInjectorExtra entry point, and hands back that same
 * instance on later calls.
 */
package app.di2;

import app.di.AppComponent;
import app.di.JobFactory;

import android.app.Application;

import dagger.hilt.EntryPoints;
import com.calvazo.android.media.PlaybackMediaLibraryService;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ServiceComponentProvider implements GeneratedComponentManager<Object> {
	public final PlaybackMediaLibraryService service;
	public JobFactory component;

	public ServiceComponentProvider(PlaybackMediaLibraryService service) {
		this.service = service;
	}

	@Override
	public final Object generatedComponent() {
		// Created once per service instance, on first access
		if (component == null) {
			Application application = service.getApplication();
			// Entry points can only be read from an application that manages a generated
			// component; any other application type is rejected with an IllegalStateException
			// naming its class.
			if (application instanceof GeneratedComponentManager) {
				AppComponent appComponent = ((AppComponent) EntryPoints.get(application, AppInjectorExtra.class)).getAppComponent();
				component = new JobFactory(appComponent);
			} else {
				throw new IllegalStateException(
					"Hilt service must be attached to an @HiltAndroidApp Application. Found: "
						+ application.getClass()
				);
			}
		}
		return component;
	}
}
