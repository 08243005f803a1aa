/*
 * Moves a pager back one page with animation when invoked, and does nothing when it is already on
 * page 0.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollBackwardAction(
    val state: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((state.currentPage) - 1 >= 0) {
            state.animateScrollToPage(
                (state.currentPage) - 1,
            )
        }
    }
}
