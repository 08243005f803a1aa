/*
 * Calls the view model's loginSuspend with userId on Dispatchers.IO and returns its result.
 */
package app.auth.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun UserIdSuspend(viewModel: SessionViewModel, userId: String) =
    withContext(Dispatchers.IO) { viewModel.loginSuspend(userId) }
