package app.ui.lambdas

import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.home.CreatePromptComposable
import app.home.HomeViewModel
import app.home.HooksProfileFeedComposable
import app.home.HooksSingleComposable
import app.home.UiState
import destinations.NavControllerContent
import navhost.HomeGraphContent
import navhost.NavHostSingletons
import navhost.OmniContent
import navhost.OnboardingGraphContent
import navhost.WorkspacesContent
import navhost.WorkspacesSearchContent

/**
 * The logged-in graph's builder (MainNavHostContent's NavHost): kind 14 of the merged
 * ActionDispatcher, moved here unchanged with its names resolved. The first commit builds it as
 * `(14, viewModel, sharedViewModel, navController, uiState)`, so the onboarding coordinator is the
 * shell's HomeViewModel, the links are the home view model (app.nav.HomeViewModel), and the create
 * state is the shell's UI state. Each content class is made once per graph build and shown as
 * `composable<Dest> { content(this, it) }` (a first-commit Java Function4 is called with the composer).
 */
class LoggedInGraphBuilder(
    private val coordinator: HomeViewModel,
    private val links: app.nav.HomeViewModel,
    private val navController: NavHostController,
    private val createState: State<UiState>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        // Each destination is registered once here.
        val onboarding = OnboardingGraphContent(coordinator, 3)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Onboarding.OnboardingNavGraphDestination> { onboarding(this, it) }
        val home = HomeGraphContent(navController, links)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Home.HomeScreenDestination> { home(this, it) }
        val workspaces = WorkspacesContent(navController)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Create.WorkspacesScreenDestination> { workspaces(this, it) }
        val workspacesSearch = WorkspacesSearchContent(navController)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Create.WorkspacesSearchScreenDestination> { workspacesSearch(this, it) }
        // The create graph's body is the first commit's CreatePromptComposable (a Function4 taking the composer).
        val create = CreatePromptComposable(navController, createState, links)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Create.CreateNavGraphDestination> { create.invoke(this, it, currentComposer, 0) }
        val settings = NavControllerContent(navController, 3)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Settings.SettingsNavGraphDestination> { settings(this, it) }
        val editProfile = NavControllerContent(navController, 4)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Profile.EditProfileScreenDestination> { editProfile(this, it) }
        val billing = NavControllerContent(navController, 5)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Billing.BillingNavGraphDestination> { billing(this, it) }
        val omni = OmniContent(navController, links)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.OmniScreenDestination> { omni(this, it) }
        val shareEditor = NavControllerContent(navController, 2)
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.ElviRixEditorDestination> { shareEditor(this, it) }
        // The hooks create screen uses shared content with no arguments from this graph.
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.HooksCreateDestination>(
            content = NavHostSingletons.hooksCreate
        )
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.HooksSingleDestination> {
            HooksSingleComposable(navController, links, this, it)
        }
        graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.HooksProfileFeedDestination> {
            HooksProfileFeedComposable(navController, links, this, it)
        }
    }
}
