/*
 * Exercises SongDetailsViewModel, built by songDetailsViewModel over Retrofit services on the
 * backend server, both directly through dispatch and through SongDetailsPageContent composed in a
 * Robolectric ComponentActivity. Each test creates a clip on the backend, loads it, changes it and
 * uses SheetRig.await to poll until the view model's state or the backend's clip shows the result.
 * Feature gates are switched with Statsig overrides, which tearDown removes together with
 * releasing SheetRig and stopping the backend, so each test starts from the same gates and a newly
 * started backend. Page taps go through the tap helper, which invokes a node's click action
 * instead of sending a touch.
 */
package com.calvazo.android.ui.screens.songdetails

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.audio.trim.ContentResolverHolder
import app.callbacks.MentionState
import app.flow.collect.GenApiClient
import app.playback.MediaStateHolder
import app.statsig.FeatureGate
import backend.BackendServer
import clips.ClipsRepository
import com.statsig.androidsdk.Statsig
import com.calvazo.android.R
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.hooks.HooksRig
import effects.HandleEffects
import flow.FlowEmitter
import app.analytics.AnalyticsManager
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.thread

/** The song details editor loads a song; a new title, the comments switch, publishing and cover art (prompted, picked or taken with the camera) reach the server; a refused save stops the spinner. */
@RunWith(RobolectricTestRunner::class)
class SongDetailsJobTest {
    @After
    fun tearDown() {
        // Statsig overrides outlive the test that set them, so both are removed here, even after
        // tests that set neither.
        Statsig.removeOverride(FeatureGate.EDIT_SONG_ART.gateName)
        Statsig.removeOverride(FeatureGate.CAPTION_MENTIONS.gateName)
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun editedTitleCommentsAndPublishReachTheServer() {
        // Turns on the song-art gate that the cover-art steps further down rely on.
        Statsig.overrideGate(FeatureGate.EDIT_SONG_ART.gateName, true)
        BackendServer.start()
        val backend = BackendServer.state
        val clip = backend.newClip(backend.me, "Old title", "la la la", "pop")
        val errors = FlowEmitter()
        val viewModel = songDetailsViewModel(errors = errors)

        viewModel.loadSong(clip.id)
        // The first state with the loaded title is kept for its lyrics and for the image URL the
        // art steps compare against.
        val loaded = SheetRig.await({ viewModel.state.value }) { it.songTitle == "Old title" }
        assertEquals("la la la", loaded.songLyrics)
        // A freshly loaded song does not count as edited.
        assertFalse(loaded.songTextFieldsHaveChanges)

        viewModel.dispatch(SongDetailsMviEvent.EditSongTitleInputChanged(true, "New title"))
        SheetRig.await({ viewModel.state.value }) { it.songTextFieldsHaveChanges }
        viewModel.dispatch(SongDetailsMviEvent.SongAllowCommentsToggled(true, false))
        // The comments switch is saved on its own: the backend clip's allowComments turns false
        // before anything is submitted.
        SheetRig.await({ clip.allowComments }) { !it }
        viewModel.dispatch(SongDetailsMviEvent.PostSongSubmitClicked)

        // Submitting saves the title and publishes the song; the pair checks both on the backend's
        // clip at once.
        SheetRig.await({ clip.title to clip.isPublic }) { it == ("New title" to true) }
        // A finished save also clears the edit flag and stops the spinner.
        val saved = SheetRig.await({ viewModel.state.value }) { !it.isSaveInProgress && !it.songTextFieldsHaveChanges }
        assertEquals("New title", saved.songTitle)
        assertFalse(saved.allowComments)
        assertTrue(backend.clips.getValue(clip.id).isPublic)

        // Cover art from a prompt: the generated image becomes the song's art once submitted.
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtPrompt(false, "a neon city"))
        // Waits until image generation has ended and the URL differs from the loaded one, so the
        // new URL is the generated art.
        val art = SheetRig.await({ viewModel.state.value }) { !it.isImageGenInProgress && it.songImageUrl != loaded.songImageUrl }.songImageUrl
        // The generated art reaches the backend only once it is submitted.
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtSubmit(false))
        SheetRig.await({ clip.imageUrl }) { it == art }
        // The spinner ends once the answer is in; a picture chosen before that is overwritten by it.
        SheetRig.await({ viewModel.state.value }) { !it.isSaveInProgress }

