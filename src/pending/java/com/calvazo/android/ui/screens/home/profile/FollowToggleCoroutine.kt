package com.calvazo.android.ui.screens.home.profile

import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.entities.RemoteFollowArtistProfileBody
import errors.toThrowable

/**
 * Handles follow / unfollow flow.
 * Sends the follow request with the current follow state; on success dispatches
 * [ProfileScreenEvent.Internal.FollowStateToggled], on failure only records the error.
 */
internal suspend fun followToggleCoroutine(
    vm: ProfileViewModel,
) {
    // Sends the isFollowing value held in the state at the time of the call.
    val body = RemoteFollowArtistProfileBody(
        vm.userHandle,
        follow = vm.state.value.isFollowing,
    )

    // On failure the function returns without dispatching, so the follow state in the screen stays
    // unchanged. On success FollowStateToggled flips it.
    vm.profilesService.followArtistProfile(body).fold(
        ifLeft = { error ->
            z1_2.w().a(error.toThrowable())
            return
        },
        ifRight = {
            vm.dispatch(ProfileScreenEvent.Internal.FollowStateToggled)
        },
    )
}
