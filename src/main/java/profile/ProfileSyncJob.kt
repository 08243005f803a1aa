/*
 * Hides the captured bottom sheet; its body is the same as ProfileRefreshJob's.
 */
package profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ProfileSyncJob(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns once the hide animation ends.
        sheetState.hide()
    }
}
