/*
 * Immutable Explore screen state; the view model replaces it through copy, and nullable fields
 * stay null until a value arrives.
 */
package com.calvazo.android.ui.screens.explore

import app.mvi.ScreenState

data class ExploreScreenMVIState(
    val isHooksFeedGateEnabled: Boolean,
    val userAvatarUrl: String? = null,
    val userDisplayName: String? = null,
    val selectedSongUrl: String? = null,
    val aiGenSheetIsShowing: Boolean = false,
    val hasUnreadNotifications: Boolean? = null,
) : ScreenState
