/*
 * Checks PreferencesHolder over a DataStore file from DataStoreFileProducer: counters return their
 * new value, addValue builds a set, and the auth token can be stored and then cleared.
 */
package app.core2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import datastore.DataStoreFileProducer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesHolderTest {
    private val holder = PreferencesHolder(
        PreferenceDataStoreFactory.create(produceFile = DataStoreFileProducer(RuntimeEnvironment.getApplication(), 1))
    )

    @Test
    fun countersIdsAndAuthTokenPersist() = runBlocking {
        // Each increment returns the value after adding one, so the first call returns 1.
        assertEquals(1, holder.incrementFirstCounter())
        assertEquals(2, holder.incrementFirstCounter())
        // Each counter has its own key.
        assertEquals(1, holder.incrementThirdCounter())

        holder.addValue("banner-1")
        // Adding banner-1 a second time leaves a single entry, as the stored value is a set.
        holder.addValue("banner-1")
        holder.addValue("banner-2")
        assertEquals(setOf("banner-1", "banner-2"), holder.stringSet.first())

        holder.updateAuthToken("token-1")
        assertEquals("token-1", holder.longLivedAuthToken.first())
        // After clearing, the flow emits null rather than an empty string.
        holder.clearLongLivedAuthToken()
        assertNull(holder.longLivedAuthToken.first())
    }
}
