/*
 * Runs as a coroutine body that copies the screen state's query into queryHolder and then calls
 * z0.r.j with index 0 on each of three list states taken from sourceFor.
 */
package app.search

import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import kotlinx.coroutines.CoroutineScope

/** Stores a changed query and resets each result list to index 0; an unchanged query does nothing. */
class SearchQueryCoroutine(
    private val screenState: ExploreSearchScreenState,
    private val sourceFor: SearchSources,
    private val queryHolder: c1.d0_2<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val query = this.screenState.query
        // The comparison is against the holder's last stored value, so a run with the same query,
        // such as a then a, returns before touching any list.
        if (query == queryHolder.value as String?) {
            return
        }
        queryHolder.value = this.screenState.query
        val listStates = listOf(
            sourceFor.firstListState,
            sourceFor.secondListState,
            sourceFor.thirdListState,
        )
        for (listState in listStates) {
            z0.r.j(listState, 0)
        }
    }
}
