/*
 * Opens the single hook screen for each non-null redirect and then clears hooksSingle.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class HooksSingleNavCollector(
    private val navController: NavHostController,
    private val viewModel: HomeViewModel
) : FlowCollector<HookRedirectData?> {
    override suspend fun emit(value: HookRedirectData?) {
        if (value != null) {
            navController.navigate(
                NavDestination.LoggedInNav.HooksSingleDestination(
                    hooksId = value.hookId,
                    hasComment = !value.commentId.isNullOrEmpty()
                )
            )
        }
        // The reset runs for null values as well. Setting null when the value is already null
        // changes nothing, so it does not loop.
        viewModel.hooksSingle.update { null }
    }
}
