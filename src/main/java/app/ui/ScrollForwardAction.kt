/*
 * Moves a pager forward one page with animation when invoked, and does nothing when the current
 * page is the last.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollForwardAction(
    val state: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((state.currentPage + 1) < state.pageCount) {
            state.animateScrollToPage(
                (state.currentPage + 1),
            )
        }
    }
}
