/*
 * Turns song-picker events into new HooksSongSelectState values. From construction on, it also
 * watches that state for a pending fetch request and passes each new non-null request to
 * fetchSongsCoroutine in the store's scope. process only rebuilds state: it changes the query's
 * tab, a tab's cache or the selected song. The watcher started in init reacts to whatever request
 * those changes leave behind.
 */
package com.calvazo.android.ui.screens.hooks.create.song_select

import app.flow.collect.HooksRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.mvi.BaseStore
import app.mvi.StoreFactory
import app.ui.results.SongSelectArgs
import app.ui.results.fetchSongsCoroutine
import kotlinx.coroutines.CoroutineScope

class HooksSongSelectViewModel(
    parentCoroutineScope: CoroutineScope,
    mviProcessorFactory: StoreFactory,
    hooksRepository: HooksRepository
) : BaseStore<HooksSongSelectState, HooksSongSelectEvent, Any>(
    HooksSongSelectState(SongSelectArgs.Recent),
    mviProcessorFactory,
    parentCoroutineScope
) {
    val hooksRepository = hooksRepository
    var processingJob: Job? = null
        private set

    init {
        processingJob?.cancel()
        // distinctUntilChanged stops a request from being fetched again while it stays pending
        // across unrelated state changes, such as a song selection. filterNotNull skips states
        // with no pending request.
        processingJob = state
            .map { it.getCurrentCache().pendingRequest }
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { request -> fetchSongsCoroutine(request) }
            .launchIn(scope)
    }

    override suspend fun process(
        state: HooksSongSelectState,
        event: HooksSongSelectEvent,
        sendEffect: suspend (Any) -> Unit
    ): HooksSongSelectState {
        return when (event) {
            is HooksSongSelectEvent.OnTabSelect -> state.withUpdateQuery(searchTab = event.tab)
            is HooksSongSelectEvent.OnEndOfListReached -> {
                // When the check below fails, the same state comes back, so repeated end-of-list
                // signals during a load or after an error change nothing.
                val tab = event.tab
                // Asks for the next page only when this tab has no error and its cache is
                // not loading.
                if (state.resultsCache.resultsFor(tab).error == null && !state.resultsCache.resultsFor(tab).isLoading) {
                    // nextPage is built from the current query, so the next page follows whatever
                    // search the state holds now.
                    state.withUpdateCacheForTab(tab) { cache -> cache.nextPage(state.query, tab) }
                } else state
            }

            is HooksSongSelectEvent.OnSongSelected -> state.copy(selectedSong = event.song)
        }
    }
}
