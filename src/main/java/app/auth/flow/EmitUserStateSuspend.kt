/*
 * Runs syncUser to completion, then emits ConfigurationLoaded.INSTANCE on the view model's events.
 */
package app.auth.flow

suspend fun EmitUserStateSuspend(viewModel: SessionViewModel) {
    viewModel.syncUser()
    viewModel.events.emit(
        ConfigurationLoaded.INSTANCE
    )
}
