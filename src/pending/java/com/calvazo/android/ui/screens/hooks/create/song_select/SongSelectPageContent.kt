/*
 * Draws one pager page of the song-select screen. It maps the page index to a tab, then reads that
 * tab's cached results and loading state from the shared screen state. It shows SongSelectList
 * with an optional loading footer, or a full-page indicator when a new page is loading. Taps and
 * end-of-list signals go back to the view model as HooksSongSelectEvent values. The list and the
 * indicator cross-fade through one animated alpha.
 */
package com.calvazo.android.ui.screens.hooks.create.song_select

import android.support.v4.media.session.n_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import collections.AudioPlayerState
import compose.applyAlpha
import loading.LoadingIndicator
import paging.EndOfListEffect
import results.LoadingState
import app.ui.results.SongSelectArgs

/**
 * The state and padding values are read through .value during composition, so a change to either
 * recomposes the page.
 */
internal class SongSelectPageContent(
    private val tabs: AudioPlayerState<SongSelectArgs>,
    private val pageLoader: n_2,
    private val actions: HooksSongSelectViewModel,
    private val state: MutableState<HooksSongSelectState>,
    private val padding: MutableState<Dp>,
) {
    @Composable
    operator fun invoke(pager: PagerScope, page: Int) {
        val tab = tabs[page]
        val filteredRecords = pageLoader.r(tab)
        val filteredResults = state.value.resultsCache.resultsFor(tab).results

        // The event names this page's tab rather than selectedTab, because every pager page
        // renders its own tab.
        EndOfListEffect(filteredRecords, { actions.process(HooksSongSelectEvent.OnEndOfListReached(tab)) })

        val loadingState = state.value.getLoadingStateForCategory(tab)
        // Only LoadingPage hides the list. LoadingMore keeps the list visible and shows a footer
        // instead.
        val isIndicatorVisible = loadingState == LoadingState.LoadingPage

        Box(contentAlignment = Alignment.Center) {
            // Cross-fades between the list and the full-page loading indicator.
            val indicatorAlpha by animateFloatAsState(if (isIndicatorVisible) 1f else 0f)
            val isLoadingPageFooter = loadingState == LoadingState.LoadingMore

            SongSelectList(
                filteredRecords = filteredRecords,
                filteredResults = filteredResults,
                isLoadingPageFooter = isLoadingPageFooter,
                padding = PaddingValues(bottom = padding.value),
                modifier = Modifier.fillMaxWidth().fillMaxHeight().applyAlpha(1 - indicatorAlpha),
                onSongSelected = { actions.process(HooksSongSelectEvent.OnSongSelected(it)) },
            )

            // The indicator leaves composition once its fade-out reaches exactly 0.
            if (indicatorAlpha > 0f) {
                LoadingIndicator(Modifier.applyAlpha(indicatorAlpha))
            }
        }
    }
}
