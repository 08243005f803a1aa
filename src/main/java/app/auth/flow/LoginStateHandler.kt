/*
 * Maps the login flag to a LoginSuspend or LoggedOut event on the view model's stream.
 */
package app.auth.flow

internal suspend fun handleLoginState(viewModel: SessionViewModel, isLoggedIn: Boolean) {
    if (isLoggedIn) {
        viewModel.events.emit(LoginSuspend)
    } else {
        viewModel.events.emit(LoggedOut)
    }
}
