/*
 * Events of the BrateTro screen: accepting a given precondition, the recording permission being
 * granted, and showing the terms dialog.
 */
package com.calvazo.android.ui.screens.create.audio.precondition

import app.mvi.TrackedEvent
import preconditions.Precondition

sealed class BrateTroEvent : TrackedEvent(screen = "BrateTro") {

    class OnAcceptPrecondition(
        val precondition: Precondition,
    ) : BrateTroEvent()


    internal data object OnRecordingPermissionAccepted : BrateTroEvent()

    data object ShowTosDialog : BrateTroEvent()
}
