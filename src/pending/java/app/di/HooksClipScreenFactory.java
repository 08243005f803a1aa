package app.di;

import app.hooks.LocalHookData;

import app.playback.MediaStateHolder;

import app.screen.ScreenHost;

import app.mvi.StoreFactory;

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;

/**
 * Assisted factory for the clip player view model. It is also handed to the hooks feed view model.
 */
public final class HooksClipScreenFactory {
    public final SwitchingProvider component;

    public HooksClipScreenFactory(SwitchingProvider component) {
        this.component = component;
    }

    /**
     * The share-link and gen repositories and the clips-and-gen repository are newly created on
     * each call. The other dependencies come from their providers.
     */
    public final ClipPlayerViewModel createHooksClipScreen(ScreenHost source, LocalHookData listId) {
        SwitchingProvider sp = this.component;
        return new ClipPlayerViewModel(
            source,
            listId,
            (app.experiments.StatsigManager) sp.singletonComponent.statsigManagerProvider.get(),
            (StoreFactory) sp.activityComponent.storeFactoryProvider.get(),
            (app.hooks.feed.ClipSession) sp.singletonComponent.clipSessionProvider.get(),
            ServiceModule.createShareLinkRepository(sp.activityComponent),
            ServiceModule.createGenRepository(sp.activityComponent),
            AppComponent.createClipsAndGenRepository(sp.singletonComponent),
            (MediaStateHolder) sp.singletonComponent.mediaStateHolderProvider.get()
        );
    }
}
