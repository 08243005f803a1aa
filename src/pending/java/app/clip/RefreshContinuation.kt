package app.clip

import app.state.BooleanStateSource

/**
 * Coroutine body that hides the sheet state and then notifies the listener.
 */
class RefreshContinuation(
    private val repository: BooleanStateSource,
    private val callback: SongActionListener,
) {
    /**
     * Hides the sheet state before notifying the listener, so the listener sees the sheet already
     * hidden.
     */
    suspend fun run() {
        repository.hide()
        callback.dismiss()
    }
}
