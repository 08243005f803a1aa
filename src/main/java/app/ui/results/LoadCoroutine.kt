/*
 * Scrolls the list state kept for the given tab back to its first item with an animation.
 */
package app.ui.results

import androidx.compose.foundation.lazy.LazyListState

suspend fun load(
    pager: PerTab<LazyListState>,
    tab: SongSelectArgs
) {
    val listState = pager.get(tab)
    listState.animateScrollToItem(0)
}
