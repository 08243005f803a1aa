package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.home.HomeViewModel
import app.home.PageActions
import app.navigation.OnboardingContent

/**
 * The signed-in graph's onboarding destination (ActionDispatcher kind 14). Case 3 of the merged
 * lambda bag app.ui.lambdas.ComposeLambda (pending), moved here: the onboarding graph, whose end
 * sends [coordinator]'s NavigateToHome (PageActions kind 2). [kind] is the bag's case; only 3 exists.
 */
class OnboardingGraphContent(private val coordinator: HomeViewModel, private val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        require(kind == 3) { "No onboarding content $kind" }
        // Rebuilt only when the coordinator instance changes.
        val onboardingComplete = remember(coordinator) { PageActions(coordinator, 2) }
        OnboardingContent(onboardingComplete = onboardingComplete as () -> Unit)
    }
}
