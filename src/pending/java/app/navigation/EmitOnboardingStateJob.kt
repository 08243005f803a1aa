/*
 * Suspending extension that emits OnboardingScreenState on the view model's shared events flow.
 */
package app.navigation

internal suspend fun OnboardingViewModel.emitOnboardingState() {
    events.emit(OnboardingScreenState)
}
