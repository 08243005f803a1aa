package theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.ThemeMode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The settings appearance screen: shows the stored theme mode and stores the one picked. */
class ThemeViewModel(private val themeManager: ThemeManager) : ViewModel() {
    val themeMode: StateFlow<ThemeMode> =
        themeManager.themeMode.stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.SYSTEM)

    fun setThemeMode(themeMode: ThemeMode) {
        viewModelScope.launch { themeManager.setThemeMode(themeMode) }
    }
}
