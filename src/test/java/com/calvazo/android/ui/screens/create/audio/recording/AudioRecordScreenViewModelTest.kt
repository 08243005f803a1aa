/*
 * Drives the record screen's view model end to end under Robolectric with a real AudioRecorder.
 * The test starts a take, waits until the recorder has written PCM samples to the cache, ends the
 * take and checks what reaches the hand-over callback. Between checks, await pumps the main
 * looper, so work the view model posts there can run while the recorder fills its file. The last
 * checks compare the WAV file kept in state with the raw PCM file byte for byte after the 44-byte
 * header.
 */
package com.calvazo.android.ui.screens.create.audio.recording

import android.Manifest
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.billing.SubscriptionStatusUpdater
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.playback.AudioRecorder
import app.statsig.StatsigManager
import audio.waveform.Waveform
import com.calvazo.android.common_networking.remote.billing.BillingService
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.model.Audio
import ui.model.UiModelAudioOrigin

@RunWith(RobolectricTestRunner::class)
class AudioRecordScreenViewModelTest {
    /**
     * Polls up to 3000 times, idling the main looper before each check and sleeping 10 ms after a
     * miss. That gives a condition about 30 s of sleep, plus looper time, before the
     * AssertionError.
     */
    private fun await(condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition never met")
    }

    @Test
    fun endingARecordingHandsOverTheRecordedWavFile() {
        val context = RuntimeEnvironment.getApplication()
        // Granted up front because recording audio is a runtime permission on Android.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The temp file is deleted at once, so the DataStore gets a unique path with no data in it
        // yet.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("rec", ".preferences_pb").apply { delete() } })
        // Billing is not asked here: the sheet only follows the subscription flag (unpaid: one minute).
        val billing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingService::class.java)) { _, _, _ -> error("not called") } as BillingService
        val recorder = AudioRecorder(context)
        val recorded = mutableListOf<Pair<Audio, Waveform>>()
        val scope = MainScope()
        // The second argument is the hand-over callback; it keeps each audio and waveform so the
        // test can see what a finished take produced.
        val viewModel = AudioRecordScreenViewModel(scope, { audio, waveform -> recorded += audio to waveform },
            StoreFactory(NoAnalytics, StatsigManager(context, EnvironmentHolder(prefs))), SubscriptionStatusUpdater(billing), recorder)

        viewModel.dispatch(AudioRecordScreenEvent.OnStartRecordClick)
        val pcm = File(context.cacheDir, "audio_record.pcm")
        // Ending only after the PCM file has bytes means the WAV comparison below covers real
        // samples, not an empty take.
        await { recorder.recording && pcm.length() > 0 }
        viewModel.dispatch(AudioRecordScreenEvent.OnEndRecordClick)
        await { recorded.isNotEmpty() }
        val file = viewModel.state.value.recordingFile
        // The URI handed over must point at the same file that the state holds.
        assertEquals(Uri.fromFile(file), recorded.single().first.uri)
        assertEquals(UiModelAudioOrigin.CreateSnippet, recorded.single().first.origin)
        // A stopped take can be followed by another.
        assertFalse(viewModel.state.value.isRecording)
        // The recorder ends its loop and writes the WAV header in front of the samples.
        await { !recorder.recording && file.length() == 44 + pcm.length() }
        // The microphone is stopped and released once the recording ends.
        assertEquals(null, recorder.audioRecord)
        val wav = file.readBytes()
        assertEquals("RIFF", String(wav.copyOf(4)))
        assertArrayEquals(pcm.readBytes(), wav.copyOfRange(44, wav.size))
        // Cancelling the scope stops the view model's coroutines so none of them outlive the test.
        scope.cancel()
    }

    /**
     * Every tracking call does nothing and playbackState keeps its first value, so StoreFactory
     * can be built without real analytics.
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
