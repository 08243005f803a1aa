/*
 * Effects of the audio extend task screen, tracked as "AudioExtendTask"; no subtypes exist, so the
 * reducer never emits one.
 */
package com.calvazo.android.ui.screens.create.audio.task.extend

import app.mvi.TrackedEffect

sealed class AudioExtendTaskEffect : TrackedEffect(screen = "AudioExtendTask") {
}
