package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * Index 0 of the merged [NavRedirectHandler]: the login screen's OAuth callback, which opens the
 * provider's sign-in page (p2, a Uri) on the external OAuth destination.
 */
class OauthRedirectHandler(val navController: NavHostController) : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
    navController.navigate(NavDestination.Landing.ExternalOauthScreenDestination(
            (p2 as Uri).toString()
          ))
  }
}
