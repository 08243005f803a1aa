package com.calvazo.android.ui.screens.create.audio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.flow.SessionViewModel
import app.core2.PreferenceKeys
import app.di.AppComponent
import app.home.CreatePromptComposable
import app.start.AppTestRunner
import app.statsig.FeatureGate
import audio.dependencies
import app.audio.trim.ContentResolverHolder
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.common_data.upload.TestWork
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.statsig.androidsdk.Statsig
import effects.HandleEffects
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * In the create graph (CreatePromptComposable, as kind 14 registers it) the form's audio
 * part (AudioCreateScreen) adds audio: a first-time user accepts the audio terms (precondition
 * sheet, then the terms dialog), the picker's file opens the crop sheet, and Save uploads it
 * through the app's WorkManager (UploadFileAsClipWorker from the app's worker factory) to the
 * backend stand-in, where it becomes the user's clip, which the audio part then shows (Completed).
 * Before that the user records a take (the record sheet): it opens the crop sheet, closed again.
 */
@RunWith(AppTestRunner::class)
class AudioCreateJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    private fun nodes() = SheetRig.nodes()

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The enabled clickable node that reads [label]. */
    private fun clickable(label: String) = nodes().firstOrNull { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)) &&
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    private fun tap(label: String) = SheetRig.await({ clickable(label) }) { it != null }!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** The microphone stand-in: a 440 Hz tone, read at the pace a real one delivers it. */
    private object Tone : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInShorts * 1000L / 44100)
            for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (8000 * Math.sin(i * 2 * Math.PI * 440 / 44100)).toInt().toShort()
            return sizeInShorts
        }
    }

    @Test
    fun aPickedFileIsCroppedAndUploadedAsTheUsersClip() {
        // The audio part offers upload on this device, in simple mode too (the gates answer on).
        Statsig.overrideGate(FeatureGate.CREATE_AUDIO_UPLOAD.gateName, true)
        Statsig.overrideGate(FeatureGate.SHOW_AUDIO_CREATE_ON_SIMPLE.gateName, true)
        Statsig.overrideGate(FeatureGate.CREATE_AUDIO_RECORD.gateName, true)
        ShadowAudioRecord.setSource(Tone)
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        var activity: MainActivity? = null
        try {
            SheetRig.bindPlayback(app, playback)
            // WorkManager is one per process: this test's app gets it with the app's own worker factory.
            TestWork.start(app, app.workerFactory)
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                val coordinator = hiltViewModel<app.home.HomeViewModel>()
                val shell = hiltViewModel<app.nav.HomeViewModel>()
                val createState = coordinator.uiState.collectAsState()
                // The app's root (SplashNavHost) shows the top-level dialogs, the terms among them.
                HandleEffects(hiltViewModel<SessionViewModel>().topLevelErrors)
                NavHost(nav, startDestination = NavDestination.Create.CreateNavGraphDestination()) {
                    val create = CreatePromptComposable(nav, createState, shell)
                    composable<NavDestination.Create.CreateNavGraphDestination> { create.invoke(this, it, currentComposer, 0) }
                }
            }
            SheetRig.await({ texts() }) { "Add audio" in it }
            tap("Add audio")

            // Recording needs the microphone (granted) and the training-data consent: the
            // precondition sheet, then the terms dialog.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            tap("Record audio")
            SheetRig.await({ texts() }) { "Before you record" in it }
            tap("Accept")
            tap("I accept")
            val component = app.generatedComponent() as AppComponent
            SheetRig.await({ runBlocking { component.prefsDataStoreProvider.get().data.first()[PreferenceKeys.acceptedAudioUploadTermsVersionKey] } }) { it == 1 }

            // The record sheet's button starts the take; closing the sheet while recording keeps it.
            val pcm = File(app.cacheDir, "audio_record.pcm").apply { delete() }
            tap("Start recording")
            SheetRig.await({ pcm.length() }) { it > 44100 }
            tap("Close sheet")
            SheetRig.await({ pcm.length() }) { it > 88200 }
            // Stop hands the take to the crop sheet, which can play it; closing it leaves no audio.
            tap("Stop recording")
            SheetRig.await({ texts() }) { "Crop your audio" in it && "Stop recording" !in it }
            tap("Close sheet")
            SheetRig.await({ texts() }) { "Crop your audio" !in it && "Add audio" in it }

            // Uploading: the consent is given, so the picker opens at once.
            tap("Add audio")
            tap("Upload a file")

            // The system picker opens for audio; it answers with a 4 s recording.
            val picker = SheetRig.await<ShadowActivity.IntentForResult?>({ shadowOf(activity).nextStartedActivityForResult }) { it != null }!!
            assertTrue(picker.intent.action, picker.intent.action == Intent.ACTION_GET_CONTENT && picker.intent.type == "audio/*")
            val take = File(app.cacheDir, "hum.wav").apply {
                RandomAccessFile(this, "rw").use { raf ->
                    dependencies(app) { ContentResolverHolder(app.contentResolver) }.writeWavHeader(raf, 64000, 8000, 1)
                    raf.write(ByteArray(64000) { (it % 97).toByte() })
                }
            }
            val uri = Uri.fromFile(take)
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))

            // The crop sheet loads the file and plays it; Save sends the kept part to the backend as an upload.
            tap("Play audio")
            SheetRig.await({ clickable("Pause audio") }) { it != null }
            tap("Save")
            // From the upload on, the part shows progress, then the clip's cover, whose indicators
            // animate without end: the main looper runs one task at a time from here.
            val backend = BackendServer.state
            val looper = shadowOf(Looper.getMainLooper())
            fun stepUntil(what: String, condition: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 60_000
                while (!condition()) {
                    check(System.currentTimeMillis() < deadline) { "$what: ${texts()}" }
                    repeat(50) { if (!looper.isIdle) looper.runOneTask() }
                    Thread.sleep(20)
                }
            }
            stepUntil("the upload did not complete") { "complete" in backend.uploads.values }
            stepUntil("the upload did not become a clip") { backend.clips.values.any { it.task == "upload" } }
            // The finished upload's clip becomes the part's audio, ready to remove.
            stepUntil("the uploaded clip did not become the audio") {
                nodes().any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Remove audio") }
            }
            // It is the user's uploaded clip, under the title the upload gave it.
            val title = backend.clips.values.last { it.task == "upload" }.title
            assertTrue("$title not in ${texts()}", title in texts())
        } finally {
            // The screen leaves first: the shimmer would keep the service's teardown from returning.
            (activity?.findViewById<ViewGroup>(android.R.id.content))?.removeAllViews()
            playback.destroy()
            Statsig.removeOverride(FeatureGate.CREATE_AUDIO_UPLOAD.gateName)
            Statsig.removeOverride(FeatureGate.SHOW_AUDIO_CREATE_ON_SIMPLE.gateName)
            Statsig.removeOverride(FeatureGate.CREATE_AUDIO_RECORD.gateName)
            ShadowAudioRecord.clearSource()
        }
    }
}
