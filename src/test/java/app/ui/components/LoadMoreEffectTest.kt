/*
 * Hosts LoadMoreEffect beside a LazyColumn that shares its LazyListState, scrolls
 * programmatically, and counts the load callbacks. A 200dp column with 50dp rows shows four of the
 * forty rows, so the end of the list is only in view after scrolling near row 39.
 */
package app.ui.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoadMoreEffectTest {
    @Test
    fun loadsMoreOnceEachTimeTheListReachesItsEnd() {
        val listState = LazyListState()
        var loads = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LoadMoreEffect(listState) { loads++ }
            LazyColumn(state = listState, modifier = Modifier.height(200.dp)) {
                items(40) { Text("row $it", Modifier.height(50.dp)) }
            }
        }
        // Idling lets composition and the effect run before the count is read; at the top, rows 0
        // to 3 are shown and the end is not.
        ShadowLooper.idleMainLooper()
        assertEquals(0, loads)
        runBlocking { listState.scrollToItem(39) }
        ShadowLooper.idleMainLooper()
        assertEquals(1, loads)
        // Staying at the end does not ask again; leaving and coming back does.
        runBlocking { listState.scrollToItem(38) }
        ShadowLooper.idleMainLooper()
        assertEquals(1, loads)
        // Going back to the top takes the end out of view, so the next arrival counts again.
        runBlocking { listState.scrollToItem(0) }
        ShadowLooper.idleMainLooper()
        runBlocking { listState.scrollToItem(39) }
        ShadowLooper.idleMainLooper()
        assertEquals(2, loads)
    }
}
