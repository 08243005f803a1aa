package com.calvazo.android.ui.screens.share_asset

import android.net.Uri
import androidx.compose.runtime.Stable
import app.mvi.TrackedEffect
import ui.model2.ErrorMessage

/**
 * One-shot effects emitted by the share asset editor, tracked under the "ElviRixEditor" screen
 * description.
 */
@Stable
sealed class ElviRixEditorScreenEffect : TrackedEffect(
    screen = "ElviRixEditor",
) {
    data class ShowError(val text: ErrorMessage) : ElviRixEditorScreenEffect()
    data class ShareVideoAsset(val uri: Uri) : ElviRixEditorScreenEffect()
}
