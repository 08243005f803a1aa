/*
 * Maps a ShowError effect onto a dialog message, picking the text by the kind of ErrorMessage.
 */
package com.calvazo.android.ui.screens.home.profile.followers

import dialogs.DialogActionState
import ui.model2.RawText
import uimodel.Silent
import ui.model2.StringResource

suspend fun handleShowError(
    effect: ProfileFollowListEffect.ShowError,
    dialogState: DialogActionState,
) {
    // Only RawText shows its own text; StringResource and any other kind get a generic text, and
    // Silent shows nothing.
    when (val msg = effect.message) {
        is RawText -> dialogState.showMessage(message = msg.raw)
        is StringResource -> dialogState.showMessage(message = "Error occurred")
        is Silent -> { /* No-op */ }
        else -> dialogState.showMessage(message = "Error occurred")
    }
}
