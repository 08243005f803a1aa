/*
 * Animates the pager to the page at the position of selected within tabs, where indexOf gives -1
 * if selected is absent.
 */
package app.ui.results

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToTab(pagerState: PagerState, tabs: List<SongSelectArgs>, selected: SongSelectArgs) {
    val index = tabs.indexOf(selected)
    pagerState.animateScrollToPage(index)
}
