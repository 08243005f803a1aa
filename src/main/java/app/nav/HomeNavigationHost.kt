package app.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.audio.create.CreateTask
import app.search.HomeTabsGraphBuilder
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import transitions.defaultEnterTransition
import transitions.defaultExitTransition

/**
 * The home tabs' NavHost inside HomeNavHostContent's card: starts at the tab set's first tab and
 * registers the tabs' graph (HomeTabsGraphBuilder, kind 4 of ScreenContentLambda). The first
 * commit's lowered form of this content is app/nav/HomeNavHost.java, which also shows the V5
 * promo dialog over the host; that dialog's content (app.theme.ScreenLambda kind 7, AppDialog) is
 * not in the build, so HomeNavHost.java waits in src/pending.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeNavigationHost(
    vm: HomeViewModel,
    homeNavController: NavHostController,
    homeState: State<HomeUiState>,
    hooksFeedViewModel: HooksHomeViewModel?,
    loggedInNavController: NavHostController,
    onRedirectToCreate: (String?, CreateTask?) -> Unit,
    onRedirectToBilling: () -> Unit,
    onReusePrompt: (String) -> Unit,
    themeColors: TopAppBarScrollBehavior,
) {
    // The builder is rebuilt whenever anything it captures changes, so no route keeps a stale
    // controller or callback.
    val builder = remember(
        hooksFeedViewModel, homeNavController, loggedInNavController, onRedirectToCreate, vm,
        themeColors, onRedirectToBilling, onReusePrompt, homeState,
    ) {
        HomeTabsGraphBuilder(
            themeColors, onRedirectToBilling, onReusePrompt, onRedirectToCreate, homeNavController,
            loggedInNavController, homeState, hooksFeedViewModel, vm,
        )
    }
    NavHost(
        navController = homeNavController,
        startDestination = vm.tabSet.first.destination,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { defaultEnterTransition },
        exitTransition = { defaultExitTransition },
        builder = builder,
    )
}
