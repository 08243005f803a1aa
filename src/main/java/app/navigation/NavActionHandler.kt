/*
 * One callable type that stands for many navigation actions, chosen by index. The single untyped
 * argument is cast to whatever the chosen branch needs, so an argument of the wrong type throws
 * ClassCastException. Most branches navigate to a destination. Branches 12 and 13 do not navigate;
 * they only set up a NavOptionsBuilder handed in by the caller.
 */
package app.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully as PhoneNumberAuthPayload
import explore.ui.PlaylistId
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class NavActionHandler(val navController: NavHostController, val index: Int) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (index) {
      0 -> navController.navigate(NavDestination.Landing.InputPhoneNumberDestination)
      1 -> {
        // The payload supplies the phone number and the sign-up and sign-in ids that the
        // validation screen receives.
        p1 as PhoneNumberAuthPayload
        navController.navigate(NavDestination.Landing.ValidatePhoneNumberDestination(
            p1.phoneNumber, p1.signUpId, p1.signInId
          ))
      }
      // The form is serialized to a JSON string, so the create graph destination carries it as one
      // string argument.
      2 -> navController.navigate(NavDestination.Create.CreateNavGraphDestination(Json.encodeToString(p1 as CreatePromptForm)))
      3 -> navController.navigate(NavDestination.Create.CreateNavGraphDestination(Json.encodeToString(p1 as CreatePromptForm)))
      4 -> navController.navigate(NavDestination.Profile.ProfileNavGraphDestination(p1 as String, false))
      5 -> navController.navigate(NavDestination.Home.PlaylistScreenDestination(p1 as String))
      6 -> navController.navigate(NavDestination.Home.PlaylistScreenDestination(p1 as String))
      7 -> navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination())
      8 -> {
        // Takes a PlaylistId and opens the playlist screen with the string stored in its
        // playlistId.
        p1 as PlaylistId
        when (p1) {
          is PlaylistId -> navController.navigate(NavDestination.Home.PlaylistScreenDestination(
              p1.playlistId
            ))
        }
      }
      9 -> navController.navigate(NavDestination.Profile.ProfileNavGraphDestination(p1 as String, false))
      10 -> navController.navigate(NavDestination.Home.PlaylistScreenDestination(p1 as String))
      11 -> navController.navigate(NavDestination.Home.PlaylistScreenDestination(p1 as String))
      // Pops back to the graph's start destination and saves the state of the popped entries.
      // restoreState brings back any state saved earlier for the target, and launchSingleTop stops
      // a second copy from being stacked on top.
      12 -> {
        p1 as NavOptionsBuilder
        p1.restoreState = true
        p1.launchSingleTop = true
        p1.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
      }
      // Also pops back to the start destination, but saveState is not set, so the state of the
      // popped entries is not kept for later.
      13 -> {
        p1 as NavOptionsBuilder
        p1.launchSingleTop = true
        p1.popUpTo(navController.graph.findStartDestination().id)
      }
      else -> navController.navigate(NavDestination.Profile.ProfileScreenDestination(p1 as String, false))
    }
  }
}