        // Cover art from the gallery: the picked image is sent as a JPEG data URL.
        val picked = File.createTempFile("art", ".png").apply {
            // A 4×4 PNG is written, so the JPEG prefix checked below shows the view model
            // re-encodes what it is given.
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtUpload(false, Uri.fromFile(picked)))
        // The picked image shows up in the state as a JPEG data URL before anything is submitted.
        val upload = SheetRig.await({ viewModel.state.value.songImageUrl }) { it.startsWith("data:image/jpeg;base64,") }
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtSubmit(false))
        SheetRig.await({ clip.imageUrl }) { it == upload }

        // Cover art from the camera, on the page: a denied permission shows the rationale dialog;
        // once granted, the photo the camera writes is uploaded and saved.
        val app = RuntimeEnvironment.getApplication()
        // An empty ComponentActivity hosts the page, so the camera's permission request and its
        // result go through this activity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        try {
            activity.setContent {
                // HandleEffects is given the same emitter the view model was built with.
                HandleEffects(errors.errors)
                SongDetailsPageContent(viewModel, viewModel.state.collectAsState(), clip.id, isEditMode = true)
            }
            // Opens the song-art page.
            tap(app.getString(R.string.song_details_song_art))
            // Revoked before the tap, so the page has to ask for the permission.
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
            tap(app.getString(R.string.song_details_art_take_photo))
            // lastRequestedPermission stays null until the page asks; the await waits for that
            // request.
            val request = SheetRig.await({ shadowOf(activity).lastRequestedPermission }) { it != null }!!
            // The denied answer is expected to bring up the rationale dialog, whose button the
            // next tap looks for and keeps polling for until it appears.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            tap(app.getString(R.string.song_details_got_it_btn_text))
            // With the permission now granted, the second tap on take-photo starts the camera
            // intent instead of asking again.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            tap(app.getString(R.string.song_details_art_take_photo))
            // The page starts the capture for a result; peekNextStartedActivityForResult returns
            // null until it does.
            val capture = SheetRig.await({ shadowOf(activity).peekNextStartedActivityForResult() }) { it != null }!!.intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
            // An 8×8 JPEG is written where the intent's EXTRA_OUTPUT URI points, as a camera app
            // would, before the result is delivered.
            app.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // RESULT_OK with no data intent, so the page has to read the photo from the URI it
            // supplied.
            shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
            // The new URL must differ from the gallery upload, which tells the photo apart from
            // the earlier picture.
            val photo = SheetRig.await({ viewModel.state.value.songImageUrl }) { it != upload && it.startsWith("data:image/jpeg;base64,") }
            tap(app.getString(R.string.song_details_art_save))
            // Saving from the page puts the photo on the backend's clip.
            SheetRig.await({ clip.imageUrl }) { it == photo }
        } finally {
            // Replacing the content with nothing disposes the page's composition, even when an
            // assertion failed.
            activity.setContent {}
        }
    }

    @Test
    fun theSongArtPageIsOfferedOnlyWithItsGate() {
        BackendServer.start()
        val backend = BackendServer.state
        val clip = backend.newClip(backend.me, "Old title", "la la la", "pop")
        // No EDIT_SONG_ART override is set here, so the gate reads as Statsig gives it without
        // one.
        val viewModel = songDetailsViewModel()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        try {
            activity.setContent { SongDetailsPageContent(viewModel, viewModel.state.collectAsState(), clip.id, isEditMode = true) }
            // Once the loaded song (and the gate read with it) is on screen, the main page has no art link.
            SheetRig.await({ SheetRig.nodes() }) { n -> n.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Old title" } }
            // The art link's label must appear in no node's texts.
            assertTrue(SheetRig.nodes().none { app.getString(R.string.song_details_song_art) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
        } finally {
            activity.setContent {}
        }
    }

    @Test
    fun aCaptionMentionIsPickedFromItsTargets() {
        // Turns on caption mentions, so the page offers mention targets for the caption.
        Statsig.overrideGate(FeatureGate.CAPTION_MENTIONS.gateName, true)
        BackendServer.start()
        val backend = BackendServer.state
        val clip = backend.newClip(backend.me, "Old title", "la la la", "pop")
        val viewModel = songDetailsViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        try {
            activity.setContent { SongDetailsPageContent(viewModel, viewModel.state.collectAsState(), clip.id, isEditMode = true) }
            // Both the loaded title and the enabled gate must be in the state before the caption
            // is typed.
            SheetRig.await({ viewModel.state.value }) { it.songTitle == "Old title" && it.isCaptionMentionsGateEnabled }
            // "@ad" in the caption offers Ada under it; a tap puts her mention in.
            viewModel.dispatch(SongDetailsMviEvent.EditSongCaptionInputChanged(false, TextFieldValue("hi @ad", TextRange(6))))
            // TextRange(6) puts the cursor at the end of the six-character "hi @ad"; the tap polls
            // until a clickable "Ada" is on screen.
            tap("Ada")
            val picked = SheetRig.await({ viewModel.state.value }) { it.captionMentions.isNotEmpty() }
            assertEquals("hi Ada", picked.songCaptionInputValue.text)
            // "@ad" is replaced by the name, giving "hi Ada"; the mention covers indexes 3 to 6,
            // the three characters of "Ada", and keeps both the handle "ada" and the name.
            assertEquals(listOf(MentionState(3, 6, "ada", "Ada")), picked.captionMentions)
        } finally {
            activity.setContent {}
        }
    }

    @Test
    fun aRefusedSaveKeepsTheEditPending() {
        BackendServer.start()
        // tracked is shared across tests, so earlier events are cleared before this test looks for
        // its failure event.
        HooksRig.tracked.clear()
        val backend = BackendServer.state
        val clip = backend.newClip(backend.me, "Old title", "la la la", "pop")
        // Built with HooksRig.Analytics, so the events it records can be read back from
        // HooksRig.tracked.
        val viewModel = songDetailsViewModel(HooksRig.Analytics)
        viewModel.loadSong(clip.id)
        SheetRig.await({ viewModel.state.value }) { it.songTitle == "Old title" }

        // The song is gone on the server (404) by the time its new title is saved.
        synchronized(backend) { backend.clips.remove(clip.id) }
        viewModel.dispatch(SongDetailsMviEvent.EditSongTitleInputChanged(true, "New title"))
        viewModel.dispatch(SongDetailsMviEvent.EditSongTitleCaptionSaveClick(false))
        // Polls a copy of the tracked events together with the state until the failure has been
        // tracked and the spinner has stopped; .second keeps only the state.
        val failed = SheetRig.await({ HooksRig.tracked.toList() to viewModel.state.value }) { (tracked, state) ->
            "save_song_details_failed" in tracked && !state.isSaveInProgress
        }.second
        assertEquals("New title", failed.songTitle)
        // The refused save leaves the typed title in the state, still counted as an unsaved edit.
        assertTrue(failed.songTextFieldsHaveChanges)
    }

    @Test
    fun aTitleTypedWhileAPictureIsReadIsKept() {
        BackendServer.start()
        val backend = BackendServer.state
        val clip = backend.newClip(backend.me, "Old title", "la la la", "pop")
        val viewModel = songDetailsViewModel()
        viewModel.loadSong(clip.id)
        SheetRig.await({ viewModel.state.value }) { it.songTitle == "Old title" }

        // The picked picture comes through a pipe, so it is still being read while the title is typed.
        val pipe = File(File.createTempFile("art", ".pipe").apply { delete() }.path)
        // mkfifo must exit with 0; reading from the named pipe blocks until a writer sends data,
        // which keeps the picture read open while the title changes.
        assertEquals(0, ProcessBuilder("mkfifo", pipe.path).start().waitFor())
        // The view model starts reading the picture from the pipe, and that read cannot finish
        // yet.
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtUpload(false, Uri.fromFile(pipe)))
        viewModel.dispatch(SongDetailsMviEvent.EditSongTitleInputChanged(true, "New title"))
        // The title change lands while the picture read is still blocked.
        SheetRig.await({ viewModel.state.value.songTitle }) { it == "New title" }
        // Opening the pipe waits for its reader, so it is written off the test's thread.
        thread { pipe.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }

        // Once the PNG is written and the pipe closed, the read finishes and the picture arrives
        // as a JPEG data URL.
        val uploaded = SheetRig.await({ viewModel.state.value }) { it.songImageUrl.startsWith("data:image/jpeg;base64,") }
        // The picture's result must not overwrite the title typed during the read, and the edit
        // must still count as pending.
        assertEquals("New title", uploaded.songTitle)
        assertTrue(uploaded.songTextFieldsHaveChanges)
        pipe.delete()
    }

    /** The song details view model as the app's graph makes it, over the backend stand-in. */
    private fun songDetailsViewModel(analytics: AnalyticsManager = SheetRig.NoAnalytics, errors: FlowEmitter = FlowEmitter()): SongDetailsViewModel {
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val genService = module.provideGenService(retrofit)
        // The same genService is given to the repository here and to GenApiClient below.
        val clips = ClipsRepository().apply { clipsService = module.provideClipService(retrofit); this.genService = genService }
        return SongDetailsViewModel(
            clips, GenApiClient(genService), MediaStateHolder(MainScope(), SheetRig.media(retrofit)), analytics,
            SheetRig.statsig(), errors, module.provideSearchService(retrofit), SheetRig.storeFactory(),
            ContentResolverHolder(RuntimeEnvironment.getApplication().contentResolver),
        )
    }

    /**
     * Polls until a node exists whose texts include the label and which has a click action, then
     * calls that action directly; a node that shows the label without a click action is never
     * picked.
     */
    private fun tap(label: String) = SheetRig.await({
        SheetRig.nodes().firstOrNull { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.OnClick in it.config }
    }) { it != null }!!.config[SemanticsActions.OnClick].action!!.invoke()
}
