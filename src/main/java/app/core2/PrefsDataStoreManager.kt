package app.core2

import kotlinx.coroutines.flow.Flow

/**
 * The preferences kept on the device: counters, dismissed notices and the signed-in user's
 * long-lived auth token. [PreferencesHolder] stores them in a DataStore.
 */
interface PrefsDataStoreManager {
    /** Ids added with [addValue], such as dismissed notices. */
    val stringSet: Flow<Set<String>>

    val longLivedAuthToken: Flow<String?>

    suspend fun addValue(value: String)

    suspend fun updateAuthToken(authToken: String)

    suspend fun clearLongLivedAuthToken()

    /** Whether the hooks onboarding modal was shown (and dismissed) once already. */
    val hasShownOnboarding: Flow<Boolean>

    suspend fun setHasShownOnboarding(shown: Boolean)

    /** When the app review prompt was last shown, in epoch milliseconds. */
    suspend fun updateLastAppReviewTimestamp(timestamp: Long)
}
