/*
 * Wraps a Preferences DataStore as flows of single keys plus suspend writers. Each flow maps every
 * emission of prefsStore.data to one key, with a default of an empty set, null or false. Plain
 * writes go through edit. The three counters and addValue pass a transform to runWithDispatcher
 * instead; addValue's transform is a PrefsKey that appends to the set that stringSet reads. Seen
 * flags, the review timestamp and the counters are stored as text and parsed back on read.
 */
package app.core2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.core2.PrefsKey as AddValueAction
import app.storage.runWithDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PreferencesHolder(
    private val prefsStore: DataStore<Preferences>,
) : PrefsDataStoreManager {
    /**
     * Returns the constructor's store itself, so callers edit the same data these flows read.
     */
    val dataStore: DataStore<Preferences> get() = prefsStore

    /**
     * Emits an empty set until addValue first writes this key.
     */
    override val stringSet: Flow<Set<String>> =
        prefsStore.data.map { it[PreferenceKeys.hasDismissedHooksVideoCoverNotificationKey].orEmpty() }

    /**
     * Emits null when no token is stored, including after clearLongLivedAuthToken removes the key.
     */
    override val longLivedAuthToken: Flow<String?> = prefsStore.data.map { it[PreferenceKeys.clerkAuthTokenKey] }

    /**
     * Emits false until setHasShownOnboarding writes the key.
     */
    override val hasShownOnboarding: Flow<Boolean> =
        prefsStore.data.map { it[PreferenceKeys.hasSeenHooksOnboardingKey] ?: false }

    override suspend fun setHasShownOnboarding(shown: Boolean) {
        prefsStore.edit { it[PreferenceKeys.hasSeenHooksOnboardingKey] = shown }
    }

    // The seen flags are strings ("true"), as the V5 flag's reader (hasSeenV5DialogKey) parses them.
    override suspend fun markDialogSeen(name: String) {
        // The name goes in unchanged, so "intro" writes "true" under has_seen_intro_dialog.
        prefsStore.edit { it[stringPreferencesKey("has_seen_${name}_dialog")] = true.toString() }
    }

    // Dismissing is seeing: the same has_seen_v5_dialog key (PreferenceKeys.hasSeenV5DialogKey).
    override suspend fun dismissV5Dialog() = markDialogSeen("v5")

    override suspend fun updateAuthToken(authToken: String) {
        prefsStore.edit { it[PreferenceKeys.clerkAuthTokenKey] = authToken }
    }

    override suspend fun clearLongLivedAuthToken() {
        // Removes the key rather than storing an empty string, so longLivedAuthToken then emits
        // null.
        prefsStore.edit { it.remove(PreferenceKeys.clerkAuthTokenKey) }
    }

    // Stored as text: the preference readers parse it back with toLongOrNull.
    override suspend fun updateLastAppReviewTimestamp(timestamp: Long) {
        prefsStore.edit { it[PreferenceKeys.lastAppReviewPromptKey] = timestamp.toString() }
    }

    /**
     * Treats a missing or non-numeric count as 0, writes back the incremented value as text and
     * returns it. A stored "4" becomes "5" and 5 is returned; a stored "abc" becomes "1".
     */
    suspend fun incrementFirstCounter(): Int {
        // The result is assigned inside the transform, so it lives outside the lambda and is read
        // once runWithDispatcher returns.
        var newValue = 0
        prefsStore.runWithDispatcher { prefs ->
            val currentValue = prefs[PreferenceKeys.createCountKey]?.toIntOrNull() ?: 0
            newValue = currentValue + 1
            prefs[PreferenceKeys.createCountKey] = newValue.toString()
        }
        return newValue
    }

    /**
     * Follows the same scheme as incrementFirstCounter, on the like count key.
     */
    suspend fun incrementSecondCounter(): Int {
        var newValue = 0
        prefsStore.runWithDispatcher { prefs ->
            val currentValue = prefs[PreferenceKeys.likeCountKey]?.toIntOrNull() ?: 0
            newValue = currentValue + 1
            prefs[PreferenceKeys.likeCountKey] = newValue.toString()
        }
        return newValue
    }

    /**
     * Follows the same scheme, on the share count key.
     */
    suspend fun incrementThirdCounter(): Int {
        var newValue = 0
        prefsStore.runWithDispatcher { prefs ->
            val currentValue = prefs[PreferenceKeys.shareCountKey]?.toIntOrNull() ?: 0
            newValue = currentValue + 1
            prefs[PreferenceKeys.shareCountKey] = newValue.toString()
        }
        return newValue
    }

    override suspend fun addValue(value: String) {
        // PrefsKey, imported here as AddValueAction, adds value to the set that stringSet exposes.
        prefsStore.runWithDispatcher(AddValueAction(value))
    }

    /** Records that the hooks feed's first launch is over (the user's start tab was chosen). */
    suspend fun updateUserPreferences() {
        prefsStore.edit { it[PreferenceKeys.hooksFeedFirstLaunchKey] = false }
    }
}
