/*
 * Hosts the home navigation graph inside a padded SongCard and connects HomeViewModel's outputs to
 * the two navigation controllers and the redirect callbacks. The selected tab in homeState drives
 * navigation on the home controller, and each change of that controller's back stack is reported
 * back through onDestinationChanged. One-shot events go to handleHomeEvent with the latest state.
 * Five further flows from the view model are forwarded as they arrive: two become navigate calls
 * and three become callbacks.
 */
package app.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import app.audio.create.CreateTask
import app.player.SongCard
import app.common.ObserveAsEvents

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeNavHostContent(
    innerPadding: PaddingValues,
    navController: NavHostController,
    homeState: State<HomeUiState>,
    homeViewModel: HomeViewModel,
    onRedirectToCreate: (String?, CreateTask?) -> Unit,
    onRedirectToBilling: () -> Unit,
    isHooksFeed: Boolean,
    hooksFeedViewModel: HooksHomeViewModel?,
    loggedInNavController: NavHostController,
    onRedirectToPlayer: () -> Unit,
    themeColors: TopAppBarScrollBehavior,
    onReusePrompt: (String) -> Unit
) {
    // The Scaffold's padding is applied once here, so the SongCard and the graph inside it sit
    // clear of the bottom bar.
    val modifier = Modifier.padding(innerPadding)

    Box(modifier = modifier) {
        // A click on the card pops the logged-in controller's back stack, not the home one.
        SongCard(
            onClick = { loggedInNavController.popBackStack() },
            isHooksFeed = isHooksFeed,
            content = {
                HomeNavigationHost(
                    vm = homeViewModel,
                    homeNavController = navController,
                    homeState = homeState,
                    hooksFeedViewModel = hooksFeedViewModel,
                    loggedInNavController = loggedInNavController,
                    onRedirectToCreate = onRedirectToCreate,
                    onRedirectToBilling = onRedirectToBilling,
                    onReusePrompt = onReusePrompt,
                    themeColors = themeColors
                )
            }
        )
    }

    // Follow the selected tab in the home nav graph.
    LaunchedEffect(homeState.value.selectedTabDestination) {
        // launchSingleTop stops a repeat of the same tab from stacking a second copy of its
        // destination. A tab already shown (the shell composed afresh on return from the
        // logged-in graph) is left alone: navigation's single-top copy of a restored entry keeps
        // its first host state, so the tab stayed CREATED and its screen collected nothing.
        if (navController.currentDestination?.route != homeState.value.selectedTabDestination::class.qualifiedName) {
            navController.navigate(homeState.value.selectedTabDestination) {
                launchSingleTop = true
            }
        }
    }

    // Keyed on the controller, so a new controller restarts the collection. Each new top entry's
    // route, which may be null, goes to the view model, starting with the entry that is current
    // when collection begins.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { entry ->
            homeViewModel.onDestinationChanged(entry.destination.route)
        }
    }

    // homeState.value is read as each event arrives, so the handler sees the state at that moment
    // rather than at composition.
    ObserveAsEvents(homeViewModel.events) { event ->
        handleHomeEvent(
            event = event,
            navController = navController,
            homeState = homeState.value,
            isHooksFeed = isHooksFeed,
            hooksFeedViewModel = hooksFeedViewModel,
            onRedirectToCreate = onRedirectToCreate,
            onRedirectToBilling = onRedirectToBilling
        )
    }

    // With Unit as the key, this collector and the ones after it start once when the content
    // enters composition and are cancelled when it leaves; recompositions do not restart them.
    LaunchedEffect(Unit) {
        homeViewModel.homeNavigation.collect { destination ->
            navController.navigate(destination)
        }
    }

    LaunchedEffect(Unit) {
        homeViewModel.loggedInNavigation.collect { destination ->
            loggedInNavController.navigate(destination)
        }
    }

    LaunchedEffect(Unit) {
        // The pair's first element is passed as the String? argument and its second as the
        // CreateTask?, both unchanged.
        homeViewModel.createRedirects.collect { redirect ->
            onRedirectToCreate(redirect.first, redirect.second)
        }
    }

    LaunchedEffect(Unit) {
        homeViewModel.billingRedirects.collect {
            onRedirectToBilling()
        }
    }

    LaunchedEffect(Unit) {
        homeViewModel.playerRedirects.collect {
            onRedirectToPlayer()
        }
    }
}
