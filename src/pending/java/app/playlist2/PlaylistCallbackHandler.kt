/*
 * Works as a callback function object that turns its argument into a state update, with kind
 * picking the expected type. Kind 0 expects a PlaylistSchema and any other kind expects a
 * CallError. Both branches clear isFavoriteProcessing.
 */
package app.playlist2

import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel

class PlaylistCallbackHandler(
    private val screenCallbacks: PlaylistViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument of the wrong type throws ClassCastException before reduce runs.
                val playlist = p1 as PlaylistSchema
                screenCallbacks.reduce { copy(isFavoriteProcessing = false) }
            }
            else -> {
                val error = p1 as CallError
                screenCallbacks.reduce { copy(isFavoriteProcessing = false) }
            }
        }
    }
}
