/*
 * Builds the logged-in shell: a NavHost whose graph comes from LoggedInGraphBuilder, a top-aligned
 * snackbar host that renders AlertBanner, an optional app-review sheet, a Play in-app review
 * request and an animated song-generation banner. All of these read the same UiState, so a state
 * change recomposes the shell and shows or hides these overlays. The local showInAppReview flag is
 * passed to both the review sheet content and the review listener, and while it is true the review
 * request is launched. Navigation side effects run from ShellNavigationEffect once the shell
 * enters composition.
 */
package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.audio.create.CreateTask
import app.ui.events.EventContentLambda
import app.ui.lambdas.LoggedInGraphBuilder
import app.ui.sheet.SheetHost
import com.google.android.play.core.review.ReviewManagerFactory
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import transitions.defaultEnterTransition
import transitions.defaultExitTransition

/**
 * Main shell content wiring navigation, alert banner, and sheets.
 */
class MainNavHostContent(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
    private val isOnboarding: Boolean,
    private val sharedViewModel: app.nav.HomeViewModel,
    private val uiState: State<UiState>
) {
    @Composable
    operator fun invoke() {
        // Onboarding users start inside the onboarding graph and everyone else lands on the home
        // screen; NavHost reads this value only as its start destination.
        val startDestination = if (isOnboarding) {
            NavDestination.Onboarding.OnboardingNavGraphDestination
        } else {
            NavDestination.Home.HomeScreenDestination
        }

        val showInAppReview = remember { mutableStateOf(false) }
        val snackbarHostState = remember { SnackbarHostState() }
        val navigationEffect = remember(viewModel, navController) { ShellNavigationEffect(navController, viewModel) }
        // Keyed on Unit, so the effect starts once when this content enters composition and is
        // cancelled when it leaves, not on each recomposition.
        LaunchedEffect(Unit, block = navigationEffect)
        // The transition lambdas are remembered so that NavHost receives the same instances across
        // recompositions.
        val enterTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition> { { defaultEnterTransition } }
        val exitTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition> { { defaultExitTransition } }
        val ctx = LocalContext.current
        Box(Modifier) {
            // Rebuilt only when one of its four inputs changes, which keeps the graph builder
            // stable across recompositions.
            val builder = remember(viewModel, sharedViewModel, navController, uiState) {
                LoggedInGraphBuilder(viewModel, sharedViewModel, navController, uiState)
            }
            NavHost(
                navController = navController,
                startDestination = startDestination,
                modifier = Modifier.fillMaxSize(),
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                builder = builder
            )
            // Placed after NavHost inside the Box so it draws above the screens, pinned to the top
            // and kept below the system bars.
            SnackbarHost(
                snackbarHostState,
                Modifier.align(Alignment.TopCenter).systemBarsPadding()
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp)
            ) {
                AlertBanner(viewModel, navController, snackbarHostState, uiState).invoke(it)
            }
            // The sheet is composed only while the flag is true, and PageActions is remembered
            // inside this branch, so a new instance is created each time the sheet reappears.
            if (uiState.value.appReviewDialogActive) {
                val cleanupSheetState = remember(viewModel) { PageActions(viewModel, 0) }
                SheetHost.show(
                    cleanupSheetState,
                    content = EventContentLambda(11, viewModel, showInAppReview)
                )
            }
            if (showInAppReview.value) {
                // The manager, listener and review request are created once each time
                // showInAppReview becomes true.
                val manager = remember(ctx) { ReviewManagerFactory.create(ctx) }
                val launcher = remember(ctx, manager) {
                    InAppReviewListener(ctx, manager, showInAppReview)
                }
                // Restarts only when the manager or the listener instance changes; if
                // showInAppReview turns false, the branch leaves composition and this effect is
                // cancelled.
                LaunchedEffect(manager, launcher) {
                    val reviewFlow = manager.requestReviewFlow()
                    reviewFlow.addOnCompleteListener(launcher)
                }
            }

            val hasGeneratedSongs = uiState.value.newlyGeneratedSongData.isNotEmpty()
            // Example: with isSongGenerating false and one newly generated song, showSheet stays
            // true until isSongGenerationBannerDismissed becomes true; with no songs and no
            // generation running, it is false whatever the dismissal flag says.
            val showSheet = (uiState.value.isSongGenerating || hasGeneratedSongs) && !uiState.value.isSongGenerationBannerDismissed
            
            val enterAnimSpec = fadeIn() + slideInVertically()
            val exitAnimSpec = fadeOut() + slideOutVertically()

            val dismissSheetState = remember(viewModel) { PageActions(viewModel, 1) }
            
            BannerSheet(
                showSheet,
                dismissSheetState,
                enterAnimSpec,
                exitAnimSpec,
                GenerationBannerContent(hasGeneratedSongs, viewModel, navController, uiState)
            )
        }
    }

    companion object {
        /**
         * Opens the create flow with a prompt form serialized into the destination.
         */
        @JvmStatic
        fun navigateToCreate(controller: NavHostController, remixClipId: String, mode: CreateTask) {
            val form = CreatePromptForm(remixClipId = remixClipId, task = mode)
            // The form travels inside the destination as a JSON string, so any change to the
            // serializable fields of CreatePromptForm changes what the create graph receives.
            val formJson = Json.encodeToString(form)
            controller.navigate(NavDestination.Create.CreateNavGraphDestination(formJson))
        }
    }
}
