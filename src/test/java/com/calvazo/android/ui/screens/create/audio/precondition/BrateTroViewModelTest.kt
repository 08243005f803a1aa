/*
 * Checks BrateTroViewModel's precondition flows for recording and upload, using Robolectric's
 * granted permissions and a temporary preferences store. Each view model gets a main-thread scope,
 * a completion callback that counts its calls, and a TopLevelErrorManager whose collect stores
 * dialogs for the test to press. Both view models in the test share one prefs holder, so an
 * acceptance stored through the first is seen by the second. The local await idles the main looper
 * between checks.
 */
package com.calvazo.android.ui.screens.create.audio.precondition

import android.Manifest
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.statsig.StatsigManager
import flow.DialogSpec
import flow.TopLevelErrorManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.GetPreconditionStatusUseCase
import preconditions.Precondition
import preconditions.PreconditionFlow

@RunWith(RobolectricTestRunner::class)
class BrateTroViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The temp file only reserves a unique name and is deleted at once, so the store starts empty.
     */
    private val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
    private val dialogs = mutableListOf<DialogSpec>()
    private var completions = 0

    /**
     * 300 rounds of 10 ms is at least about 3 s, a tenth of SheetRig.await's limit.
     */
    private fun await(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition never met")
    }

    private fun viewModel(flow: PreconditionFlow) = BrateTroViewModel(
        CoroutineScope(Dispatchers.Main), flow, { completions++ },
        StoreFactory(NoAnalytics, StatsigManager(context, EnvironmentHolder(prefs))), prefs,
        object : TopLevelErrorManager {
            // Nothing is emitted on errors; the view model's dialogs reach the test only through
            // collect.
            override val errors = MutableSharedFlow<DialogSpec>()
            override suspend fun collect(dialogSpec: DialogSpec) { dialogs += dialogSpec }
        },
        GetPreconditionStatusUseCase(context, prefs.dataStore),
    )

    @Test
    fun recordingNeedsTheMicrophoneAndTheUploadTerms() {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val record = viewModel(PreconditionFlow.Record)
        // The record flow has two preconditions, the microphone permission and the upload terms.
        await { record.state.value.preconditionStates.size == 2 }
        // The permission was granted, so it shows true; the terms are not yet accepted, so they
        // show false.
        assertEquals(listOf(true, false), record.state.value.preconditionItems.map { it.isAccepted })
        assertEquals(0, completions)

        // Accepting the terms goes through the terms dialog; its second button accepts.
        record.dispatch(BrateTroEvent.OnAcceptPrecondition(Precondition.TrainingDataConsent))
        await { dialogs.size == 1 }
        // The dialog's second button is pressed with a null argument.
        dialogs[0].buttons[1].onClick(null)
        // The completion callback runs once no precondition is left unmet.
        await { completions > 0 }

        // The acceptance is stored, so an upload starts with nothing left to ask.
        val upload = viewModel(PreconditionFlow.Upload)
        await { upload.state.value.preconditionStates.isNotEmpty() }
        // The upload flow has only the terms, already true because the shared prefs hold the
        // stored acceptance.
        assertEquals(listOf(true), upload.state.value.preconditionItems.map { it.isAccepted })
    }

    /**
     * Every tracking method does nothing, and playbackState keeps its first value.
     */
    private object NoAnalytics : AnalyticsManager {
        override val playbackState = MutableStateFlow(PlaybackAnalyticsState("", null, null, null))
        override fun onApplicationStart(appLifecycleManager: AppLifecycleManager) = Unit
        override fun trackEvent(name: String, screen: String, method: String?, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackEffect(name: String, screen: String, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackScreenVisit(screenName: String?) = Unit
        override fun trackGenerationFailure(error: String) = Unit
    }
}
