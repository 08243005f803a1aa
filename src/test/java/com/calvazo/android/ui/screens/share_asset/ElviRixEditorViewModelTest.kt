/*
 * Builds ElviRixEditorViewModel over the backend's clip and generation services through a
 * ClipsRepository, with java.lang.reflect.Proxy objects for the app's main Player, the
 * MediaManager and the preview ExoPlayer. Each test creates a song on the backend, waits for the
 * state to leave FetchingSong and checks the Ready or Error state the loading produced. The first
 * test also submits the selected range and waits for the share effect, checking that the backend
 * recorded a share asset for the song. Effects are collected on a MainScope that tearDown cancels
 * before stopping the backend.
 */
package com.calvazo.android.ui.screens.share_asset

import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.flow.collect.GenApiClient
import app.lyrics.LyricsParser
import app.playback.MediaManager
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import dagger.Lazy
import elvirix.GenerationInProgress
import java.lang.reflect.Proxy
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ElviRixEditorViewModelTest {
    private val scope = MainScope()
    /**
     * Names of the methods called on the main player, in call order; the first test expects
     * opening the editor to call pause and nothing else.
     */
    private val otherPlayback = mutableListOf<String>()

    @After
    fun tearDown() {
        scope.cancel()
        BackendServer.stop()
    }

    private fun editor(songId: String): ElviRixEditorViewModel {
        val retrofit = SheetRig.retrofit()
        val clips = ClipsRepository().apply {
            clipsService = SheetRig.module.provideClipService(retrofit)
            genService = SheetRig.module.provideGenService(retrofit)
        }
        // Every call on this player appends the method's name and returns null.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Player::class.java)) { _, m, _ -> otherPlayback += m.name; null } as Player
        // getPlayer hands out the recording player; every other MediaManager call returns null.
        val mediaManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaManager::class.java)) { _, m, _ ->
            if (m.name == "getPlayer") player else null
        } as MediaManager
        // Every call on the preview player returns null; the same object is passed both directly
        // and through the Lazy.
        val preview = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, _, _ -> null } as ExoPlayer
        return ElviRixEditorViewModel(
            SavedStateHandle(mapOf("songId" to songId)), SheetRig.storeFactory(), preview, Lazy { preview }, clips,
            GenApiClient(SheetRig.module.provideGenService(retrofit)), LyricsParser(), mediaManager,
            RuntimeEnvironment.getApplication().contentResolver,
        )
    }

    @Test
    fun loadsTheSongWithItsLyricsThenRendersAndSharesTheSelectedRange() {
        BackendServer.start()
        val backend = BackendServer.state
        val song = backend.newClip(backend.me, "Share me", "[Verse]\nsun on the water", "pop")
        val viewModel = editor(song.id)
        val shared = mutableListOf<ElviRixEditorScreenEffect>()
        scope.launch { viewModel.effects.collect { shared += it } }

        // The await returns the first state that is no longer FetchingSong and casts it to Ready,
        // so a load that failed ends here in a ClassCastException.
        val ready = SheetRig.await({ viewModel.state.value }) { it !is ElviRixEditorScreenState.FetchingSong } as ElviRixEditorScreenState.Ready
        assertEquals(listOf("pause"), otherPlayback)
        assertEquals("Share me", ready.song.title)
        // the waveform and word timings come from the aligned lyrics (the section tag, then 4 words, 0.5 s each), not the random bars
        assertEquals(listOf(1f, 0.5f, 0.375f, 0.5f, 0.625f), ready.waveform.toList())
        // The section tag takes 0 to 0.5 s and four words at 0.5 s each take 2 s more, so the one
        // lyric line spans 0.5 s to 2.5 s.
        assertEquals(listOf(0.5.seconds to 2.5.seconds), ready.audioPlayerState.map { it.startTime to it.endTime })

        viewModel.dispatch(ElviRixEditorScreenEvent.SubmitClick)
        // Checked without waiting: the in-progress status is set before dispatch returns.
        assertEquals(GenerationInProgress, (viewModel.state.value as ElviRixEditorScreenState.Ready).generationStatus)
        // the render of 0 s..30 s is polled until complete, then saved to the videos and shared
        val effect = SheetRig.await({ shared.toList() }) { it.isNotEmpty() }.single()
        assert(effect is ElviRixEditorScreenEffect.ShareVideoAsset)
        // Exactly one share asset is recorded, and it refers to this song's id.
        assertEquals(song.id, backend.shareAssets.values.single())
    }

    @Test
    fun aLineEndingInSpacesGetsNoBlankWord() {
        BackendServer.start()
        val backend = BackendServer.state
        val song = backend.newClip(backend.me, "Spaced", "sun on the water \nsky", "pop")
        val viewModel = editor(song.id)
        val ready = SheetRig.await({ viewModel.state.value }) { it !is ElviRixEditorScreenState.FetchingSong } as ElviRixEditorScreenState.Ready
        val (first, second) = ready.audioPlayerState.toList()
        // The space before the line break gives four words, not a fifth empty one.
        assertEquals(listOf("sun", "on", "the", "water"), first.words.map { it.text })
        // Without a section tag the first line starts at 0: four words at 0.5 s give 0 to 2 s, and
        // "sky" takes 2 to 2.5 s; an empty fifth word would have pushed the first line to 2.5 s.
        assertEquals(listOf(0.seconds to 2.seconds, 2.seconds to 2.5.seconds), listOf(first, second).map { it.startTime to it.endTime })
    }

    @Test
    fun aSongThatCannotBeLoadedShowsTheErrorState() {
        BackendServer.start()
        val viewModel = editor("clip-missing")
        // "clip-missing" was never created on the backend, so loading fails and the state settles
        // on Error.
        assertEquals(ElviRixEditorScreenState.Error, SheetRig.await({ viewModel.state.value }) { it !is ElviRixEditorScreenState.FetchingSong })
    }
}
