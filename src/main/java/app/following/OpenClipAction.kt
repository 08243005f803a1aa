package app.following

import androidx.navigation.NavHostController

/**
 * The following clips screen's way out (missing in the first commit; written from its one
 * caller, which builds it from the home tabs' controller and a callback): a null request is the
 * back button and pops the home stack, any other request is a route on that stack. The callback
 * runs when the stack has nothing to pop.
 */
class OpenClipAction(private val navController: NavHostController, private val onBack: () -> Unit) : (Any?) -> Unit {
    override fun invoke(request: Any?) {
        if (request == null) {
            if (!navController.popBackStack()) onBack()
        } else {
            navController.navigate(request)
        }
    }
}
