/*
 * Calls refresh() on the view model's playlist refresher inside a coroutine and does not use the
 * scope it is handed.
 */
package app.playlist2

import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshPlaylistCoroutine(
    @JvmField val stateHolder: PlaylistViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.playlistRefresher.refresh()
    }
}
