package library.search.ui

import com.calvazo.android.common_networking.remote.entities.ResultInner
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenEvent
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenState
import identifiers.Id
import kotlinx.serialization.json.Json
import mappers.SongListMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchStateReducerTest {
    private val json = Json { explicitNulls = false; ignoreUnknownKeys = true }

    private fun song(id: String, createdAt: String) = SongListMapper.toSongListData(
        json.decodeFromString<ResultInner>("""{"id":"$id","audio_url":"https://a/$id.mp3","created_at":"$createdAt"}""")
    )!!

    @Test
    fun searchStartAndUndoDelete() {
        val state = LibrarySearchScreenState()
        assertEquals(true, SearchStateReducer(LibrarySearchScreenEvent.OnSearchLibrary("a"), 0)(state).loading)
        assertEquals(true, SearchStateReducer(LibrarySearchScreenEvent.OnSearchLibrary("a", increment = true), 0)(state).loadingMore)

        // An undone delete goes back among the results, newest first, and the song is no longer
        // the one being operated on.
        val old = song("old", "2024-01-01T00:00:00Z")
        val new = song("new", "2025-01-01T00:00:00Z")
        val mid = song("mid", "2024-06-01T00:00:00Z")
        val restored = SearchStateReducer(LibrarySearchScreenEvent.OnUndoDeleteSong(mid), 1)(
            state.copy(songResults = listOf(new, old), songIdToOperate = Id("mid"))
        )
        assertEquals(listOf("new", "mid", "old"), restored.songResults.map { it.id.value })
        assertNull(restored.songIdToOperate)
    }
}
