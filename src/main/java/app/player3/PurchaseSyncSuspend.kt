/*
 * Runs as a suspend lambda that moves the pager to the UI state's song index when that index is
 * missing or differs from the current page. It jumps instantly and clears the discount flag when
 * the discount flag is set and loading is off. In every other case it clears the loading flag and
 * animates to the page.
 */
package app.player3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Moves the pager to the song index held in the UI state when the two differ.
internal class PurchaseSyncSuspend(
    private val pagerController: PagerState,
    private val state: MutableState<UiState>,
    private val showDiscount: MutableState<Boolean>,
    private val showLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        val pagerCurrentPage = pagerController.currentPage
        val songSharedPos =
            state.value.currentSongIndex
        // A null index still enters this branch and resets a flag, but the null-safe calls below
        // then scroll nowhere.
        if (songSharedPos == null || pagerCurrentPage != songSharedPos)
        {
            if (showDiscount.value && showLoading.value.not()) {
                state.value.currentSongIndex?.toInt()
                    ?.let { pagerController.scrollToPage(it) }
                showDiscount.value = false
            } else {
                showLoading.value=false
                state.value.currentSongIndex?.toInt()
                    ?.let { index ->
                        pagerController.animateScrollToPage(index)
                    }
            }
        }

    }
}
