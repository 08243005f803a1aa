/*
 * Checks that choosing LIKE again on a now-playing clip that already holds LIKE clears the
 * reaction on the server. The server's first clip is preset to "L" with one like and queued alone
 * as the current clip carrying LIKE. The view model is built after the queue is set. Once it
 * reports that clip as now playing, a LIKE must bring the server clip back to no reaction and zero
 * likes, while all other clips keep a null reaction.
 */
package app.player5

import app.playback.MediaStateHolder
import app.reaction.ClipReactionRepository
import app.reaction.Reaction2
import app.session.config.SessionConfigRepository
import app.songlist.Clip
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import identifiers.Id
import kotlinx.coroutines.MainScope
import media.MediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.start.AppTestRunner
import ui.model2.Url

@RunWith(AppTestRunner::class)
class ClipReactionViewModelTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun pickingTheNowPlayingClipsOwnReactionAgainClearsIt() {
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        val song = BackendServer.state.clips.values.first().apply { reaction = "L"; likes = 1 }
        val media = SheetRig.media(retrofit)
        val clip = Clip(Id(song.id), MediaType.AUDIO, Url("${BackendServer.state.baseUrl}media/${song.id}.wav"), reaction = Reaction2.LIKE)
        media.setQueue(listOf(clip), clip, false)
        val viewModel = ClipReactionViewModel(
            SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit)), media, SheetRig.statsig(),
            ClipReactionRepository(SheetRig.module.provideGenService(retrofit), MediaStateHolder(MainScope(), media)),
        )
        SheetRig.await({ viewModel.uiState.value.nowPlayingClip }) { it == clip }

        viewModel.onReactionSelected(Reaction2.LIKE)
        // Reaction and likes are read together under the state's lock, so the pair comes from one
        // moment of the server's state.
        SheetRig.await({ synchronized(BackendServer.state) { song.reaction to song.likes } }) { it == (null to 0) }
        // Another clip's reaction is never touched.
        assertEquals(listOf(null), BackendServer.state.clips.values.drop(1).map { it.reaction }.distinct())
    }
}
