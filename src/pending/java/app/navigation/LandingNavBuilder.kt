/*
 * Callable picked by index. Index 0 reads p1 as a Boolean and either closes the bridge screen or
 * opens settings. Any other index adds the landing graph destination to a NavGraphBuilder, and
 * that destination's content gets the same two callbacks.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.picker.NavDestinationContent
import com.calvazo.android.ui.screens.navigation.NavDestination

class LandingNavBuilder(
  val closeBridgeScreen: () -> Unit,
  val openSettings: () -> Unit,
  val index: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (index) {
      // If p1 is null or not a Boolean, the cast throws.
      0 -> if (p1 as Boolean) closeBridgeScreen() else openSettings()
      else -> (p1 as NavGraphBuilder).composable<NavDestination.Landing.LandingNavGraphDestination> {
        NavDestinationContent(closeBridgeScreen, openSettings)
      }
    }
  }
}
