/*
 * Names the typed keys for values kept in the preferences DataStore. A key's type fixes what can
 * be stored under it, and its string name is what is written to disk, so renaming a string orphans
 * values already saved under the old name.
 */
package app.core2

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Keys of the values kept in the preferences DataStore (see [PreferencesHolder]).
 */
object PreferenceKeys {
    /**
     * These three counters are string keys, not int keys, so their values are stored and read as
     * text.
     */
    val createCountKey = stringPreferencesKey("create_count")
    val likeCountKey = stringPreferencesKey("like_count")
    val shareCountKey = stringPreferencesKey("share_count")
    /**
     * A string set key, so it holds ids, not a boolean.
     */
    val hasDismissedHooksVideoCoverNotificationKey = stringSetPreferencesKey("dismissed_notification_ids")
    val acceptedAudioUploadTermsVersionKey = intPreferencesKey("accepted_audio_upload_terms_version")
    val hasSeenHooksOnboardingKey = booleanPreferencesKey("has_seen_hooks_onboarding")
    val hasSeenV5DialogKey = stringPreferencesKey("has_seen_v5_dialog")
    val hooksFeedFirstLaunchKey = booleanPreferencesKey("hooks_feed_first_launch")
    val lastAppReviewPromptKey = stringPreferencesKey("last_app_review_prompt")
    val clerkAuthTokenKey = stringPreferencesKey("clerk_auth_token")
    val themeModeKey = stringPreferencesKey("theme_mode")
    val selectedModelKey = stringPreferencesKey("selected_model")
}
