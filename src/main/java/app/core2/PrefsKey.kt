/*
 * Adds one string to the set stored under the dismissed-cover key, as a suspend transform on
 * mutable preferences.
 */
package app.core2

import androidx.datastore.preferences.core.MutablePreferences

internal class PrefsKey(
    private val value: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val currentIds = preferences[PreferenceKeys.hasDismissedHooksVideoCoverNotificationKey]
        // An absent key yields a one-element set; adding a duplicate leaves the set unchanged.
        preferences[PreferenceKeys.hasDismissedHooksVideoCoverNotificationKey] =
            if (currentIds != null) currentIds + this.value else setOf(this.value)
    }
}
