package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine ScreenEffect's last kind launches in the account view model's scope after stopping
 * playback (the settings screen's delete-account confirmation): deletes the account on the backend
 * and signs out ([DeleteAccountAction]). The continuation argument is the compiled lambda's; unused.
 */
class StatusSuspendLambdaUpload(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeleteAccountAction(viewModel).run()
    }
}
