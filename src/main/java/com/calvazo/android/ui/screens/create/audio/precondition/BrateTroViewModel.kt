/*
 * Tracks which audio preconditions are met and reports when all of them are. At start it loads
 * each precondition's status through the use case. It also watches state and calls
 * onAllPreconditionsComplete whenever every precondition of the flow is marked true. Screen events
 * either open the terms dialog, ask the screen for the microphone permission, or record a granted
 * permission. Accepting the dialog writes a preference and marks consent true.
 */
package com.calvazo.android.ui.screens.create.audio.precondition

import app.core2.PrefsDataStoreManager as UserPrefsDataStoreManager
import flow.DialogSpec as TopLevelErrorDialog
import flow.Button as TopLevelErrorDialogButton
import flow.TopLevelErrorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseStore as MviController
import app.mvi.StoreFactory as MviProcessorFactory
import preconditions.Precondition as AudioPrecondition
import preconditions.PreconditionFlow as AudioPreconditionFlow
import ui.model2.StringResource
import androidx.datastore.preferences.core.edit
import app.core2.PreferenceKeys
import app.core2.PreferencesHolder
import permissions.GetPreconditionStatusUseCase

/**
 * BrateTroViewModel - MVI controller for the preconditions of audio recording
 *
 * **MVI Architecture Flow:**
 * 1. **View** receives [BrateTroState] and renders UI
 * 2. **View** sends [BrateTroEvent] for user actions
 * 3. **ViewModel** processes events in [reduce] and returns new state
 * 4. **View** executes [BrateTroEffect] for one-time actions
 *
 * **Preconditions:**
 *
 * 1. **Recording Permission** - microphone permission for audio recording
 * 2. **Training Data Consent** - Terms of Service acceptance
 */
class BrateTroViewModel(
    coroutineScope: CoroutineScope,
    private val flow: AudioPreconditionFlow,
    private val onAllPreconditionsComplete: () -> Unit,
    processorFactory: MviProcessorFactory,
    private val userPrefsDataStoreManager: UserPrefsDataStoreManager,
    private val topLevelErrorManager: TopLevelErrorManager,
    private val getPreconditionStatusUseCase: GetPreconditionStatusUseCase
) : MviController<BrateTroState, BrateTroEvent, BrateTroEffect>(
    initialState = BrateTroState(flow, flow.preconditions, emptyMap()),
    processorFactory = processorFactory,
    coroutineScope = coroutineScope
) {

    init {
        scope.launch {
            // Example: the load returns {RecordingPermission=false, TrainingDataConsent=false}
            // while state already holds {RecordingPermission=true}. The right-hand map of + wins,
            // giving RecordingPermission=true and TrainingDataConsent=false.
            val preconditionStates = getPreconditionStatusUseCase(flow.preconditions)
            // Merges the loaded map, keeping any acceptance recorded before this load returns.
            updateState { it.copy(preconditionStates = preconditionStates + it.preconditionStates.filterValues { accepted -> accepted }) }
        }
        // A precondition missing from the map counts as unmet, since null is not true. With an
        // empty precondition list, all() is true, so the callback runs on the first state.
        state.onEach { viewState ->
            if (flow.preconditions.all { viewState.preconditionStates[it] == true }) {
                onAllPreconditionsComplete()
            }
        }.launchIn(scope)
    }


    /**
     * Only OnRecordingPermissionAccepted returns a changed state. The other events return the
     * state unchanged and act through the dialog or an effect.
     */
    override suspend fun process(
        state: BrateTroState,
        event: BrateTroEvent,
        emit: suspend (BrateTroEffect) -> Unit
    ): BrateTroState {
        return when (event) {
            is BrateTroEvent.OnAcceptPrecondition -> state.also {
                when (event.precondition) {
                    // Pressing the consent button does not mark consent accepted; it opens the
                    // same dialog as the terms link.
                    AudioPrecondition.TrainingDataConsent -> {
                        showErrorDialog()
                    }
                    AudioPrecondition.RecordingPermission -> {
                        // The screen's HandleEffects answers this effect by launching the
                        // permission request.
                        sendEffect(BrateTroEffect.RequestRecordingPermission)
                    }
                }
            }

            BrateTroEvent.ShowTosDialog -> {
                showErrorDialog()
                state
            }


            BrateTroEvent.OnRecordingPermissionAccepted -> {

                // Adding the pair overwrites any existing RecordingPermission entry, so false
                // becomes true.
                state.copy(preconditionStates = state.preconditionStates +
                    (AudioPrecondition.RecordingPermission to true))
            }
        }
    }

    /**
     * Shows the terms of service dialog through the top level error manager.
     */
    private suspend fun showErrorDialog() {
            // The first button's action does nothing. The second launches in scope, writes 1 under
            // the accepted terms key, and then marks consent true. It requires the manager to also
            // be a PreferencesHolder, otherwise the cast throws. If edit throws, the state update
            // is skipped.
            val dialog = TopLevelErrorDialog(
                title = StringResource(2131886167),
                body = StringResource(2131886165),
                buttons = listOf(
                    TopLevelErrorDialogButton(
                        StringResource(2131886166),
                        {}
                    ),
                    TopLevelErrorDialogButton(
                        StringResource(2131886164),
                        { scope.launch {
                            (userPrefsDataStoreManager as PreferencesHolder).dataStore.edit { it[PreferenceKeys.acceptedAudioUploadTermsVersionKey] = 1 }
                            // This state change is what lets the watcher in init see consent as
                            // met.
                            updateState { it.copy(preconditionStates = it.preconditionStates + (AudioPrecondition.TrainingDataConsent to true)) }
                        } }
                    )
                )
            )

            // The dialog goes to the top level error manager instead of being emitted as a screen
            // effect.
            topLevelErrorManager.collect(dialog)
        }
}
