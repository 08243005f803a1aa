/*
 * Writes or clears one Long preference through the store directly, bypassing the holder's
 * nested-edit guard.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

internal class WriteLongCoroutine
(
    private val store: DataStoreHolder,
    private val key: Preferences.Key<Long>,
    private val value: Long?,
) {
    // A null value removes the key; returns the snapshot after the edit.
    suspend fun write(): Preferences =
        store.preferencesStore.edit { preferences ->
            if (value != null) {
               preferences[key] = value
            } else {
                preferences.remove(key)
            }
        }
}
