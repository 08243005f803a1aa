/*
 * The state holds no data, and the Unit default lets it be built with no arguments.
 */
package com.calvazo.android.ui.screens.hooks.create.camera

import app.mvi.ScreenState

data class HooksCreateCameraState(val noop: Unit = Unit) : ScreenState {
    companion object
}
