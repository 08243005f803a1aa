/*
 * Suspending extension that emits ProfileScreenState on the view model's shared events flow.
 */
package app.navigation

internal suspend fun OnboardingViewModel.emitProfileState() {
    events.emit(ProfileScreenState)
}
