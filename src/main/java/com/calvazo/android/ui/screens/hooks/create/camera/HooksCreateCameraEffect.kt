/*
 * Sealed base for camera-screen effects; each subtype passes the screen name HooksCreateCamera to
 * TrackedEffect.
 */
package com.calvazo.android.ui.screens.hooks.create.camera

import app.mvi.TrackedEffect

sealed class HooksCreateCameraEffect : TrackedEffect(screen = "HooksCreateCamera")
