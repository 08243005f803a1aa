package tabs

import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The bottom tab bar shared by the home screen and the screens that react to tab changes. */
class BottomTabBarManager {
    val navigationHost = NavigationHost()

    /** The tab destination shown now; null before the first tab is opened. */
    val current: StateFlow<NavDestination.Home?> get() = navigationHost.current

    class NavigationHost {
        private val destination = MutableStateFlow<NavDestination.Home?>(null)
        val current: StateFlow<NavDestination.Home?> = destination.asStateFlow()

        fun navigate(tab: NavDestination.Home) {
            destination.value = tab
        }
    }
}
