package library.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import loading.LoadingIndicator

/**
 * List item that centers [LoadingIndicator]: kind 0 fills the available space below a top inset,
 * any other kind is a full-width row of fixed height.
 */
class LazyItemContent(val kind: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only 0 selects the fill-size layout, so any nonzero kind, not just 1, gets the
        // fixed-height row.
        val modifier = if (kind != 0) {
            Modifier.fillMaxWidth().height(30.dp)
        } else {
            Modifier.fillMaxSize().padding(top = 24.dp)
        }
        Box(modifier, contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
    }

    companion object {
        /**
         * Shared instances avoid allocating a new item content for each list entry of these two
         * kinds.
         */
        val FILL_SIZE = LazyItemContent(0)
        val FOOTER = LazyItemContent(1)
    }
}
