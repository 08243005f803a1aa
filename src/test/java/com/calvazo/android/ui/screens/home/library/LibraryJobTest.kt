/*
 * Drives LibraryViewModel against the local BackendServer, built by hand from SheetRig's Retrofit
 * and service module. The first test seeds two of the user's own clips, waits for the initial
 * loads to settle, and switches between the public and all filters. It then trashes the older clip
 * and undoes the delete. The second test checks that a clip without finished audio counts as
 * generating until the SongGenerationStore reports it ready. Each test starts the server itself,
 * and tearDown releases SheetRig and stops the server after every test.
 */
package com.calvazo.android.ui.screens.home.library

import app.billing.SubscriptionStatusUpdater
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import app.session.config.SessionConfigRepository
import backend.BackendServer
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.ui.bottom_sheets.SheetRig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import app.start.AppTestRunner

@RunWith(AppTestRunner::class)
class LibraryJobTest {
    /**
     * Runs after each test whether it passed or failed, so the server and SheetRig never carry
     * over into the next test.
     */
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun mySongsFilterByVisibilityAndADeletedSongComesBackOnUndo() {
        BackendServer.start()
        val backend = BackendServer.state
        val me = backend.me
        // Dated 60 s back, against 30 s for the public clip, so newest-first order puts "New
        // public" ahead of "Old private".
        val old = backend.newClip(me, "Old private", "la", "pop", createdAt = backend.now() - 60_000)
        // apply flips isPublic on the server's own clip object, so the public filter should keep
        // this one only.
        val public = backend.newClip(me, "New public", "la", "rock", createdAt = backend.now() - 30_000).apply { isPublic = true }
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val media = SheetRig.media(retrofit)
        val genService = module.provideGenService(retrofit)
        // The argument order is the view model's constructor order and is repeated in the second
        // test. MediaStateHolder gets a fresh MainScope.
        val viewModel = LibraryViewModel(SheetRig.storeFactory(), module.provideFeedService(retrofit),
            module.providePlaylistService(retrofit), media, genService,
            SessionConfigRepository(module.provideSessionConfigurationService(retrofit)),
            SubscriptionStatusUpdater(module.provideBillingService(retrofit)), SongGenerationStore(),
            MediaStateHolder(MainScope(), media), SheetRig.statsig())

        // Newest first, each song once however many loads ran.
        SheetRig.await({ viewModel.state.value }) { !it.isLoading && it.mySongsList.map { s -> s.title }.distinct().size == 2 }
        // It loads once per source it watches; a filter picked before those loads end gets their pages appended.
        var last: Any? = null
        // Each poll sleeps 500 ms and compares the state with the previous poll. The first poll
        // compares against null, so it never ends the wait; the wait ends once two polls in a row
        // are equal, meaning nothing changed the state for half a second.
        SheetRig.await({ Thread.sleep(500); viewModel.state.value }) { settled -> (settled == last).also { last = settled } }
        viewModel.dispatch(LibraryScreenEvent.OnPublicFilterSelected)
        // Returns the first settled state with songs in it, which the next line expects to be the
        // public clip alone.
        val publicOnly = SheetRig.await({ viewModel.state.value }) { !it.isLoading && it.mySongsList.isNotEmpty() }
        assertEquals(listOf("New public"), publicOnly.mySongsList.map { it.title })

        viewModel.dispatch(LibraryScreenEvent.OnAllFilterSelected)
        // With both clips back, at least two songs are expected; the first must be the newer
        // public one.
        val all = SheetRig.await({ viewModel.state.value }) { !it.isLoading && it.mySongsList.size >= 2 }
        assertEquals("New public", all.mySongsList.first().title)

        // The song's menu trashes it; the list drops it and keeps it for undo, which restores it on the server.
        val song = all.mySongsList.first { it.title == "Old private" }
        // The clip is trashed on the server through genService and blocks for the flow's first
        // value. The event that follows is therefore judged only by what it does to the list
        // state.
        runBlocking { genService.trashGen(TrashSpec(listOf(old.id), true)).first() }
        viewModel.dispatch(LibraryScreenEvent.OnSongDeleted(song))
        // deletedSong holds the removed song so the undo event has something to put back.
        val deleted = SheetRig.await({ viewModel.state.value }) { it.deletedSong != null }
        assertFalse(deleted.mySongsList.any { it.title == "Old private" })
        viewModel.dispatch(LibraryScreenEvent.OnSongUndoDeleted(song))
        val restored = SheetRig.await({ viewModel.state.value }) { it.mySongsList.firstOrNull()?.title == "Old private" }
        // old is the server's own record, so its trashed flag shows what the undo did on the
        // server.
        assertFalse(old.trashed)
        // Once restored, "Old private" is first, as the await required, and "New public" is
        // second.
        assertEquals(public.title, restored.mySongsList[1].title)
    }
    @Test
    fun songsBeingMadeCountAheadOfTheListAndTurnIntoSongsWhenReady() {
        BackendServer.start()
        val backend = BackendServer.state
        // 600,000 ms is ten minutes, far longer than the test runs, so the clip stays unfinished
        // until this is reset to 0.
        backend.completeAfterMs = 600_000
        val making = backend.newClip(backend.me, "Being made", "la", "pop")
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val media = SheetRig.media(retrofit)
        val generations = SongGenerationStore()
        val viewModel = LibraryViewModel(SheetRig.storeFactory(), module.provideFeedService(retrofit),
            module.providePlaylistService(retrofit), media, module.provideGenService(retrofit),
            SessionConfigRepository(module.provideSessionConfigurationService(retrofit)),
            SubscriptionStatusUpdater(module.provideBillingService(retrofit)), generations,
            MediaStateHolder(MainScope(), media), SheetRig.statsig())

        // A submitted clip has no audio yet: it counts as generating, and the store watches it.
        SheetRig.await({ viewModel.state.value }) { !it.isLoading && it.numberOfGeneratingSongs == 1 }
        // The store is watching exactly the one submitted clip.
        assertEquals(setOf(making.id), generations.state.value.generatingClipIds)
        // Once it is complete and reported ready, the library reloads and lists it as a song.
        backend.completeAfterMs = 0
        // completeAfterMs is set to 0 first so that the reload triggered by marking the clip ready
        // finds it finished on the server.
        generations.state.update { it.copy(readyClipIds = setOf(making.id)) }
        val done = SheetRig.await({ viewModel.state.value }) { it.numberOfGeneratingSongs == 0 && it.mySongsList.isNotEmpty() }
        assertEquals(listOf("Being made"), done.mySongsList.map { it.title })
    }
}
