/*
 * Shows the workspaces screen for a back stack entry. An optional prefilled create form is rebuilt
 * from JSON carried in the route. The screen's callbacks are wired to navigation: going up,
 * sign-in, the library screen and the create graph.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreen
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.serialization.json.Json

@Composable
internal fun WorkspacesComposable(
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val createPromptFormJson =
        entry.toRoute<NavDestination.Create.WorkspacesScreenDestination>().createPromptFormJson

    // A null JSON string throws at !! and malformed JSON fails to decode. runCatching turns either
    // case into a null form, so the screen opens with no prefill.
    val createPromptForm =
        runCatching { Json.decodeFromString<CreatePromptForm>(createPromptFormJson!!) }
            .getOrNull()

    WorkspacesScreen(
        null,
        createPromptForm = createPromptForm,
        onBack = { navController.navigateUp() },
        onSignIn = { navController.navigate(NavDestination.Auth.SignInScreenDestination) },
        onViewProjects = { navController.navigate(NavDestination.Home.LibraryScreenDestination) },
        onNavigateToCreate = {
            navController.navigate(NavDestination.Create.CreateNavGraphDestination())
        },
    )
}
