/*
 * Sealed base for camera-screen events; each subtype passes the screen name HooksCreateCamera to
 * TrackedEvent.
 */
package com.calvazo.android.ui.screens.hooks.create.camera

import app.mvi.TrackedEvent

sealed class HooksCreateCameraEvent : TrackedEvent(screen = "HooksCreateCamera")
