/*
 * Builds the home shell, a Scaffold whose bottom bar holds the view model's three tabs, a central
 * music button and the profile tab, and whose body is HomeNavHostContent. The home nav controller
 * is created here and shared with the body. The route read back from it tells this function when
 * the hooks feed is on screen, and that flag sets the status bar icons and is passed down.
 */
package app.nav

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home.NavUpAction
import com.calvazo.android.R
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import app.audio.create.CreateTask
import app.theme.AppTheme
import tabs.HomeTab

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeHost(
    vm: HomeViewModel,
    loggedInNavHostController: NavHostController,
    onRedirectToCreate: (String?, CreateTask?) -> Unit,
    onRedirectToPlayer: () -> Unit,
    onRedirectToBilling: () -> Unit,
    onReusePrompt: (String) -> Unit
) {

    val navController = rememberNavController()


    val themeColors = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // Kept as State and passed down whole, so readers take .value where they use it; collection
    // pauses while the lifecycle is below STARTED.
    val homeState = vm.homeState.collectAsStateWithLifecycle()

    // Derive hooks-feed state from current route.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    val isHooksFeed =
        currentRoute == NavDestination.Home.HooksFeedScreenDestination::class.qualifiedName

    val activity = LocalActivity.current
    // Null when there is no activity, and in that case the effect below changes nothing.
    val insetsController = remember(activity) {
        activity?.let {
            val window = it.window
            WindowInsetsControllerCompat(window, window.decorView)
        }
    }

    val isDarkTheme = isSystemInDarkTheme()

    // Keep status bar icons in sync based on whether the HooksFeed is the current screen.
    LaunchedEffect(isHooksFeed, homeState.value.themeMode, isDarkTheme) {
        // Only the hooks feed sets the bars; on any other screen the effect returns and leaves
        // them as they were. The themeMode key reruns the effect when the theme setting changes.
        if (!isHooksFeed) return@LaunchedEffect
        insetsController?.let { controller ->
            controller.show(WindowInsetsCompat.Type.systemBars())
            // A light status bar appearance means dark icons, so the value is true with the system
            // in light theme and false in dark theme.
            controller.isAppearanceLightStatusBars = !isDarkTheme
        }
    }

    val tabSet = vm.tabSet
    // A set is enough here because it only answers whether HooksFeed is among the tabs; a tabSet
    // unequal to the previous one rebuilds it.
    val tabs = remember(tabSet) {
        setOf(tabSet.first, tabSet.second, tabSet.third)
    }

    // Only create HooksFeed ViewModel when we actually need that tab.
    val hooksFeedViewModel: HooksHomeViewModel? =
        if (tabs.contains(HomeTab.HooksFeed)) hiltViewModel<HooksHomeViewModel>() else null

    Scaffold(
        bottomBar = {
            NavigationBar {
                // Reads vm.tabSet again, not the remembered set, to keep the three tabs in their
                // slot order; a set would also drop duplicates. The profile tab is always last and
                // does not come from the tab set.
                val currentTabSet = vm.tabSet
                // The first commit's bar (NavigationBarContent): the music button sits between the
                // second and third tabs and opens create on the logged-in controller (NavUpAction 1).
                val onMusicClick = remember(vm, loggedInNavHostController) { NavUpAction(loggedInNavHostController, vm, 1) }
                // The null in the third of the five slots is the marker the loop turns into the
                // music button; every other slot becomes a NavItemIcon.
                listOf(currentTabSet.first, currentTabSet.second, null, currentTabSet.third, HomeTab.MyProfile).forEach { tab ->
                    if (tab == null) {
                        // The 64 dp width gives the 56 dp round button a fixed slot in the row,
                        // and vertical centring lines it up with the items beside it.
                        MusicIconButton(onMusicClick, Modifier.align(Alignment.CenterVertically).width(64.dp))
                        return@forEach
                    }
                    NavItemIcon(
                        tab = tab,
                        vm = vm,
                        homeState = homeState.value
                    )
                }
            }
        },
        contentWindowInsets = WindowInsets.navigationBars
    ) { innerPadding ->
        HomeNavHostContent(
            innerPadding = innerPadding,
            navController = navController,
            homeState = homeState,
            homeViewModel = vm,
            onRedirectToCreate = onRedirectToCreate,
            onRedirectToBilling = onRedirectToBilling,
            isHooksFeed = isHooksFeed,
            hooksFeedViewModel = hooksFeedViewModel,
            loggedInNavController = loggedInNavHostController,
            onRedirectToPlayer = onRedirectToPlayer,
            themeColors = themeColors,
            onReusePrompt = onReusePrompt
        )
    }

}


/**
 * Draws one bar item whose selection follows homeState.selectedTabDestination, not the back stack.
 * A click does not navigate here; it calls vm.onTabClick with the tab and whether it is the
 * notification tab. The label is empty, so the tab's label text reaches the user only as the
 * icon's content description.
 */
@Composable
fun RowScope.NavItemIcon(
    tab: HomeTab,
    vm: HomeViewModel,
    homeState: HomeUiState
) {
    // The same flag goes to onTabClick and also permits the unread dot in TabIconContent, so only
    // the notification tab can show that dot.
    val notificationTab =
        tab.destination == NavDestination.Home.NotificationScreenDestination
    val tabSelected =
        homeState.selectedTabDestination == tab.destination

    // Only the selected icon colour and the indicator are overridden; other item colours keep the
    // Material defaults.
    val colors = NavigationBarItemDefaults.colors(
        selectedIconColor = AppTheme.colors.textPrimary,
        indicatorColor = AppTheme.colors.backgroundTertiary
    )
    NavigationBarItem(
        selected = tabSelected,
        onClick = { vm.onTabClick(tab, notificationTab) },
        icon = {
            TabIconContent(
                tab,
                homeState,
                notificationTab
            )
        },
        label = {},
        colors = colors
    )
}

/** The first commit's musicIconButton (pending in ui/common/ComposeHelpersKt): a round music note. */
@Composable
private fun MusicIconButton(onPlayClick: () -> Unit, modifier: Modifier) {
    // clip comes before background and clickable, so both the accent fill and the press ripple are
    // bounded by the circle.
    Box(
        modifier.size(56.dp).clip(CircleShape).background(AppTheme.colors.accent).clickable(onClick = onPlayClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 48 dp icon nearly fills the 56 dp circle, and the 4 dp bottom padding shifts the
        // note upward within its box.
        Icon(
            painterResource(R.drawable.icon_music_note),
            contentDescription = "Music",
            modifier = Modifier.size(48.dp).padding(bottom = 4.dp),
            tint = Color.White,
        )
    }
}
