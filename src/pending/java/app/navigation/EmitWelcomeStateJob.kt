/*
 * Suspending extension that emits WelcomeScreenState on the view model's shared events flow.
 */
package app.navigation

internal suspend fun OnboardingViewModel.emitWelcomeState() {
    events.emit(WelcomeScreenState)
}
