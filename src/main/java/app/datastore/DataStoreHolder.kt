/*
 * Holds a named Preferences DataStore, created at construction with no migrations on an IO scope,
 * and exposes it as preferencesStore for direct reads and writes. Its edit blocks the calling
 * thread until the update finishes and refuses a nested edit started on the same thread.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

internal class DataStoreHolder (
    context: Context,
    private val name: String,
) {
    /**
     * Per-thread flag; unset reads as null, which counts as not editing.
     */
    private val editing = ThreadLocal<Boolean>()
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name,
        produceMigrations = { _ -> listOf() },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )
    val preferencesStore: DataStore<Preferences> = context.dataStore

    fun edit(transform: MutablePreferences.() -> Unit) {
        runBlocking {
            // Prevent nested edits: they would deadlock on the store.
            if (editing.get() == true) error(
                """
                    Don't call JavaDataStorage.edit() from within an existing edit() callback.
                    This causes deadlocks, and is generally indicative of a code smell.
                    Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. 
                    """.trimIndent()
            )

            editing.set(true)

            try {
                preferencesStore.edit(transform)
            } finally {
                // Cleared in finally so a throwing transform does not lock this thread out of
                // later edits.
                editing.set(false)
            }
        }
    }
}
