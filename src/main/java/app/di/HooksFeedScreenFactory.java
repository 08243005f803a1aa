/*
 * Implements the hooks feed's assisted factory. Callers pass the scope, the hook target and an
 * int, and the rest of the feed's dependencies are read from the app and view-model components.
 * Among them is the view-model component's entry 28, the clip screen factory, which the feed view
 * model receives alongside the shared store factory from entry 1.
 */
package app.di;

import app.flow.collect.HideCreatorRepository;

import app.mvi.StoreFactory;

import app.ui.compose2.HookTarget;

import kotlinx.coroutines.CoroutineScope;

import profiles.FeedSourceProfiles;

import com.calvazo.android.common_networking.remote.profiles.ProfilesService;
import com.calvazo.android.common_networking.remote.recommendations.RecommendationsService;
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel;
import com.calvazo.android.ui.screens.hooks.home.HooksFeedViewModelAssistedFactory;

public final class HooksFeedScreenFactory implements HooksFeedViewModelAssistedFactory {
    /**
     * Gives access to appComponent and viewModelComponent; it is read on every invoke and never
     * replaced.
     */
    public final SwitchingProvider component;

    public HooksFeedScreenFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public final HooksFeedViewModel invoke(CoroutineScope source, HookTarget hookTarget, int listId) {
        SwitchingProvider sp = this.component;
        // FeedSourceProfiles and HideCreatorRepository are built new on each call around services
        // taken from the app component.
        return new HooksFeedViewModel(
            source,
            hookTarget,
            listId,
            AppComponent.hooksRepository(sp.appComponent),
            new FeedSourceProfiles((ProfilesService) sp.appComponent.getProfilesServiceProvider().get()),
            ServiceModule.createShareLinkRepository(sp.viewModelComponent),
            new HideCreatorRepository((RecommendationsService) sp.appComponent.getRecommendationsServiceProvider().get()),
            (app.session.config.SessionConfigRepository) sp.appComponent.getSessionConfigRepositoryProvider().get(),
            (app.hooks.feed.HookPlayerManager) sp.appComponent.getHookPlayerManagerProvider().get(),
            (app.playback.MediaManager) sp.appComponent.getMediaPlaybackControllerProvider().get(),
            (flow.TopLevelErrorManager) sp.appComponent.getTopLevelErrorManagerProvider().get(),
            (HooksClipScreenFactory) sp.viewModelComponent.factory28.get(),
            (StoreFactory) sp.viewModelComponent.factory1.get(),
            (app.foreground.AppLifecycleManager) sp.appComponent.getAppLifecycleManagerProvider().get(),
            (app.feed.FeedSettings) sp.appComponent.getFeedSettingsProvider().get(),
            sp.appComponent.getStatsigManagerProvider().get(),
            sp.appComponent.getBottomTabBarManagerProvider().get()
        );
    }
}
