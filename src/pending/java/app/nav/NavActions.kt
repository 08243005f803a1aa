/*
 * Maps a fixed integer, given at construction, to one navigation call on the controller, so every
 * invoke repeats the same action. Indices 0 to 28 each name one destination or a back-pop. Any
 * other value, negative ones included, pops the back stack just like the explicit pop indices.
 */
package app.nav

import androidx.navigation.NavHostController
import app.auth.flow.NavGraphLambdaFactory
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.feature_tweaks.TweaksNavDestination

/**
 * Runs one navigation or back-pop on [navController], chosen by [actionIndex].
 */
internal class NavActions(
    private val navController: NavHostController,
    private val actionIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Pop indices 4, 5, 6, 10, 11, 12, 14, 17, 21, 22 and 28 all behave alike. Because the
        // index is the only selector, renumbering a branch changes what every holder of that index
        // triggers.
        when (actionIndex) {
            0 -> navController.navigate(NavDestination.Settings.SettingsNavGraphDestination)
            1 -> navController.navigate(NavDestination.Profile.EditProfileScreenDestination)
            2 -> navController.navigate(NavDestination.Home.ExploreNotificationScreenDestination)
            3 -> navController.navigate(NavDestination.Home.ExploreSearchScreenDestination)
            4 -> navController.popBackStack()
            5 -> navController.popBackStack()
            6 -> navController.popBackStack()
            // The liked playlist is opened by passing the literal string liked as the playlist
            // argument.
            7 -> navController.navigate(NavDestination.Home.PlaylistScreenDestination("liked"))
            8 -> navController.navigate(NavDestination.Home.PlaylistsCollectionScreenDestination)
            9 -> navController.navigate(NavDestination.Home.LibrarySearchScreenDestination)
            10 -> navController.popBackStack()
            11 -> navController.popBackStack()
            12 -> navController.popBackStack()
            // Index 8 opens the same playlists collection plainly, but this navigate call also
            // passes NavGraphLambdaFactory(8) as its second argument.
            13 -> navController.navigate(
                NavDestination.Home.PlaylistsCollectionScreenDestination,
                NavGraphLambdaFactory(8),
            )
            14 -> navController.popBackStack()
            15 -> navController.navigate(NavDestination.Billing.BillingNavGraphDestination)
            16 -> navController.navigate(NavDestination.Settings.SettingsAppearanceScreenDestination)
            17 -> navController.popBackStack()
            18 -> navController.navigate(NavDestination.Settings.SettingsSupportLinkScreenDestination)
            19 -> navController.navigate(NavDestination.Settings.SettingsEasterScreenDestination)
            20 -> navController.navigate(TweaksNavDestination)
            21 -> navController.popBackStack()
            22 -> navController.popBackStack()
            23 -> navController.navigate(NavDestination.Billing.TermsDestination)
            24 -> navController.navigate(NavDestination.Billing.PrivacyPolicyDestination)
            25 -> navController.navigate(NavDestination.Billing.ContactUsDestination)
            26 -> navController.navigate(NavDestination.Billing.BillingStripeRedirect)
            27 -> navController.navigate(NavDestination.Billing.BillingTopUpScreenDestination)
            28 -> navController.popBackStack()
            else -> navController.popBackStack()
        }
    }
}
