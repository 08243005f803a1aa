package com.calvazo.android.ui.screens.following_clips

import app.composables.ClipsUiState
import app.player.PlayerHolder
import app.player.SimplePlayerProvider
import app.playback.CastPlayerHolder
import app.playback.PlaybackController
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.common_networking.remote.entities.RemoteFollowArtistProfileBody
import com.calvazo.android.ui.screens.hooks.HooksRig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FollowingClipsViewModelTest {
    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun followedCreatorsClipsAreListedAndPlayFromTheChosenOne() {
        val retrofit = HooksRig.retrofit()
        runBlocking { HooksRig.module.provideProfilesService(retrofit).followArtistProfile(RemoteFollowArtistProfileBody("ada", null)) }
        val context = RuntimeEnvironment.getApplication()
        val player = PlayerHolder(SimplePlayerProvider(context))
        val media = PlaybackController(context, HooksRig.module.provideClipService(retrofit), HooksRig.module.providePlaylistService(retrofit),
            player, CastPlayerHolder(context, player), MainScope())
        val clips = ClipsRepository().apply { clipsService = HooksRig.module.provideClipService(retrofit) }
        val viewModel = FollowingClipsViewModel(HooksRig.storeFactory(), clips, media)

        val loaded = HooksRig.await({ viewModel.state.value.listState }) { it is ClipsUiState.Loaded } as ClipsUiState.Loaded
        assertEquals(listOf("Ada's song"), loaded.clips.map { it.title })

        viewModel.dispatch(FollowingClipsEvent.OnSongSelected(loaded.clips[0]))
        val queue = HooksRig.await({ media.state.value }) { it.localClipDataQueue.isNotEmpty() }
        assertEquals(listOf(loaded.clips[0].id), queue.localClipDataQueue.map { it.id })
        assertEquals(0, queue.nowPlayingClipIndex)
    }
}
