package app.search

import ui.DialogActionState

/**
 * Coroutine body that collects the view model's effect flow into a
 * [SearchEffectCollector] bound to [query]. The collection never completes.
 */
internal class SearchLoadCoroutine(
    private val viewModel: ExploreSearchScreenVM,
    private val query: DialogActionState
) {
    /**
     * Suspends for as long as the calling coroutine lives; cancelling that coroutine is the only
     * way this returns.
     */
    suspend fun load() {
        viewModel.effects.flow.collect(SearchEffectCollector(query))
    }
}
