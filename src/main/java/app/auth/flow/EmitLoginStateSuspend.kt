/*
 * Emits LoggedOut when logged out; otherwise casts authManager to ClerkAuthRepository, starts its
 * session polling, then emits LoginSuspend.
 */
package app.auth.flow

import app.auth.clerk.ClerkAuthRepository

suspend fun EmitLoginStateSuspend(loggedIn: Boolean, viewModel: SessionViewModel) {
    val events = viewModel.events
    when {
        !loggedIn -> events.emit(LoggedOut)
        else -> {
            (viewModel.authManager as ClerkAuthRepository).run { startSessionPolling() }
            events.emit(LoginSuspend)
        }
    }
}
