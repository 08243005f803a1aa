package com.calvazo.android.ui.screens.songdetails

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

/** Job 21: the song details editor loads a song, and a new title, the comments switch and publishing reach the server. */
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
    }
}
