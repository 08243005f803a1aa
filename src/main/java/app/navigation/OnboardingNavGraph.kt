/*
 * Registers the onboarding destinations in the order name, handle, profile photo, notifications.
 * Every step gets the same next callback and an "n/total" label. The total is worked out once,
 * when the graph is built, from the photo gate and the notification permission. The name and
 * handle steps turn their view models' effects into calls to next. The photo and notifications
 * screens receive next directly. Every advance runs goToNextStep on the onboarding view model.
 */
package app.navigation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.onboarding.OnboardingTopBar
import com.calvazo.android.ui.screens.onboarding.add_profile_photo.AddProfilePhotoScreen
import com.calvazo.android.ui.screens.onboarding.allow_notifications.AllowNotificationsScreen
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleContent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleEffectCollector
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEvent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameContent
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameEffectHandler
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import kotlinx.coroutines.launch

/**
 * The onboarding steps as OnboardingContent's NavHost shows them: name, handle, profile photo and
 * notifications, each with its view model from the DI graph. A step that is done (or skipped)
 * asks [viewModel] for the next one; OnboardingStepNavigator moves there or ends onboarding.
 */
internal fun NavGraphBuilder.onboardingNavGraph(
    viewModel: OnboardingViewModel,
    completionTitle: String,
    uiState: ProfilePictureData,
    notificationsGranted: Boolean,
    onboardingComplete: () -> Unit,
) {
    // Only the steps this user will see are counted: the photo step needs its gate, the
    // notifications step a missing permission.
    val photoStep = if (uiState.addProfilePictureEnabled) 1 else 0
    // Example: with the gate on and permission missing, total is 2+1+1=4, so the labels run 1/4 to
    // 4/4. With the gate off and permission granted, total is 2.
    val total = 2 + photoStep + if (notificationsGranted) 0 else 1
    // The call is launched in the onboarding view model's scope, not a composition scope. The step
    // change keeps running even if the current destination leaves composition partway through.
    val next: () -> Unit = { viewModel.viewModelScope.launch { viewModel.goToNextStep() } }

    composable<NavDestination.Onboarding.WhatsYourNameScreenDestination> {
        // hiltViewModel here is scoped to this destination's back-stack entry, so each step keeps
        // its own view model.
        val nameViewModel = hiltViewModel<OnboardingWhatsYourNameViewModel>()
        val state by nameViewModel.state.collectAsStateWithLifecycle()
        // Keyed on the view model, collection starts once per instance and is not restarted on
        // recomposition. Each effect is handled by a handler bound to next.
        LaunchedEffect(nameViewModel) { nameViewModel.effects.collect(OnboardingWhatsYourNameEffectHandler(next)) }
        // Skip sends an event to the step's view model instead of calling next, which leaves the
        // view model to decide what follows.
        Scaffold(topBar = {
            OnboardingTopBar("1/$total") { nameViewModel.onEvent(OnboardingWhatsYourNameScreenEvent.OnSkipClicked) }
        }) { padding -> OnboardingWhatsYourNameContent(padding, nameViewModel, state) }
    }
    composable<NavDestination.Onboarding.UsernameHandleScreenDestination> {
        val handleViewModel = hiltViewModel<OnboardingUsernameHandleViewModel>()
        val state by handleViewModel.state.collectAsStateWithLifecycle()
        // Same pattern as the name step: effects are collected once per view model instance and
        // routed to next.
        LaunchedEffect(handleViewModel) { handleViewModel.effects.collect(OnboardingUsernameHandleEffectCollector(next)) }
        Scaffold(topBar = {
            OnboardingTopBar("2/$total") { handleViewModel.dispatch(OnboardingUsernameHandleScreenEvent.OnSkipClicked) }
        }) { padding -> OnboardingUsernameHandleContent(handleViewModel, state)(padding) }
    }
    composable<NavDestination.Onboarding.AddProfilePhotoScreenDestination> {
        // The label is fixed at 3, which assumes the name and handle steps always come before this
        // one.
        AddProfilePhotoScreen(hiltViewModel(), next, "3/$total")
    }
    composable<NavDestination.Onboarding.AllowNotificationsScreenDestination> {
        // The notifications step labels itself total/total as the last step and also receives the
        // completion title.
        AllowNotificationsScreen(hiltViewModel(), next, "$total/$total", completionTitle)
    }
}
