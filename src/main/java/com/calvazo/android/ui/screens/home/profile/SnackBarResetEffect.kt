package com.calvazo.android.ui.screens.home.profile

import androidx.compose.material3.SnackbarHostState

/** Shows the pending snack bar message, then asks the view model to clear it. */
suspend fun SnackBarResetEffect(
    state: ProfileScreenState,
    snackBarHostState: SnackbarHostState,
    eventHandler: ProfileViewModel
) {
    // An empty message means nothing is pending; showSnackbar suspends until dismissed, so the
    // reset is dispatched only after the bar closes.
    if (state.snackBarMessage.isNotEmpty()) {
        snackBarHostState.showSnackbar(state.snackBarMessage)
        eventHandler.dispatch(ProfileScreenEvent.OnResetSnackBar)
    }
}
