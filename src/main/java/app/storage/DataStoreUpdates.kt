package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Applies [transform] as one read-modify-write of the store; if it throws, nothing is written.
 */
suspend fun DataStore<Preferences>.runWithDispatcher(
    transform: suspend (MutablePreferences) -> Unit
): Preferences = updateData { it.toMutablePreferences().apply { transform(this) } }
