/*
 * Hosts the create flow's nested navigation graph inside a full-size, padded box, starting at the
 * mode selection destination and fading between screens. The graph's destinations come from
 * CreateScreenGraph, which is given the done callback, the root controller and the route.
 */
package app.create

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.calvazo.android.ui.screens.navigation.NavDestination

@Composable
fun CreateScreenNavHost(
    navController: NavHostController,
    route: String,
    onDone: () -> Unit,
    rootNavController: NavHostController,
    innerPadding: PaddingValues,
) {
    // Padding sits on the box, so every destination of the nested graph is laid out inside
    // innerPadding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
    ) {
        // navController drives only this nested graph. rootNavController is just passed through to
        // the graph builder.
        NavHost(
            navController = navController,
            startDestination = NavDestination.Create.CreateScreenModeSelectionDestination,
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            builder = {
                CreateScreenGraph(
                    onDone = onDone,
                    rootNavController = rootNavController,
                    route = route,
                )
            },
        )
    }
}
