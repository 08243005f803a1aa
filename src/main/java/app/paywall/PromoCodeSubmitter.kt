package app.paywall

import androidx.compose.material3.SnackbarHostState

/** Shows [message] in the snackbar when it is not empty, then reports it as shown. */
suspend fun showSnackBarMessage(
    message: String?,
    snackbarHostState: SnackbarHostState,
    onMessageShown: () -> Unit,
) {
    // Null and empty both mean there is no message, which matches the empty default in the UI
    // state.
    if (message != null && message.length > 0) {
        snackbarHostState.showSnackbar(message)
        // The message is cleared only after showSnackbar returns, so it is not shown twice while
        // it is on screen.
        onMessageShown()
    }
}
