/*
 * Creates the audio part of the create-text flow. Given a coroutine scope, it assembles a
 * CreateAudioViewModel from view-model component entries, app component providers and objects
 * built here around the application context. It then connects the view model to the upload
 * repository it was given and returns the view model as a CreateAudioController.
 */
package app.di;

import android.content.Context;
import app.audio.create.AudioUploadResultsKt;
import app.audio.trim.ContentResolverHolder;
import app.audio.trim.GetFileNameFromUriUseCase;
import app.mvi.StoreFactory;
import app.player.PlayerHolder;
import app.player.SimplePlayerProvider;
import audioduration.GetAudioDurationUseCase;
import com.calvazo.android.common_data.upload.UploadsRepository;
import com.calvazo.android.ui.screens.create.audio.CreateAudioController;
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import di.AudioEditControllerFactory;
import di.AudioExtendTaskControllerFactory;
import di.AudioRecordControllerFactory;
import di.BrateTroControllerFactory;
import injection.CreateAudioControllerFactory;
import kotlinx.coroutines.CoroutineScope;
import permissions.GetPreconditionStatusUseCase;

public final class ScopedFactoryM implements CreateAudioControllerFactory {
    public final SwitchingProvider factory;

    public ScopedFactoryM(SwitchingProvider factory) {
        this.factory = factory;
    }

    /**
     * Builds the text form's audio part in the form's scope; its controller factories are the
     * view-model component's ids 13, 14, 17 and 18.
     */
    @Override
    public CreateAudioController create(CoroutineScope coroutineScope) {
        SwitchingProvider sp = this.factory;
        ServiceModule vm = sp.viewModelComponent;
        AppComponent app = sp.appComponent;
        // Application context from the app component's context module; the upload repository,
        // player, precondition and duration use cases are all built around it.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.getApplicationContextModule());
        // The same instance is passed both to the view model and to followUploadResults below.
        UploadsRepository uploads = new UploadsRepository(context);
        // The constructor's argument order is fixed; entries 13, 14, 15, 17 and 18 are cast to the
        // expected types, so a mismatched entry fails here with ClassCastException.
        CreateAudioViewModel viewModel = new CreateAudioViewModel(
            coroutineScope,
            (StoreFactory) vm.factory1.get(),
            app.getStatsigManagerProvider().get(),
            (AudioRecordControllerFactory) vm.factory13.get(),
            (AudioEditControllerFactory) vm.factory14.get(),
            uploads,
            AppComponent.clipsAndGenRepository(app),
            app.getGenServiceProvider().get(),
            new PlayerHolder(new SimplePlayerProvider(context)),
            new GetFileNameFromUriUseCase((ContentResolverHolder) vm.factory15.get()),
            context.getResources(),
            app.getTopLevelErrorManagerProvider().get(),
            (BrateTroControllerFactory) vm.factory17.get(),
            new GetPreconditionStatusUseCase(context, app.getPrefsDataStoreProvider().get()),
            (AudioExtendTaskControllerFactory) vm.factory18.get(),
            app.getSubscriptionStatusUpdaterProvider().get(),
            new GetAudioDurationUseCase(context)
        );
        // The upload's progress, clip and failure reach the part's state.
        AudioUploadResultsKt.followUploadResults(viewModel, uploads);
        // The view model is returned only after followUploadResults has been called on it.
        return viewModel;
    }
}
