/*
 * Draws one screen chosen by an integer kind inside a navigation destination. Most screens get a
 * back action that pops the shared controller's back stack. The kind is fixed at construction, so
 * each instance always draws the same screen.
 */
package destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.billing2.BillingGraph
import app.core.util.NestedNavScreen
import app.settings.nav.SettingsViewModel
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreen
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel
import com.calvazo.android.ui.screens.share_asset.ElviRixScreens

/**
 * Screens of the signed-in graph that only need its controller (kind 14 of
 * app.ui.lambdas.ActionDispatcher): 2 share-asset editor, 3 settings graph, 4 edit profile,
 * 5 billing graph.
 */
class NavControllerContent(
    private val navController: NavHostController,
    private val kind: Int,
) {
    /**
     * The scope and entry parameters are not read, and each view model comes from hiltViewModel.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A kind outside 2 to 5 throws while composing, so a wrong kind fails the first time the
        // destination is shown.
        when (kind) {
            2 -> ElviRixScreens.ElviRixEditorScreen(hiltViewModel<ElviRixEditorViewModel>(), onBack = { navController.popBackStack() })
            // The settings graph gets the controller itself instead of a back callback.
            3 -> NestedNavScreen(hiltViewModel<SettingsViewModel>(), navController)
            4 -> EditProfileScreen(hiltViewModel<EditProfileViewModel>(), onBackPressed = { navController.popBackStack() })
            5 -> BillingGraph(onBack = { navController.popBackStack() })
            else -> throw IllegalArgumentException("No screen for kind $kind")
        }
    }
}
