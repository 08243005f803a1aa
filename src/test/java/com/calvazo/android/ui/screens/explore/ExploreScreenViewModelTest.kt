/*
 * Pages the explore feed from an in-process BackendServer through a PagingDataPresenter whose
 * events are ignored, then presses a song. Reading the last loaded item is what asks for the next
 * page, so each SheetRig.await call both reads and waits. MediaManager and ExoPlayer are
 * reflection proxies: the media proxy records the titles each setQueue call receives, and the
 * player proxy answers every call with null.
 */
package com.calvazo.android.ui.screens.explore

import alerts.AlertsRepository
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.feed.FeedSettings
import app.names.NamedItem
import app.names.PlaylistSection
import app.playback.MediaManager
import app.playback.MediaPlayerState
import app.playback.MediaStateHolder
import app.session.config.SessionConfigRepository
import app.songlist.Clip
import app.songlist.SongListData
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import discover.DiscoverRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreScreenViewModelTest {
    /**
     * Shared by the view model's media state holder and the paging collector; tearDown cancels it
     * before stopping the server.
     */
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        BackendServer.stop()
    }

    @Test
    fun feedPagesThroughStandardThenGenreSectionsAndPlaysAPressedSong() {
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        val statsig = SheetRig.statsig()
        // The player is another job's; this one records what a song press queues.
        val queued = mutableListOf<List<String?>>()
        // getState returns a new default MediaPlayerState, and setQueue records the queued clips'
        // titles followed by the starting clip's title. Every other method returns null.
        val mediaManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaManager::class.java)) { _, method, args ->
            when (method.name) {
                "getState" -> MutableStateFlow(MediaPlayerState())
                "setQueue" -> { queued += (args[0] as List<*>).map { (it as Clip).title } + (args[1] as Clip).title; null }
                else -> null
            }
        } as MediaManager
        val previewPlayer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, _, _ -> null } as ExoPlayer
        val viewModel = ExploreScreenViewModel(
            mediaManager, statsig, AlertsRepository(SheetRig.module.provideNotificationService(retrofit)), previewPlayer,
            DiscoverRepository(SheetRig.module.provideDiscoverService(retrofit)), SheetRig.storeFactory(),
            SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit)),
            MediaStateHolder(scope, mediaManager), FeedSettings(statsig),
        )
        // Event handling is a no-op; the presenter only drives loading and exposes snapshots and
        // load state.
        val presenter = object : PagingDataPresenter<Any>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) = Unit
        }
        // collectLatest drops the previous PagingData whenever a new one arrives, so the presenter
        // always follows the current generation.
        scope.launch { viewModel.discoverPagingData.collectLatest { presenter.collectFrom(it) } }

        // Reading the last section asks for the next page: the standard feed runs dry, then the genre feed.
        val sections = SheetRig.await({ presenter.snapshot().items.also { if (it.isNotEmpty()) presenter[it.lastIndex] } }) { it.size == 3 }
        assertEquals(listOf("Trending", "New", "pop"), sections.map { (it as NamedItem).name })
        // An empty genre page ends the feed (no endless loading row).
        SheetRig.await({ presenter[presenter.size - 1]; presenter.loadStateFlow.value?.append?.endOfPaginationReached }) { it == true }

        val trending = sections[0] as PlaylistSection
        val songs = trending.items.filterIsInstance<SongListData>()
        viewModel.dispatch(ExploreScreenEvent.SongPress(songs[1], trending))
        val played = SheetRig.await({ queued.toList() }) { it.isNotEmpty() }.single()
        // A press queues every song in the trending section and then starts at the pressed one, so
        // the second song's title appears again at the end.
        assertEquals(songs.map { it.title } + songs[1].title, played)
    }
}
