package theme

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.core2.PreferenceKeys
import app.core2.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user's theme choice, kept in the preferences DataStore under [PreferenceKeys.themeModeKey];
 * SYSTEM while nothing is stored.
 */
class ThemeManager(private val dataStore: DataStore<Preferences>) {
    val themeMode: Flow<ThemeMode> = dataStore.data.map { ThemeMode.fromApi(it[PreferenceKeys.themeModeKey]) }

    suspend fun setThemeMode(themeMode: ThemeMode) {
        dataStore.edit { it[PreferenceKeys.themeModeKey] = themeMode.name }
    }
}
