/*
 * Acts as an (Id, Boolean) -> Unit callback that opens the single-hook screen for a hook's id
 * value.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

class HooksSingleNavigator2(
    private val navController: NavHostController
) : (Id, Boolean) -> Unit {
    /**
     * The Boolean goes in as the destination's second argument, which HomeViewModel's hook deep
     * links fill with showCommentBottomSheet.
     */
    override fun invoke(hookId: Id, profile: Boolean) {
        val id2 = hookId.value
        navController.navigate(
            NavDestination.LoggedInNav.HooksSingleDestination(id2, profile)
        )
    }
}
