package app.di;

import app.mvi.StoreFactory;
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel;
import com.calvazo.android.ui.screens.hooks.home.HooksSongSelectViewModelAssistedFactory;
import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory for the hooks create flow's song select: the owner's scope, the rest from the graph.
 */
public final class ScopedFactoryU implements HooksSongSelectViewModelAssistedFactory {
    public final SwitchingProvider factory;

    public ScopedFactoryU(SwitchingProvider factory) {
        this.factory = factory;
    }

    @Override
    public HooksSongSelectViewModel invoke(CoroutineScope scope) {
        SwitchingProvider sp = this.factory;
        return new HooksSongSelectViewModel(
            scope,
            (StoreFactory) sp.viewModelComponent.factory1.get(),
            AppComponent.hooksRepository(sp.appComponent)
        );
    }
}
