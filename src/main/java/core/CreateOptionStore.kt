package core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Keeps the create screen's chosen options in the user preferences.
 */
class CreateOptionStore(val dataStore: DataStore<Preferences>)
