/*
 * Checks lyric alignment against the test's backend. The song's aligned lyrics come through
 * ClipsRepository, whose gen service is built on SheetRig's Retrofit, and are handed to
 * LyricsViewModel. A playback position then picks the current line and word. The backend is
 * started inside the test and stopped after it.
 */
package lyrics

import arrow.core.Either
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration.Companion.seconds

class LyricsJobTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun alignedLyricsOfAGeneratedSongFollowThePlaybackPosition() = runBlocking {
        BackendServer.start()
        val backend = BackendServer.state
        val song = backend.newClip(backend.users[1], "Harbour", "[Verse]\nsun on the water\nwind in the sails", "folk")
        val repository = ClipsRepository().apply { genService = SheetRig.module.provideGenService(SheetRig.retrofit()) }
        val viewModel = LyricsViewModel(SheetRig.NoAnalytics)

        // The cast fails the test if the call returns a Left.
        viewModel.setLyrics(song.id, (repository.getAlignedLyrics(song.id) as Either.Right).value)
        assertEquals(listOf("sun on the water", "wind in the sails"), viewModel.uiState.value.lines.map { it.text })

        // Half a second a word, the section tag first: "in" is sung from 3 s.
        viewModel.onPlaybackPosition(3.2.seconds)
        // Both indices count from 0, so 1 to 1 is the second word of the second line.
        assertEquals(1 to 1, viewModel.uiState.value.let { it.currentLineIndex to it.currentWordIndex })
    }
}
