package app.library

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.clip.RefreshAfterDelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songactions.SongActionListener

/**
 * Closes the song actions sheet: hides it, then tells the screen (onRefresh), in [scope] so a
 * caller that has already launched a request does not wait for the animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun dismissSheet(scope: CoroutineScope, sheetState: SheetState, listener: SongActionListener) {
    scope.launch { RefreshAfterDelay(sheetState, listener)() }
}
