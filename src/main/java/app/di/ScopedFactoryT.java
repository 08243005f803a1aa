/*
 * Builds a new shortcut carousel view model on each invoke. It combines the caller's scope with
 * the view-model component's store factory and the app component's hooks repository, feed settings
 * and session config.
 */
package app.di;

import app.feed.FeedSettings;
import app.mvi.StoreFactory;
import app.session.config.SessionConfigRepository;
import com.calvazo.android.ui.screens.hooks.home.ShortcutCarouselViewModelAssistedFactory;
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselViewModel;
import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory for the hooks tab's shortcut carousel: the owner's scope, the rest from the graph.
 */
public final class ScopedFactoryT implements ShortcutCarouselViewModelAssistedFactory {
    public final SwitchingProvider factory;

    public ScopedFactoryT(SwitchingProvider factory) {
        this.factory = factory;
    }

    @Override
    public ShortcutCarouselViewModel invoke(CoroutineScope scope) {
        // The casts depend on what the providers actually bind; a wrong binding surfaces as
        // ClassCastException at this call.
        SwitchingProvider sp = this.factory;
        return new ShortcutCarouselViewModel(
            scope,
            (StoreFactory) sp.viewModelComponent.factory1.get(),
            AppComponent.hooksRepository(sp.appComponent),
            (FeedSettings) sp.appComponent.getFeedSettingsProvider().get(),
            (SessionConfigRepository) sp.appComponent.getSessionConfigRepositoryProvider().get()
        );
    }
}
