/*
 * Checks against the local backend server that a like chosen through the player's reaction view
 * model lands on the clip the media queue is playing. The test creates two clips on the server and
 * sends one like before any queue exists. It then queues both clips starting at the second and
 * waits until the view model reports it as now playing. It likes again, and only the second clip
 * may then carry the "L" reaction.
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
class ClipReactionJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun likeInThePlayerGoesToTheSongPlayingNow() {
        BackendServer.start()
        val backend = BackendServer.state
        val first = backend.newClip(backend.users[1], "First", "la", "pop")
        val second = backend.newClip(backend.users[1], "Second", "la", "pop")
        val retrofit = SheetRig.retrofit()
        val media = SheetRig.media(retrofit)
        val viewModel = ClipReactionViewModel(SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit)),
            media, SheetRig.statsig(), ClipReactionRepository(SheetRig.module.provideGenService(retrofit), MediaStateHolder(MainScope(), media)))

        // Nothing plays yet: the reaction goes nowhere.
        viewModel.onReactionSelected(Reaction2.LIKE)
        // Each server clip becomes an audio Clip keyed by its server id. A clip with no audio URL
        // on the server falls back to a fixed localhost address.
        val queue = listOf(first, second).map { Clip(Id(it.id), MediaType.AUDIO, Url(backend.audio(it) ?: "http://localhost/a.wav"), title = it.title) }
        media.setQueue(queue, queue[1], false)
        // The second like waits for this point, when the view model has a clip to attach it to.
        SheetRig.await({ viewModel.uiState.value.nowPlayingClip?.title }) { it == "Second" }
        viewModel.onReactionSelected(Reaction2.LIKE)

        SheetRig.await({ second.reaction }) { it == "L" }
        assertEquals(null, first.reaction)
    }
}
