/*
 * Draws a full-width loading indicator 200dp tall, used as a placeholder item inside a lazy list.
 */
package app.playlist2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import loading.LoadingIndicator

@Composable
fun LazyItemScope.LazyLoadingItem() {
    LoadingIndicator(modifier = Modifier.fillMaxWidth().height(200.dp))
}
