package app.search

import androidx.compose.runtime.MutableState
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent

/**
 * Function reference to updateSearchQuery: stores the query in [queryState]
 * and dispatches OnUpdateSearchQuery to the view model.
 */
internal class SearchQueryFunction(
    private val viewModel: ExploreSearchViewModel,
    private val queryState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        // The state is written before the dispatch, so the field already shows the new text when
        // the view model handles the event.
        queryState.value = query
        viewModel.dispatch(ExploreSearchScreenEvent.OnUpdateSearchQuery(query))
    }
}
