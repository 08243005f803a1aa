/*
 * Emits a SongSelectionInput, built from the captured value and enabled flag, into the view
 * model's search events stream, suspending until emit returns.
 */
package app.playlist2

import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import kotlinx.coroutines.CoroutineScope
import songstate.SongSelectionInput

class EmitInputCoroutine(
    @JvmField val stateHolder: PlaylistViewModel,
    @JvmField val value: String,
    @JvmField val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.searchState.events.emit(SongSelectionInput(value, enabled))
    }
}
