/*
 * Plays one backend song through PlayerViewModel, wired to the rig's media controller and
 * repositories on the local backend, and presses the play-pause action twice. The song is queued
 * on the media controller, and the view model's play flags are read while the main looper is
 * advanced, as playback starts only once the stream has loaded.
 */
package app.player3

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core2.PreferencesHolder
import app.flow.collect.GenerationRepository
import app.playback.MediaStateHolder
import app.reaction.ClipReactionRepository
import app.review.SyncManager
import app.session.config.SessionConfigRepository
import app.songlist.Clip
import app.start.AppTestRunner
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import identifiers.Id
import kotlinx.coroutines.MainScope
import media.MediaType
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper
import org.junit.runner.RunWith
import sharelink.ShareLinkRepository
import ui.model2.Url
import java.io.File

@RunWith(AppTestRunner::class)
class PlayerJobTest {
    @After
    fun tearDown() {
        // Runs even on failure, releasing the rig and stopping the backend this test started.
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun playPauseButtonStartsAndPausesTheQueuedSong() {
        // Started before the Retrofit client and services below are built.
        BackendServer.start()
        val backend = BackendServer.state
        // A song owned by the second backend user, with creation time 0.
        val song = backend.newClip(backend.users[1], "Night Drive", "la", "synthwave", createdAt = 0L)
        val retrofit = SheetRig.retrofit()
        val media = SheetRig.media(retrofit)
        val genService = SheetRig.module.provideGenService(retrofit)
        // The temp file is deleted at once, so the DataStore starts empty at that path.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val viewModel = PlayerViewModel(SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit)),
            media, ClipsRepository(), ShareLinkRepository(SheetRig.module.provideShareLinkService(retrofit)), SyncManager(prefs),
            MediaStateHolder(MainScope(), media), SheetRig.statsig(), GenerationRepository(genService),
            ClipReactionRepository(genService, MediaStateHolder(MainScope(), media)))
        // Falls back to a localhost URL when the backend gives no audio for the song.
        val clip = Clip(Id(song.id), MediaType.AUDIO, Url(backend.audio(song) ?: "http://localhost/a.wav"), title = song.title)
        media.setQueue(listOf(clip), clip, false)
        // The view model sees the queued clip once its state carries the title.
        SheetRig.await({ viewModel._uiState.value.currentAudio?.title }) { it == "Night Drive" }

        // Action code 1 is the play-pause button; the same handler is invoked for both taps.
        val playPause = PlayerActionHandler(viewModel, 1)
        playPause()
        // Both flags must turn true: play is requested and the loaded stream is playing.
        awaitLoaded({ viewModel._uiState.value.isPlayWhenReady to viewModel._uiState.value.isPlaying }) { it == (true to true) }
        playPause()
        // The second tap clears both flags.
        awaitLoaded({ viewModel._uiState.value.isPlayWhenReady to viewModel._uiState.value.isPlaying }) { it == (false to false) }
    }

    /** The song streams from the stand-in before it plays: allow it longer than one [SheetRig.await]. */
    private fun <T> awaitLoaded(read: () -> T, condition: (T) -> Boolean): T =
        // The clock moves on while it waits, as the player's thread runs by it.
        SheetRig.await({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); read() }, condition)
}
