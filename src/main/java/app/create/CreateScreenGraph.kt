package app.create

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.calvazo.android.ui.screens.create.text.CreateTextScreen
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The create flow's graph (CreateScreenNavHost's builder): its start destination shows the text
 * create screen, with the audio create part inside it. [route] is the create destination's prompt
 * form JSON, which the screen applies once. Upgrading opens the billing graph on the root
 * controller; a submitted song ends the flow through [onDone].
 */
fun NavGraphBuilder.CreateScreenGraph(
    onDone: () -> Unit,
    rootNavController: NavHostController,
    route: String,
) {
    composable<NavDestination.Create.CreateScreenModeSelectionDestination> {
        val context = LocalContext.current
        CreateTextScreen(
            hiltViewModel<CreateTextViewModel>(),
            Modifier.fillMaxSize(),
            route,
            onValueChange = { message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() },
            onStart = { rootNavController.navigate(NavDestination.Billing.BillingNavGraphDestination) },
            onCancel = onDone,
        )
    }
}
