/*
 * Effects of the BrateTro screen; the only one asks for recording permission.
 */
package com.calvazo.android.ui.screens.create.audio.precondition

import app.mvi.TrackedEffect

sealed class BrateTroEffect : TrackedEffect(screen = "BrateTro") {
    object RequestRecordingPermission : BrateTroEffect()
}
