package com.calvazo.android.ui.screens.create.audio

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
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
import java.io.File
import java.io.RandomAccessFile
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * Job 19: in the create graph (CreatePromptComposable, as kind 14 registers it) the form's audio
 * part (AudioCreateScreen) adds audio: the picker's file opens the crop sheet, and Save uploads it
 * through the app's WorkManager (UploadFileAsClipWorker from the app's worker factory) to the
 * backend stand-in, where it becomes the user's clip.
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

    /** The semantics nodes of every window (the crop sheet has its own). */
    private fun nodes(): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.flatMap { views(global.getRootView(it)) }.filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The enabled clickable node that reads [label]. */
    private fun clickable(label: String) = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    @Test
    fun aPickedFileIsCroppedAndUploadedAsTheUsersClip() {
        // The audio part offers upload on this device, in simple mode too (the gates answer on).
        Statsig.overrideGate(FeatureGate.CREATE_AUDIO_UPLOAD.gateName, true)
        Statsig.overrideGate(FeatureGate.SHOW_AUDIO_CREATE_ON_SIMPLE.gateName, true)
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        try {
            SheetRig.bindPlayback(app, playback)
            // WorkManager is one per process: this test's app gets it with the app's own worker factory.
            TestWork.start(app, app.workerFactory)
            // A user who accepted the audio upload terms before (the consent sheet is not in the build).
            val component = app.generatedComponent() as AppComponent
            runBlocking { component.prefsDataStoreProvider.get().edit { it[PreferenceKeys.acceptedAudioUploadTermsVersionKey] = 1 } }

            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                val coordinator = hiltViewModel<app.home.HomeViewModel>()
                val shell = hiltViewModel<app.nav.HomeViewModel>()
                val createState = coordinator.uiState.collectAsState()
                NavHost(nav, startDestination = NavDestination.Create.CreateNavGraphDestination()) {
                    val create = CreatePromptComposable(nav, createState, shell)
                    composable<NavDestination.Create.CreateNavGraphDestination> { create.invoke(this, it, currentComposer, 0) }
                }
            }
            SheetRig.await({ texts() }) { "Add audio" in it }
            clickable("Add audio")!!.config[SemanticsActions.OnClick].action!!.invoke()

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

            // The crop sheet loads the file; Save sends the kept part to the backend as an upload.
            SheetRig.await({ clickable("Save") }) { it != null }!!.config[SemanticsActions.OnClick].action!!.invoke()
            val backend = BackendServer.state
            SheetRig.await({ backend.uploads.values.toList() }) { "complete" in it }
            SheetRig.await({ backend.clips.values.map { it.title } }) { "Uploaded audio" in it }
        } finally {
            playback.destroy()
            Statsig.removeOverride(FeatureGate.CREATE_AUDIO_UPLOAD.gateName)
            Statsig.removeOverride(FeatureGate.SHOW_AUDIO_CREATE_ON_SIMPLE.gateName)
        }
    }
}
