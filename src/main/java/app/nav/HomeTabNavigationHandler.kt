/*
 * Turns home events into navigation or callbacks. Reload and back events go to the two callbacks,
 * and playlist redirects push a playlist screen. Reload requests for a tab either rebuild the
 * selected tab or, for the hooks feed, scroll or pop.
 */
package app.nav

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import com.calvazo.android.ui.screens.hooks.home.HooksHomeEvent
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

class HomeTabNavigationHandler(
    private val onSignedOut: (String?, CreateTask?) -> Unit,
    private val onInvite: () -> Unit,
    private val navController: NavHostController,
    private val isRootTab: Boolean,
    private val hooksHomeViewModel: HooksHomeViewModel?,
    private val homeTabState: MutableState<HomeUiState>
) {
    fun handle(homeEvent: HomeEvent) {
        when (homeEvent) {
            // Calls the signed-out callback with both arguments null.
            HomeReloadEvent -> onSignedOut(null, null)
            HomeBackEvent -> onInvite()
            is RedirectToPlaylist -> {
                navController.navigate(
                    NavDestination.Home.PlaylistScreenDestination(
                        playlistId = homeEvent.playlistId
                    )
                )
            }

            is ReloadDestination -> {
                // Only the destination carried by the event chooses the branch.
                when (homeEvent.destination) {
                    NavDestination.Home.ExploreScreenDestination,
                    NavDestination.Home.LibraryScreenDestination,
                    NavDestination.Home.MyProfileScreenDestination -> {
                        // Navigates to the selected tab kept in homeTabState, not to the event's
                        // destination. The inclusive popUpTo removes that tab's existing entry, so
                        // the tab is rebuilt with fresh state instead of being stacked twice.
                        navController.navigate(homeTabState.value.selectedTabDestination) {
                            popUpTo(homeTabState.value.selectedTabDestination) {
                                inclusive = true
                            }
                        }
                    }

                    NavDestination.Home.HooksFeedScreenDestination -> {
                        // On the root tab, the view model handles the re-tap. If the view model is
                        // null, nothing happens.
                        if (isRootTab) {
                            hooksHomeViewModel?.dispatch(HooksHomeEvent.NavReTapped)
                        } else {
                            // Elsewhere, pops back to the hooks feed entry and keeps that entry on
                            // the stack.
                            navController.popBackStack(
                                NavDestination.Home.HooksFeedScreenDestination,
                                inclusive = false
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
