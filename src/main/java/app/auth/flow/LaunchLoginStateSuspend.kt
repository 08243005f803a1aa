/*
 * Runs EmitLoginStateSuspend on Dispatchers.IO, suspending the caller until its emission
 * completes.
 */
package app.auth.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun LaunchLoginStateSuspend(loggedIn: Boolean, viewModel: SessionViewModel) =
    withContext(Dispatchers.IO) { EmitLoginStateSuspend(loggedIn, viewModel) }
