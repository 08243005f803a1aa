/*
 * Builds audio recording screen view models. The two caller arguments pass straight through, while
 * the store factory and recording repository come from the components and a new AudioRecorder is
 * made on the application context.
 */
package app.di;

import android.content.Context;

import app.callback.RecordingCallback;

import app.playback.AudioRecorder;

import app.recording.RecordingRepository;

import app.screen.ScreenHost;

import app.mvi.StoreFactory;

import app.util.FlowUtils;

import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenViewModel;

public final class AudioRecordingScreenFactory {
    public final SwitchingProvider component;

    public AudioRecordingScreenFactory(SwitchingProvider component) {
        this.component = component;
    }

    public final AudioRecordScreenViewModel createAudioRecordingScreen(ScreenHost enqueueUploads, RecordingCallback bulkEnqueueUpload) {
        SwitchingProvider sp = this.component;
        // Entry 1 of the view-model component, the same store factory the other screen factories
        // use.
        StoreFactory storeFactory = (StoreFactory) sp.viewModelComponent.factory1.get();
        RecordingRepository recordingRepository = (RecordingRepository) sp.appComponent.getRecordingRepositoryProvider().get();
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(sp.appComponent.getApplicationContextModule());
        FlowUtils.checkNotNull(context);
        // A new recorder on every call, so recorders are not shared between screens built here.
        AudioRecorder audioRecorder = new AudioRecorder(context);
        return new AudioRecordScreenViewModel(enqueueUploads, bulkEnqueueUpload, storeFactory, recordingRepository, audioRecorder);
    }
}
