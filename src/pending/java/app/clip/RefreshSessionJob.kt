/*
 * Refreshes the boolean state source, then notifies the listener through onRefreshed, in that
 * order.
 */
package app.clip

import app.ui.BooleanStateSource

// Same-package top-level helper for SongActionListener.
internal class RefreshSessionJob(
    private val repository: BooleanStateSource,
    private val callback: SongActionListener,
) {
    suspend operator fun invoke() {
        repository.refresh()
        callback.onRefreshed()
    }
}
