package com.calvazo.android.ui.screens.hooks.home

import androidx.media3.exoplayer.ExoPlayer

/**
 * The hooks onboarding modal while it shows: the player looping its video, released on dismiss.
 */
data class OnboardingScreenState(val player: ExoPlayer)
