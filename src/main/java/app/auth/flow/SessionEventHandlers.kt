package app.auth.flow

/** Logged in: the session user is synced, then the logged-in graph opens (onboarding after a sign-up). */
internal suspend fun handleLogin(viewModel: SessionViewModel) {
    EmitUserStateSuspend(viewModel)
    viewModel.emitDialog()
}

/** A new sync of the session user was asked for. */
internal suspend fun handleSearchRequest(viewModel: SessionViewModel) = viewModel.syncUser()
