/*
 * Reads the current snapshot of every stored preference as a key-to-value map.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

internal class ReadMapCoroutine
(
    private val store: DataStoreHolder,
) {
    suspend fun read(): Map<Preferences.Key<*>, Any> =
        store.preferencesStore.data.first()?.asMap() ?: emptyMap()
}
