package com.calvazo.android.ui.screens.songdetails

import android.graphics.Bitmap
import android.net.Uri
import app.audio.trim.ContentResolverHolder
import app.flow.collect.GenApiClient
import app.playback.MediaStateHolder
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import flow.FlowEmitter
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Job 21: the song details editor loads a song; a new title, the comments switch, publishing and cover art (prompted or picked) reach the server. */
@RunWith(RobolectricTestRunner::class)
class SongDetailsJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun editedTitleCommentsAndPublishReachTheServer() {
        BackendServer.start()
        val backend = BackendServer.state
        val clip = backend.newClip(backend.me, "Old title", "la la la", "pop")
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val genService = module.provideGenService(retrofit)
        val clips = ClipsRepository().apply { clipsService = module.provideClipService(retrofit); this.genService = genService }
        val viewModel = SongDetailsViewModel(
            clips, GenApiClient(genService), MediaStateHolder(MainScope(), SheetRig.media(retrofit)), SheetRig.NoAnalytics,
            SheetRig.statsig(), FlowEmitter(), module.provideSearchService(retrofit), SheetRig.storeFactory(),
            ContentResolverHolder(RuntimeEnvironment.getApplication().contentResolver),
        )

        viewModel.loadSong(clip.id)
        val loaded = SheetRig.await({ viewModel.state.value }) { it.songTitle == "Old title" }
        assertEquals("la la la", loaded.songLyrics)
        assertFalse(loaded.songTextFieldsHaveChanges)

        viewModel.dispatch(SongDetailsMviEvent.EditSongTitleInputChanged(true, "New title"))
        SheetRig.await({ viewModel.state.value }) { it.songTextFieldsHaveChanges }
        viewModel.dispatch(SongDetailsMviEvent.SongAllowCommentsToggled(true, false))
        SheetRig.await({ clip.allowComments }) { !it }
        viewModel.dispatch(SongDetailsMviEvent.PostSongSubmitClicked)

        SheetRig.await({ clip.title to clip.isPublic }) { it == ("New title" to true) }
        val saved = SheetRig.await({ viewModel.state.value }) { !it.isSaveInProgress && !it.songTextFieldsHaveChanges }
        assertEquals("New title", saved.songTitle)
        assertFalse(saved.allowComments)
        assertTrue(backend.clips.getValue(clip.id).isPublic)

        // Cover art from a prompt: the generated image becomes the song's art once submitted.
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtPrompt(false, "a neon city"))
        val art = SheetRig.await({ viewModel.state.value }) { !it.isImageGenInProgress && it.songImageUrl.isNotEmpty() }.songImageUrl
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtSubmit(false))
        SheetRig.await({ clip.imageUrl }) { it == art }

        // Cover art from the gallery: the picked image is sent as a JPEG data URL.
        val picked = File.createTempFile("art", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtUpload(false, Uri.fromFile(picked)))
        val upload = SheetRig.await({ viewModel.state.value.songImageUrl }) { it.startsWith("data:image/jpeg;base64,") }
        viewModel.dispatch(SongDetailsMviEvent.EditSongArtSubmit(false))
        SheetRig.await({ clip.imageUrl }) { it == upload }
    }
}
