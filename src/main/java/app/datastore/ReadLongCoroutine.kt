/*
 * Reads one Long preference from the current snapshot, returning -1 when the key is absent.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

internal class ReadLongCoroutine
(
    private val store: DataStoreHolder,
    private val key: Preferences.Key<Long>,
) {
    suspend fun read(): Long =
        store.preferencesStore.data.first()?.get(key) ?: -1L
}
