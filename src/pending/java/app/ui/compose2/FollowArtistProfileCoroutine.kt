/*
 * Calls the profile service to set whether an artist profile is followed, sending the hook's feed
 * entry as a logging payload. Only a Left result is handled: the feed state is reduced through
 * withFollowed with the same profile id and flag, and the error is converted to a Throwable.
 */
package app.ui.compose2

import app.feed.toFeedEntry
import app.hooks.LocalHookData
import app.logging.toLoggingPayload
import app.network.toThrowable
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.entities.RemoteFollowArtistProfileBody
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

suspend fun FollowArtistProfileCoroutine(
    viewModel: HooksFeedViewModel,
    artistProfileId: String,
    newIsFollowing: Boolean,
    hook: LocalHookData,
) {
    viewModel.profilesRepository.service.followArtistProfile(
        RemoteFollowArtistProfileBody(
            profileId = artistProfileId,
            isFollowing = newIsFollowing,
            feedEntry = hook.toFeedEntry().toLoggingPayload(),
        )
    ).onLeft { ex ->
        viewModel.reduce { withFollowed(artistProfileId, newIsFollowing) }
        z1_2.w().a(ex.toThrowable())
    }
}
