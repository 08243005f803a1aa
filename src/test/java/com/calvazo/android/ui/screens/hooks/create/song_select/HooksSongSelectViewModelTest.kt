/*
 * Checks that HooksSongSelectViewModel loads each tab's songs in pages from BackendServer and
 * records the song the user picks. The test seeds the backend's clips and reactions before
 * building the view model, since the recent tab asks for its first page as soon as the view model
 * exists. Each step waits on the current tab's cache through SheetRig.await.
 */
package com.calvazo.android.ui.screens.hooks.create.song_select

import com.calvazo.android.ui.bottom_sheets.SheetRig
import app.flow.collect.HooksRepository
import app.ui.results.SongSelectArgs
import backend.BackendServer
import com.calvazo.android.ui.screens.hooks.HooksRig
import kotlinx.coroutines.MainScope
import mapping.toClip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HooksSongSelectViewModelTest {
    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun tabsLoadTheirSongsPageByPageAndASongIsPicked() {
        val backend = BackendServer.state
        // Each clip is one second older than the one before: Mine 0 is 60 seconds old and Mine 24
        // is 84 seconds old, so newest first lists them in index order.
        repeat(25) { backend.newClip(backend.me, "Mine $it", "la", "pop", createdAt = backend.now() - 60_000 - it * 1000) }
        // Marks a clip owned by someone else as liked, so the liked tab has exactly one song.
        backend.clips.values.first { it.owner != backend.me }.reaction = "L"
        val viewModel = HooksSongSelectViewModel(MainScope(), HooksRig.storeFactory(),
            HooksRepository(HooksRig.module.provideHooksService(HooksRig.retrofit())))

        // The recent tab asks for its first page as soon as the screen opens.
        val recent = SheetRig.await({ viewModel.state.value.getCurrentCache() }) { !it.isLoading }
        // The first page holds 20 songs, Mine 0 through Mine 19, newest first.
        assertEquals((0 until 20).map { "Mine $it" }, recent.items.map { it.title })
        viewModel.dispatch(HooksSongSelectEvent.OnEndOfListReached(SongSelectArgs.Recent))
        val all = SheetRig.await({ viewModel.state.value.getCurrentCache() }) { it.items.size > 20 }
        assertEquals(25, all.items.size)
        // The second page brings the last 5 songs, 25 in all, and marks the end of the list.
        assertEquals(true, all.endReached)

        viewModel.dispatch(HooksSongSelectEvent.OnTabSelect(SongSelectArgs.Liked))
        // The wait is on the tab of the loaded request, since the cache may still hold the recent
        // tab's items right after the switch.
        val liked = SheetRig.await({ viewModel.state.value.getCurrentCache() }) { it.loadedRequest?.tab == SongSelectArgs.Liked }
        assertEquals(listOf("Ada's song"), liked.items.map { it.title })

        viewModel.dispatch(HooksSongSelectEvent.OnSongSelected(liked.items[0].toClip()))
        assertEquals(liked.items[0].id, SheetRig.await({ viewModel.state.value.selectedSong }) { it != null }!!.id)
    }
}
