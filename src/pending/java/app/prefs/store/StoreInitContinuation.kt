/*
 * Calls p on the init task's completion, then collects the store's data flow conflated, so a slow
 * collector receives only the latest emission.
 */
package app.prefs.store

import app.collectors.IndexedCollector
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class StoreInitContinuation(private val store: SongActionListener) {

    suspend fun run() {
        store.initTask.completion.p()
        store.getPrefsStore().getDataStore().buffer(Channel.CONFLATED).collect(IndexedCollector(store, 11))
    }
}
