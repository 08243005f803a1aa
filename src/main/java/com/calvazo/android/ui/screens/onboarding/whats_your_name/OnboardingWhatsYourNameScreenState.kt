/*
 * Immutable UI state for the name step, defaulting to not loading, an empty displayName and a null
 * user.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import com.calvazo.android.common_networking.remote.session.User
import app.mvi.ScreenState

data class OnboardingWhatsYourNameScreenState(
  val loading: Boolean = false,
  val displayName: String = "",
  val user: User? = null,
) : ScreenState
