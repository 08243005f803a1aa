/*
 * On an OnAppForegrounded event, refreshes auth by exchanging the current session for a JWT and
 * ignores other events.
 */
package app.auth.flow

import app.auth.clerk.ClerkAuthRepository
import app.foreground.ForegroundEvent
import app.foreground.OnAppForegrounded

internal suspend fun authRefreshJob(
    viewModel: SessionViewModel,
    event: ForegroundEvent,
) {
    // The cast throws ClassCastException unless authManager is a ClerkAuthRepository.
    if (event is OnAppForegrounded) {
        (viewModel.authManager as ClerkAuthRepository).exchangeSessionForJwt()
    }
}
