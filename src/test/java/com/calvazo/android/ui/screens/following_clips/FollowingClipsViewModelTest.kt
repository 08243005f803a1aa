package com.calvazo.android.ui.screens.following_clips

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.media3.session.MediaLibraryService
import app.composables.ClipsUiState
import app.playback.CastPlayerHolder
import app.playback.MediaCallback
import app.playback.PlaybackController
import app.player.PlayerHolder
import app.player.SimplePlayerProvider
import app.start.AppTestRunner
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.common_networking.remote.entities.RemoteFollowArtistProfileBody
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.calvazo.android.ui.screens.hooks.HooksRig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import media.session.MediaSessionFactory
import media.session.MediaSessionHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class FollowingClipsViewModelTest {
    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun listsTheClipsOfFollowedCreatorsAndPlaysTheChosenOne() {
        val retrofit = HooksRig.retrofit()
        runBlocking { HooksRig.module.provideProfilesService(retrofit).followArtistProfile(RemoteFollowArtistProfileBody("ada", null)) }
        val clips = ClipsRepository().apply { clipsService = HooksRig.module.provideClipService(retrofit) }
        val context = RuntimeEnvironment.getApplication()
        val player = PlayerHolder(SimplePlayerProvider(context))
        // The playback service as Android binds it (the manifest doesn't list it yet).
        val service = Robolectric.buildService(PlaybackMediaLibraryService::class.java)
        service.get().mediaSessionHolder = MediaSessionHolder(MediaSessionFactory(context, player, MediaCallback()))
        service.create()
        val component = ComponentName(context, PlaybackMediaLibraryService::class.java)
        shadowOf(context.packageManager).addServiceIfNotPresent(component)
        shadowOf(context.packageManager).addIntentFilterForService(component, IntentFilter(MediaLibraryService.SERVICE_INTERFACE))
        shadowOf(context).setComponentNameAndServiceForBindService(component, service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        val media = PlaybackController(context, HooksRig.module.provideClipService(retrofit), HooksRig.module.providePlaylistService(retrofit),
            player, CastPlayerHolder(context, player), MainScope())
        val viewModel = FollowingClipsViewModel(HooksRig.storeFactory(), clips, media)

        val loaded = SheetRig.await({ viewModel.state.value.listState }) { it !is ClipsUiState.Loading }
        assertEquals(listOf("Ada's song"), (loaded as ClipsUiState.Loaded).clips.map { it.title })

        viewModel.dispatch(FollowingClipsEvent.OnSongSelected(loaded.clips[0]))
        val queue = SheetRig.await({ media.state.value }) { it.localClipDataQueue.isNotEmpty() }
        assertEquals(listOf(loaded.clips[0].id), queue.localClipDataQueue.map { it.id })
        // Releases the session: session ids are unique in the process, and later tests build one.
        service.destroy()
    }
}
