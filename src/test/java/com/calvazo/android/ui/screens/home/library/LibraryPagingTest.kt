package com.calvazo.android.ui.screens.home.library

import app.billing.SubscriptionStatusUpdater
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import app.session.config.SessionConfigRepository
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The library's paging: reaching the list's end (LoadMoreEffect's OnFetchNextPage) appends the next page of the user's songs. */
@RunWith(AppTestRunner::class)
class LibraryPagingTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun theNextPageComesAfterTheFirstInOrder() {
        BackendServer.start()
        val backend = BackendServer.state
        // 25 finished songs, newest first: the backend's pages hold 20, so a second page holds 5.
        val titles = (1..25).map { backend.newClip(backend.me, "Song $it", "la", "pop", createdAt = backend.now() - 3_600_000 - it * 1000L).title }
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val media = SheetRig.media(retrofit)
        val viewModel = LibraryViewModel(SheetRig.storeFactory(), module.provideFeedService(retrofit),
            module.providePlaylistService(retrofit), media, module.provideGenService(retrofit),
            SessionConfigRepository(module.provideSessionConfigurationService(retrofit)),
            SubscriptionStatusUpdater(module.provideBillingService(retrofit)), SongGenerationStore(),
            MediaStateHolder(MainScope(), media), SheetRig.statsig())

        SheetRig.await({ viewModel.state.value }) { !it.isLoading && it.mySongsList.size == 20 }
        // Its first loads (one per source it watches) settle before the user scrolls.
        var last: Any? = null
        SheetRig.await({ Thread.sleep(500); viewModel.state.value }) { settled -> (settled == last).also { last = settled } }
        viewModel.dispatch(LibraryScreenEvent.OnFetchNextPage)
        val all = SheetRig.await({ viewModel.state.value.mySongsList }) { it.size != 20 }
        assertEquals(titles, all.map { it.title })
        // A tap on a song that a filter change has just cleared plays nothing and throws nothing.
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        viewModel.dispatch(LibraryScreenEvent.OnLikedFilterSelected)
        viewModel.dispatch(LibraryScreenEvent.OnSongClicked(all.first()))
        SheetRig.await({ viewModel.state.value }) { !it.isLoading }
        main.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
