/*
 * Checks the player's shuffle and repeat actions through PlayerViewModel wired to the rig's media
 * controller on the local backend. A five-clip queue is set with the fourth clip playing; shuffle
 * is switched on and off and checked on both the queue state and the player, then repeat is tapped
 * three times and the player's mode read after each tap.
 */
package app.player3

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.media3.common.Player
import app.core2.PreferencesHolder
import app.flow.collect.GenerationRepository
import app.playback.MediaStateHolder
import app.playback.player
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import sharelink.ShareLinkRepository
import ui.model2.Url
import java.io.File

/** The player's shuffle and repeat buttons (OmniScreen's PlayerActionHandler 2 and 3): each tap and its reversal. */
@RunWith(AppTestRunner::class)
class PlayerTogglesTest {
    @After
    fun tearDown() {
        // Runs even on failure, releasing the rig and stopping the backend this test started.
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun shuffleKeepsThePlayingSongAndRepeatCyclesOffAllOne() {
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        val media = SheetRig.media(retrofit)
        val genService = SheetRig.module.provideGenService(retrofit)
        // The temp file is deleted at once, so the DataStore starts empty at that path.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val viewModel = PlayerViewModel(SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit)),
            media, ClipsRepository(), ShareLinkRepository(SheetRig.module.provideShareLinkService(retrofit)), SyncManager(prefs),
            MediaStateHolder(MainScope(), media), SheetRig.statsig(), GenerationRepository(genService),
            ClipReactionRepository(genService, MediaStateHolder(MainScope(), media)))
        // Five clips, clip1 to clip5; queue[3] is clip4 at index 3.
        val queue = (1..5).map { Clip(Id("clip$it"), MediaType.AUDIO, Url("http://localhost/$it.wav"), title = "Song $it") }
        media.setQueue(queue, queue[3], false)

        // Shuffle on: the playing song moves to the front and stays the one playing.
        PlayerActionHandler(viewModel, 2)()
        // Snapshot of the shuffled state, kept to compare the order once shuffle is off.
        val shuffled = media.state.value
        // The playing clip moved to the front, so shuffled playback starts at index 0.
        assertEquals(true to 0, shuffled.isShuffling to shuffled.nowPlayingClipIndex)
        assertEquals(queue[3], shuffled.nowPlayingClip())
        // Shuffle only reorders: the same five clips are still queued.
        assertEquals(queue.toSet(), shuffled.localClipDataQueue.toSet())
        assertEquals(true, media.player.shuffleModeEnabled)
        // Off again: the flag clears and the order stays.
        PlayerActionHandler(viewModel, 2)()
        // Turning shuffle off keeps the shuffled order rather than restoring the original one.
        assertEquals(false to shuffled.localClipDataQueue, media.state.value.let { it.isShuffling to it.localClipDataQueue })
        assertEquals(false, media.player.shuffleModeEnabled)

        // Repeat: off, all, one, then off again, on the player too.
        val repeat = PlayerActionHandler(viewModel, 3)
        // Starting from off, each tap moves to the next mode, read from the player right after it.
        val modes = (1..3).map { repeat(); media.player.repeatMode }
        assertEquals(listOf(Player.REPEAT_MODE_ALL, Player.REPEAT_MODE_ONE, Player.REPEAT_MODE_OFF), modes)
    }
}
