package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/**
 * Runs [onEvent] once for each event of [events] while the caller is composed. The latest
 * [onEvent] is used, so a recomposition does not restart the collection (and lose events).
 */
@Composable
fun <T> ObserveAsEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    val handler = rememberUpdatedState(onEvent)
    LaunchedEffect(events) {
        events.collect { handler.value(it) }
    }
}
