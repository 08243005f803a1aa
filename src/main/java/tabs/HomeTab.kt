package tabs

import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The tabs of the home bottom bar: the destination each opens and the name tab taps are
 * tracked under. The create tab opens the library, where the user's own songs are made and kept.
 */
enum class HomeTab(val destination: NavDestination.Home, val analyticsName: String) {
    Home(NavDestination.Home.HomeScreenDestination, "home"),
    Explore(NavDestination.Home.ExploreScreenDestination, "explore"),
    HooksFeed(NavDestination.Home.HooksFeedScreenDestination, "hooks"),
    Create(NavDestination.Home.LibraryScreenDestination, "create"),
    Notifications(NavDestination.Home.NotificationScreenDestination, "notifications"),
}
