/*
 * Checks the explore search screen state as a plain value passed from step to step. Typing a query
 * sets a pending request on the chosen category's cache. Applying SearchResultsReducer to that
 * state folds a decoded page into the same cache and clears the request. requestNextPage then asks
 * for the offset after what was kept. Each assertion reads the state returned by the step before
 * it.
 */
package app.search

import com.calvazo.android.common_networking.remote.entities.BaseSearchResult
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import searchstate.LoadingState
import searchstate.SearchCategory
import searchstate.SearchRequest

@RunWith(RobolectricTestRunner::class)
class ExploreSearchStateTest {
    /**
     * explicitNulls = false lets missing nullable fields decode as null, and ignoreUnknownKeys
     * lets a test's result objects carry only the fields it cares about.
     */
    private val json = Json { explicitNulls = false; ignoreUnknownKeys = true }

    /**
     * Joins the given result objects into the result array and sets total_hits, which the reducer
     * weighs for endReached: 2 ends the first test's list, 40 keeps the second one open.
     */
    private fun page(vararg results: String, totalHits: Int) = json.decodeFromString<BaseSearchResult>(
        """{"result":[${results.joinToString(",")}],"total_hits":$totalHits}"""
    )

    @Test
    fun queryStartsOnePageRequestThatAnswerAndNextPageUpdate() {
        val typed = ExploreSearchScreenState().withUpdateQuery("rock")
        // With no category passed, withUpdateQuery targets Songs, and the request starts at the
        // default offset.
        val first = SearchRequest("rock", SearchCategory.Songs)
        assertEquals(first, typed.songResults.pendingRequest)
        assertEquals(LoadingState.LoadingPage, typed.getLoadingStateForCategory())
        // A fresh query is debounced by 300 ms; a next-page request uses 0, checked below.
        assertEquals(300L, typed.requestViewState.debounceTimeout)
        // The same query again keeps the request in flight instead of starting another.
        assertSame(typed.songResults.pendingRequest, typed.withUpdateQuery("rock").songResults.pendingRequest)

        // A result without audio maps to no song; 2 hits fit in the first page, so it is the last.
        val song = """{"id":"s1","audio_url":"https://a/s1.mp3","title":"One"}"""
        val schema = SearchQuerySchema(SearchTypeEnum.PublicSong, term = "rock")
        // The reducer is built from the page, its schema and the request it answers, then applied
        // to the state like a function.
        val loaded = SearchResultsReducer(page(song, """{"id":"s2"}""", totalHits = 2), schema, first)(typed)
        assertEquals(listOf("One"), loaded.songResults.results.map { it.title })
        assertNull(loaded.songResults.pendingRequest)
        assertTrue(loaded.songResults.endReached)
        assertEquals(LoadingState.Loaded, loaded.getLoadingStateForCategory())
        assertNull(loaded.requestViewState.postQuery)

        // The next page starts after the loaded results and is asked at once.
        val more = loaded.withUpdateCacheForCategory { it.requestNextPage(loaded) }
        // The offset counts songs kept, not results received: two came back, s2 was dropped, so
        // the next page starts at 1.
        assertEquals(SearchRequest("rock", SearchCategory.Songs, offset = 1), more.songResults.pendingRequest)
        assertEquals(LoadingState.LoadingMore, more.getLoadingStateForCategory())
        assertEquals(0L, more.requestViewState.debounceTimeout)
    }

    @Test
    fun userResultsAreKeptInTheirOwnTab() {
        // The Artists category routes the request to userResults rather than songResults.
        val state = ExploreSearchScreenState().withUpdateQuery("ann", SearchCategory.Artists)
        val request = state.userResults.pendingRequest!!
        val schema = SearchQuerySchema(SearchTypeEnum.User, term = "ann")
        val loaded = SearchResultsReducer(page("""{"id":"u1","handle":"ann"}""", totalHits = 40), schema, request)(state)
        assertEquals(listOf("ann"), loaded.userResults.results.map { it.handle })
        // One user kept out of 40 hits, so the list is not at its end.
        assertEquals(false, loaded.userResults.endReached)
        assertTrue(loaded.songResults.results.isEmpty())
    }
}
