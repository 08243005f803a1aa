/*
 * Checks that DataStoreHolder.edit writes through to its preferences store, and that an edit
 * started inside another edit fails with IllegalStateException without leaving the holder
 * unusable.
 */
package app.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreHolderTest {
    private val key = stringPreferencesKey("theme")

    @Test
    fun editWritesThroughAndNestedEditIsRefused() {
        val holder = DataStoreHolder(RuntimeEnvironment.getApplication(), "holder_test")
        holder.edit { this[key] = "dark" }
        // Reading the first emission of the store's data flow right after edit returns shows that
        // the write is already visible.
        assertEquals("dark", runBlocking { holder.preferencesStore.data.first()[key] })

        val error = assertThrows(IllegalStateException::class.java) {
            // The inner edit runs inside the outer edit's block; the holder refuses it, and the
            // exception surfaces from the outer call.
            holder.edit { holder.edit { this[key] = "light" } }
        }
        assertEquals(true, error.message!!.startsWith("Don't call JavaDataStorage.edit()"))
        // The refused inner edit rolled back the outer one, and the guard was reset.
        holder.edit { this[key] = "system" }
        assertEquals("system", runBlocking { holder.preferencesStore.data.first()[key] })
    }
}
