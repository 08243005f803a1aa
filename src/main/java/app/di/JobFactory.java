/*
 * Injects the playback media library service: its one method hands the service the media session
 * holder from the application component it wraps.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import app.playback.PlaybackServiceInjector;

import com.calvazo.android.media.PlaybackMediaLibraryService;

public final class JobFactory implements PlaybackServiceInjector, GeneratedComponent {
    public final AppComponent scope;

    public JobFactory(AppComponent component) {
        this.scope = component;
    }

    @Override
    public final void injectPlaybackMediaLibraryService(PlaybackMediaLibraryService service) {
        service.setMediaSessionHolder(scope.getMediaSessionHolderProvider().get());
    }
}
