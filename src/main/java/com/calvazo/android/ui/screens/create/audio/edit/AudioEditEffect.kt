/*
 * Base for audio edit screen effects, tracked under the AudioEdit screen name.
 */
package com.calvazo.android.ui.screens.create.audio.edit

import app.mvi.TrackedEffect

sealed class AudioEditEffect : TrackedEffect(screen = "AudioEdit")
