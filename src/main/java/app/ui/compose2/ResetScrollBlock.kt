package app.ui.compose2

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PagerState

/**
 * Scroll block for the hooks feed's ResetScroll effect: puts the pager back on its first page.
 * (A suspend ScrollScope.() -> Unit, which compiles to the same function type.)
 */
class ResetScrollBlock(
    private val listState: PagerState,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        with(listState) { scope.updateCurrentPage(0) }
    }
}
