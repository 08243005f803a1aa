/*
 * Immutable snapshot of the follow-list screen: separate flags for the first load, a refresh and
 * loading more, plus the loaded profiles, paging position, any error, and whose list of which type
 * is shown.
 */
package com.calvazo.android.ui.screens.home.profile.followers

import app.mvi.ScreenState
import app.ui.followers.ScreenType
import com.calvazo.android.common_networking.remote.profiles.FollowListProfile
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ui.model2.ErrorMessage

/**
 * Defaults describe a fresh screen: page 1, more pages assumed, no profiles, no error, no handle,
 * followers list.
 */
data class ProfileFollowListState(
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val loadingMore: Boolean = false,
    val profiles: ImmutableList<FollowListProfile> = persistentListOf(),
    val currentPage: Int = 1,
    val hasMorePages: Boolean = true,
    val error: ErrorMessage? = null,
    val userHandle: String? = null,
    val screenType: ScreenType = ScreenType.FOLLOWERS,
) : ScreenState
