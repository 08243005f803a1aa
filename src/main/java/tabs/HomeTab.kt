package tabs

import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The tabs of the home bottom bar: the destination each opens, the name tab taps are
 * tracked under, and the bar's icon and label. The create tab opens the library, where the user's
 * own songs are made and kept. The home tab opens explore: the home tabs' graph (kind 4 of
 * app.search.ScreenContentLambda) has no HomeScreenDestination, which is the logged-in graph's
 * shell itself. The profile tab (shown by TabIconContent with the user's avatar) is last.
 */
enum class HomeTab(
    val destination: NavDestination.Home,
    val analyticsName: String,
    val iconRes: Int?,
    val labelRes: Int,
) {
    Home(NavDestination.Home.ExploreScreenDestination, "home", R.drawable.ic_tab_home, R.string.tab_home),
    Explore(NavDestination.Home.ExploreScreenDestination, "explore", R.drawable.ic_tab_explore, R.string.tab_explore),
    HooksFeed(NavDestination.Home.HooksFeedScreenDestination, "hooks", R.drawable.ic_tab_hooks, R.string.tab_hooks),
    Create(NavDestination.Home.LibraryScreenDestination, "create", R.drawable.ic_tab_create, R.string.tab_create),
    Notifications(NavDestination.Home.NotificationScreenDestination, "notifications", R.drawable.ic_notification, R.string.tab_notifications),
    MyProfile(NavDestination.Home.MyProfileScreenDestination, "profile", null, R.string.tab_profile),
}
