/*
 * Suspending function object that asks the view model's genApiClient for aligned lyrics of its
 * songId and returns getOrNull of that result; the scope argument is ignored.
 */
package app.elvirix.coroutines

import com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel
import kotlinx.coroutines.CoroutineScope

class FetchCoroutine(val state: ElviRixEditorViewModel) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return state.genApiClient.getAlignedLyrics(state.songId).getOrNull()
    }
}
