package app.nav

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-shot events of the home shell; HomeNavHostContent handles each once (handleHomeEvent). Not
 * sealed: the first commit's handler (HomeTabNavigationHandler) reacts to its four kinds only.
 */
interface HomeEvent

/** Opens create empty (HomeTabNavigationHandler passes both of its arguments as null). */
data object HomeReloadEvent : HomeEvent

/** Opens billing (HomeTabNavigationHandler's onInvite). */
data object HomeBackEvent : HomeEvent

/** Open a user's profile in the home tabs (NavigationScreens.navigateToHome posts it after going home). */
data class ShowProfile(val handle: String) : HomeEvent

/**
 * The home view model's event queue: post() from anywhere, collected by the shell. Buffered, so an
 * event posted before the shell collects (navigateToHome posts right after navigating) is kept.
 */
class HomeEventChannel private constructor(private val channel: Channel<HomeEvent>) :
    Flow<HomeEvent> by channel.receiveAsFlow() {
    constructor() : this(Channel(Channel.UNLIMITED))

    fun post(event: HomeEvent) {
        channel.trySend(event)
    }
}

/**
 * What the home shell does with one event, on the home tabs' controller: a profile request here,
 * the others through the first commit's HomeTabNavigationHandler.
 */
fun handleHomeEvent(
    event: HomeEvent,
    navController: NavHostController,
    homeState: HomeUiState,
    isHooksFeed: Boolean,
    hooksFeedViewModel: HooksHomeViewModel?,
    onRedirectToCreate: (String?, CreateTask?) -> Unit,
    onRedirectToBilling: () -> Unit,
) {
    if (event is ShowProfile) {
        navController.navigate(
            NavDestination.Profile.ProfileNavGraphDestination(event.handle, event.handle == homeState.myUserHandle)
        )
        return
    }
    HomeTabNavigationHandler(
        onRedirectToCreate, onRedirectToBilling, navController, isHooksFeed, hooksFeedViewModel, mutableStateOf(homeState),
    ).handle(event)
}
