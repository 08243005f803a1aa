package com.calvazo.android.ui.screens.songdetails

import app.audio.trim.ContentResolverHolder
import app.flow.collect.GenApiClient
import app.playback.MediaStateHolder
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.hooks.HooksRig
import flow.FlowEmitter
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 21's failed save: the backend refuses the edit, the spinner stops and the unsaved edit stays pending. */
@RunWith(RobolectricTestRunner::class)
class SongDetailsSaveErrorTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun aRefusedSaveKeepsTheEditPending() {
        BackendServer.start()
        HooksRig.tracked.clear()
        val backend = BackendServer.state
        val clip = backend.newClip(backend.me, "Old title", "la la la", "pop")
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val genService = module.provideGenService(retrofit)
        val clips = ClipsRepository().apply { clipsService = module.provideClipService(retrofit); this.genService = genService }
        val viewModel = SongDetailsViewModel(
            clips, GenApiClient(genService), MediaStateHolder(MainScope(), SheetRig.media(retrofit)), HooksRig.Analytics,
            SheetRig.statsig(), FlowEmitter(), module.provideSearchService(retrofit), SheetRig.storeFactory(),
            ContentResolverHolder(RuntimeEnvironment.getApplication().contentResolver),
        )
        viewModel.loadSong(clip.id)
        SheetRig.await({ viewModel.state.value }) { it.songTitle == "Old title" }

        // The song is gone on the server (404) by the time its new title is saved.
        synchronized(backend) { backend.clips.remove(clip.id) }
        viewModel.dispatch(SongDetailsMviEvent.EditSongTitleInputChanged(true, "New title"))
        viewModel.dispatch(SongDetailsMviEvent.EditSongTitleCaptionSaveClick(false))
        val failed = SheetRig.await({ HooksRig.tracked.toList() to viewModel.state.value }) { (tracked, state) ->
            "save_song_details_failed" in tracked && !state.isSaveInProgress
        }.second
        assertEquals("New title", failed.songTitle)
        assertTrue(failed.songTextFieldsHaveChanges)
    }
}
