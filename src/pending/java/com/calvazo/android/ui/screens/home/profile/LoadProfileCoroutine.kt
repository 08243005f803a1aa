/*
 * Fetches an artist profile by handle and turns the outcome into one view-model event: a failed
 * request dispatches UserLoadError, and a successful one dispatches LoadProfileSucceeded built
 * from the response.
 */
package com.calvazo.android.ui.screens.home.profile

import com.google.android.gms.internal.measurement.z1_2
import errors.toThrowable
import mapping.toSongListData

internal suspend fun loadProfileCoroutine(
    vm: ProfileViewModel,
    userHandle: String
) {
    // -------- LOAD PROFILE --------
    val sortOrder = "upvote_count"
    val sortBy = "upvote_count"
    // On success, a missing display name or user id becomes an empty string, missing clips or
    // playlists become empty lists, clips that toSongListData maps to null are dropped, and
    // isFollowing is true only when the response holds exactly true, so null counts as not
    // following.
    vm.profilesService.getArtistProfile(userHandle, sortOrder, sortBy).fold(
        ifLeft = { error ->
            z1_2.w().a(error.toThrowable())
            vm.dispatch(
                ProfileScreenEvent.Error.UserLoadError
            )
        },
        ifRight = { response ->
            vm.dispatch(
                ProfileScreenEvent.Internal.LoadProfileSucceeded(
                    userHandle = userHandle,
                    avatarUrl = response.avatarImageUrl,
                    followersCount = response.stats?.followersCount,
                    followingCount = response.stats?.followingCount,
                    displayName = response.displayName ?: "",
                    userId = response.userId ?: "",
                    songs = (response.clips ?: emptyList()).mapNotNull { it.toSongListData() },
                    playlists = response.playlists ?: emptyList(),
                    isFollowing = response.isFollowing == true,
                )
            )
        },
    )
}
