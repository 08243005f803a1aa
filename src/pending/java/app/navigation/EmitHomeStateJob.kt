/*
 * Suspending extension that emits HomeScreenState on the view model's shared events flow.
 */
package app.navigation

internal suspend fun OnboardingViewModel.emitHomeState() {
    events.emit(HomeScreenState)
}
