/*
 * Tests LibrarySearchViewModel against the local backend. The first test checks that the loading
 * flag clears after the opening search and after a query change, and that undoing a delete
 * untrashes the clip on the server. The second test checks that the list end pages 20 results and
 * then 5, and asks for nothing more once all 25 are held. Both tests build the view model from
 * SheetRig's Retrofit and module, and tearDown releases SheetRig and stops the server after each.
 */
package com.calvazo.android.ui.screens.home.library.search

import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import kotlinx.coroutines.MainScope
import mappers.SongListMapper
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.start.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class LibrarySearchJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun searchingEndsLoadingAndUndoRestoresATrashedSong() {
        BackendServer.start()
        val backend = BackendServer.state
        // The clip starts in the trash so the undo has something to restore.
        val song = backend.newClip(backend.me, "Night drive", "la", "synth", createdAt = backend.now() - 60_000).apply { trashed = true }
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val media = SheetRig.media(retrofit)
        val viewModel = LibrarySearchViewModel(SheetRig.storeFactory(), module.provideSearchService(retrofit),
            module.provideFeedService(retrofit), module.provideGenService(retrofit), media,
            MediaStateHolder(MainScope(), media), SongGenerationStore(), SheetRig.statsig())

        // The screen opens with a search of the user's songs; the spinner goes once it answers.
        SheetRig.await({ viewModel.state.value.loading }) { !it }
        viewModel.dispatch(LibrarySearchScreenEvent.OnUpdateSearchQuery("night"))
        // The server record is mapped to the list item the event takes; !! fails the test if the
        // mapper returns null.
        viewModel.dispatch(LibrarySearchScreenEvent.OnUndoDeleteSong(SongListMapper.toSongListData(backend.remote(song))!!))
        // song is the server's object, so the await ends only when the server has untrashed it.
        SheetRig.await({ song.trashed }) { !it }
        SheetRig.await({ viewModel.state.value.loading }) { !it }
    }

    @Test
    fun theListEndLoadsTheNextResults() {
        BackendServer.start()
        val backend = BackendServer.state
        // Each index is dated a further second back, so "Song 0" is the newest and "Song 24" the
        // oldest.
        repeat(25) { backend.newClip(backend.me, "Song $it", "la", "synth", createdAt = backend.now() - 60_000 - it * 1_000L) }
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val media = SheetRig.media(retrofit)
        val viewModel = LibrarySearchViewModel(SheetRig.storeFactory(), module.provideSearchService(retrofit),
            module.provideFeedService(retrofit), module.provideGenService(retrofit), media,
            MediaStateHolder(MainScope(), media), SongGenerationStore(), SheetRig.statsig())

        // The opening search fills one page of 20.
        SheetRig.await({ viewModel.state.value.songResults.size }) { it == 20 }
        // The query is empty, as in the opening search of all the user's songs.
        viewModel.dispatch(LibrarySearchScreenEvent.OnLoadMore(""))
        // The next request starts after the 20 held: the last five follow, none twice.
        SheetRig.await({ viewModel.state.value.songResults.map { it.title } }) { it.size == 25 && it.toSet().size == 25 }

        // Every hit is held now, so the list end asks for no further page: a song saved since
        // comes only with the next fresh search.
        backend.newClip(backend.me, "Saved later", "la", "synth", createdAt = backend.now() - 60_000)
        viewModel.dispatch(LibrarySearchScreenEvent.OnLoadMore(""))
        // An absence can't be awaited, so the main looper is idled 150 times with 10 ms sleeps,
        // roughly 1.5 s, giving any stray request time to land before the check.
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(viewModel.state.value.songResults.none { it.title == "Saved later" })
    }
}
