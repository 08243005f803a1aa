package app.core2

/**
 * The user's theme choice: always light, always dark, or following the system setting.
 */
enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM;

    companion object {
        /** A stored mode name; no stored name means SYSTEM. */
        fun fromApi(name: String?): ThemeMode = valueOf(name ?: SYSTEM.name)
    }
}

/** The theme the user chose, as stored under [PreferenceKeys.themeModeKey] (SYSTEM when unset). */
val androidx.datastore.preferences.core.Preferences.theme: ThemeMode
    get() = ThemeMode.fromApi(this[PreferenceKeys.themeModeKey])
