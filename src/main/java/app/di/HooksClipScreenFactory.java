/*
 * Creates clip player view models for the hooks screens. The caller supplies the coroutine scope
 * and the hook's local data, and every other dependency comes from the app and view-model
 * components held by the SwitchingProvider.
 */
package app.di;

import app.hooks.LocalHookData;

import app.playback.MediaStateHolder;

import kotlinx.coroutines.CoroutineScope;

import app.mvi.StoreFactory;

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;

public final class HooksClipScreenFactory {
    public final SwitchingProvider component;

    public HooksClipScreenFactory(SwitchingProvider component) {
        this.component = component;
    }

    /**
     * Returns a new view model per call; the repositories made through ServiceModule and
     * AppComponent helpers are requested on each call, and the store factory is the view-model
     * component's entry 1.
     */
    public final ClipPlayerViewModel createHooksClipScreen(CoroutineScope source, LocalHookData listId) {
        SwitchingProvider sp = this.component;
        return new ClipPlayerViewModel(
            source,
            listId,
            sp.appComponent.getStatsigManagerProvider().get(),
            (StoreFactory) sp.viewModelComponent.factory1.get(),
            (app.hooks.feed.ClipSession) sp.appComponent.getClipSessionProvider().get(),
            ServiceModule.createShareLinkRepository(sp.viewModelComponent),
            ServiceModule.createClipReactionRepository(sp.viewModelComponent),
            AppComponent.clipsAndGenRepository(sp.appComponent),
            (MediaStateHolder) sp.appComponent.getMediaStateHolderProvider().get()
        );
    }
}
