package settings

import androidx.lifecycle.ViewModel
import app.core2.PrefsDataStoreManager

/**
 * The view model of the settings screens that read the preferences kept on the device; they reach
 * them through [prefsDataStoreManager].
 */
class SettingsPreferencesViewModel(val prefsDataStoreManager: PrefsDataStoreManager) : ViewModel()
