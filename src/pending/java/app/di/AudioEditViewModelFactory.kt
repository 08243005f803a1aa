/*
 * Assembles an AudioEditViewModel from the caller's arguments, from parts taken from the
 * view-model component (store factory, waveform use case, analytics) and from objects it builds
 * itself with a context read from the singleton component (an audio player and a WavTrimmer).
 */
package app.di

import Ze.TimeLimits
import app.animation.Waveform
import app.compat.SupportHelper
import app.mvi.StoreFactory
import audio.WavTrimmer
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditViewModel
import ui.model.Audio

class AudioEditViewModelFactory(val component: SwitchingProvider) {

    /**
     * Each call builds its own WavTrimmer and SupportHelper. Arguments reach the view model by
     * position, so their order must track its constructor.
     */
    fun createViewModel(scope: rf.c_2, handle: Audio, timeLimits: Waveform, audio: TimeLimits, onEditCancelled: Function0<Unit>, onEditComplete: Function2<String, String, Unit>, ): AudioEditViewModel {
        val welcomeState = component.viewModelComponent
        val storeFactory = welcomeState.storeFactoryProvider.get() as StoreFactory
        val context = component.singletonComponent.contextHelper.context
        a.a_2.g(context)

        val audioPlayer = L3.p_2(context).a()
        val context2 = welcomeState.singletonComponent.contextHelper.context
        a.a_2.g(context2)
        val getAudioWaveformUseCase = Be.a_2.a(welcomeState.waveformUseCaseProvider)
        val supportHelper = SupportHelper()
        val wavTrimmer = WavTrimmer(context2, getAudioWaveformUseCase, supportHelper)
        val analytics = Be.a_2.a(welcomeState.analyticsProvider)

        return AudioEditViewModel(storeFactory, scope, handle, timeLimits, audio, onEditCancelled, onEditComplete, audioPlayer, wavTrimmer, analytics)
    }
}
