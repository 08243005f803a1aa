/*
 * Tests AddToPlaylistBottomSheetViewModel against BackendServer. Each test starts the server, and
 * tearDown stops it after SheetRig.release. viewModel() builds the view model from one Retrofit
 * client, and its reaction repository holds a PlaybackController from SheetRig.media. Assertions
 * read the server's state objects directly to see what the view model's calls changed.
 */
package com.calvazo.android.ui.bottom_sheets.playlists

import app.playback.MediaStateHolder
import app.reaction.ClipReactionRepository
import app.start.AppTestRunner
import backend.BackendServer
import backend.Playlist0
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import identifiers.Id
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AddToPlaylistBottomSheetViewModelTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    private fun viewModel(): AddToPlaylistBottomSheetViewModel {
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val gen = module.provideGenService(retrofit)
        // ClipsRepository receives its services by property assignment after construction.
        val clips = ClipsRepository().apply { clipsService = module.provideClipService(retrofit); genService = gen }
        val reactions = ClipReactionRepository(gen, MediaStateHolder(MainScope(), SheetRig.media(retrofit)))
        return AddToPlaylistBottomSheetViewModel(module.providePlaylistService(retrofit), clips, reactions, SheetRig.storeFactory())
    }

    @Test
    fun newPlaylistGetsTheSongWhichTogglesOutAndTheLikeTogglesIn() {
        BackendServer.start()
        val state = BackendServer.state
        val clip = state.clips.values.first()
        val viewModel = viewModel()

        viewModel.onEvent(AddToPlaylistBottomSheetEvent.InitLoad(Id(clip.id)))
        val loaded = SheetRig.await({ viewModel.state.value }) { !it.isLoading && it.songId != null }
        // With no playlists on the server, only the "liked" entry is listed.
        assertEquals(listOf("liked"), loaded.content.map { it.id })

        viewModel.onEvent(AddToPlaylistBottomSheetEvent.CreateNewPlaylist("Road trip", null, null))
        // A size of 2 means the "liked" entry plus the new playlist.
        val created = SheetRig.await({ viewModel.state.value }) { it.content.size == 2 && !it.isLoading }
        // single() asserts that the server holds exactly one playlist, the one just created.
        val playlist = state.playlists.values.single()
        assertEquals(listOf(clip.id), playlist.clipIds)
        assertEquals(true, created.playlistHasClipMap[playlist.id])

        viewModel.onEvent(AddToPlaylistBottomSheetEvent.TogglePlaylist(playlist.id, null))
        SheetRig.await({ viewModel.state.value.playlistHasClipMap[playlist.id] }) { it == false }
        // playlist is the server's own object, so its clipIds shows the removal directly.
        assertEquals(emptyList<String>(), playlist.clipIds)

        viewModel.onEvent(AddToPlaylistBottomSheetEvent.TogglePlaylist("liked", null))
        // Toggling the "liked" entry likes the clip, and the server stores the reaction as "L".
        SheetRig.await({ clip.reaction }) { it == "L" }
    }

    @Test
    fun eachNextPageBringsThePlaylistsAfterTheLast() {
        BackendServer.start()
        val state = BackendServer.state
        val clip = state.clips.values.first()
        // 45 playlists: pages of 20 (0, 1, 2) from the server
        synchronized(state) { (1..45).forEach { n -> Playlist0("playlist-$n", state.me, "Mix $n").also { state.playlists[it.id] = it } } }
        val viewModel = viewModel()

        viewModel.onEvent(AddToPlaylistBottomSheetEvent.InitLoad(Id(clip.id)))
        // 21 means "liked" plus the first page of 20.
        SheetRig.await({ viewModel.state.value }) { !it.isLoading && it.content.size == 21 }
        viewModel.onEvent(AddToPlaylistBottomSheetEvent.FetchNextPage)
        // After the second page: 1 + 20 + 20 = 41.
        SheetRig.await({ viewModel.state.value }) { !it.isUpdating && it.content.size > 21 }
        viewModel.onEvent(AddToPlaylistBottomSheetEvent.FetchNextPage)
        // After the third page, which holds the remaining 5, the list has 46 entries.
        val all = SheetRig.await({ viewModel.state.value }) { !it.isUpdating && it.content.size > 41 }
        // Pages are appended in order, after "liked", with playlists in creation order.
        assertEquals(listOf("liked") + (1..45).map { "playlist-$it" }, all.content.map { it.id })
    }
}
