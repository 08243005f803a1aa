/*
 * Assisted factory for the user hooks view model. The caller's scope, the profile handle and the
 * isSelf flag pass straight through, while the store factory, hooks repository and feed settings
 * come from the components in the SwitchingProvider.
 */
package app.di;

import app.feed.FeedSettings;
import app.mvi.StoreFactory;
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedFactoryJ implements UserHooksViewModel.Factory {
    public final SwitchingProvider factory;

    public ScopedFactoryJ(SwitchingProvider factory) {
        this.factory = factory;
    }

    /** Builds a profile's hooks section in the caller's scope, from the view-model and app components. */
    @Override
    public UserHooksViewModel create(CoroutineScope scope, String handle, boolean isSelf) {
        SwitchingProvider sp = this.factory;
        return new UserHooksViewModel(
            scope,
            handle,
            isSelf,
            (StoreFactory) sp.viewModelComponent.factory1.get(),
            AppComponent.hooksRepository(sp.appComponent),
            (FeedSettings) sp.appComponent.getFeedSettingsProvider().get()
        );
    }
}
