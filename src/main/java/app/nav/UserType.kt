package app.nav

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.core2.PreferenceKeys

/** The user type stored on the device; null until one was stored. */
enum class UserType { Free, Pro }

private val userTypeKey = stringPreferencesKey("user_type")

val Preferences.userType: UserType?
    get() = this[userTypeKey]?.let { stored -> UserType.entries.firstOrNull { it.name == stored } }

/** The stored theme name (see [app.core2.ThemeMode.fromApi]). */
val Preferences.themeVal: String?
    get() = this[PreferenceKeys.themeModeKey]
