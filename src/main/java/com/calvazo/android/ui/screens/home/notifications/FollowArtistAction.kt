/*
 * Sends a follow request for the handle carried by a follow-click event through the view model's
 * profiles service, and reports a failure to Crashlytics.
 */
package com.calvazo.android.ui.screens.home.notifications

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.RemoteFollowArtistProfileBody
import errors.toThrowable

internal suspend fun FollowArtistAction(
    event: NotificationsScreenEvent,
    viewModel: NotificationsViewModel,
) {
    // The unchecked cast throws ClassCastException for any other event, so only OnFollowClicked
    // may be routed here.
    val followBody = RemoteFollowArtistProfileBody(
        (event as NotificationsScreenEvent.OnFollowClicked).followHandle,
        false,
    )
    // A success changes no screen state here.
    when (val result = viewModel.profilesService.followArtistProfile(followBody)) {
        is Either.Left -> {
            FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
        }
        is Either.Right -> Unit
    }
}
