/*
 * Bundles six unrelated callbacks into one function object, and invoke casts the two untyped
 * operands according to kind while flag picks a variant. Kind 1 returns the navigator state's
 * result, and every other branch returns Unit.
 */
package app.navigation

import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.callbacks.CommentListItemState
import app.create.CreateOptionsSheet
import app.nav.HomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Callback shared by several call sites; [kind] selects which action runs. */
class OnboardingActionHandler(
    @JvmField val flag: Boolean,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Fixes kind to 1 and stores saveState as flag, state as first and entry as second.
     */
    constructor(state: NavController.NavControllerNavigatorState, entry: NavBackStackEntry, saveState: Boolean) : this(saveState, state, entry, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                if (flag) {
                    (first as () -> Any?)()
                } else {
                    val viewModel = second as OnboardingViewModel
                    // goToNextStep runs in a coroutine on the view model's scope, so invoke
                    // returns before the step advances.
                    viewModel.viewModelScope.launch { viewModel.goToNextStep() }
                }
                return Unit
            }
            1 -> return NavController.NavControllerNavigatorState.b(
                first as NavController.NavControllerNavigatorState,
                second as NavBackStackEntry,
                flag
            )
            2 -> {
                val sheet = first as CreateOptionsSheet
                val navController = second as NavHostController
                // With flag set, the omni choice is marked and the omni screen opens; otherwise
                // the create graph opens. In both cases the sheet is dismissed after navigating.
                if (flag) {
                    sheet.markOmniSelected()
                    navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination())
                } else {
                    navController.navigate(NavDestination.Create.CreateNavGraphDestination(null))
                }
                sheet.dismiss()
                return Unit
            }
            3 -> {
                val homeViewModel = first as HomeViewModel
                // Flag requests scroll-to-top in the home state before the tab switch.
                if (flag) {
                    homeViewModel.homeState.update { it.copy(scrollToTop = true) }
                }
                homeViewModel.selectTab((second as HomeTab).destination)
                return Unit
            }
            4 -> {
                // Flag true sends DISLIKE and false sends LIKE, with a null third argument.
                val reaction = if (flag) "DISLIKE" else "LIKE"
                val commentId = (second as CommentListItemState).commentId
                (first as (String, String, Any?) -> Any?).invoke(commentId, reaction, null)
                return Unit
            }
            else -> {
                // With flag false nothing runs; otherwise the float state's current value is
                // passed to the callback in first.
                if (flag) {
                    (first as (Float) -> Any?).invoke((second as MutableFloatState).floatValue)
                }
                return Unit
            }
        }
    }
}
