/*
 * Two-argument callback whose only branch is else, so every index behaves the same way. If both
 * the input string and the CreateTask are present, it hands them to
 * MainNavHostContent.navigateToCreate; otherwise it opens the create graph with a null argument.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import app.home.MainNavHostContent
import com.calvazo.android.ui.screens.navigation.NavDestination

class NavRedirectHandler(val navController: NavHostController, val index: Int) : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
    when (index) {
      else -> {
        // Both casts are nullable, so a null argument reaches the fallback branch, but an argument
        // of the wrong type throws.
        val input = p1 as String?
        val task = p2 as CreateTask?
        if (input != null && task != null) {
          MainNavHostContent.navigateToCreate(navController, input, task)
        } else {
          navController.navigate(NavDestination.Create.CreateNavGraphDestination(null))
        }
      }
    }
  }
}
