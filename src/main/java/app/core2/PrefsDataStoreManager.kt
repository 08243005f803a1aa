package app.core2

/**
 * The app-wide preferences (not tied to a signed-in user); [PreferencesHolder] stores them.
 */
interface PrefsDataStoreManager
