/*
 * Sealed base for song-select effects; each subtype passes the screen name HooksSongSelect to
 * TrackedEffect.
 */
package com.calvazo.android.ui.screens.hooks.create.song_select

import app.mvi.TrackedEffect

sealed class HooksSongSelectEffect : TrackedEffect(screen = "HooksSongSelect")
