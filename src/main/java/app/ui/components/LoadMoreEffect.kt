package app.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Calls onLoadMore once each time the list is scrolled to its last item (the rule of
 * ui.common.onEndOfListEffect, whose file stays pending). An empty list is not at its end.
 */
@Composable
fun LoadMoreEffect(listState: LazyListState, onLoadMore: () -> Unit) {
    val isAtEnd = remember(listState) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            lastVisible >= layoutInfo.totalItemsCount - 1
        }
    }
    val reachedEnd = isAtEnd.value
    LaunchedEffect(reachedEnd) {
        if (isAtEnd.value) {
            onLoadMore()
        }
    }
}
