/*
 * Fetches one page of suggested clips for the requested tab and, on success, applies it to the
 * state through TabCacheUpdate case 0, appending or replacing that tab's items.
 */
package app.ui.results

import arrow.core.Either
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectState
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel

suspend fun HooksSongSelectViewModel.fetchSongsCoroutine(request: TabRequest) {
    val repository = hooksRepository
    // Any other tab sends both flags false.
    val liked = request.tab == SongSelectArgs.Liked
    val public = request.tab == SongSelectArgs.Public
    val result = repository.createSuggestedClips(request.query, liked, public, request.pageSize, request.page)
    when (result) {
        // A failed request leaves the state unchanged.
        is Either.Left -> Unit
        is Either.Right -> reduce { TabCacheUpdate(request, result.value, 0)(it) as HooksSongSelectState }
    }
}
