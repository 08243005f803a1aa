package profiles

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.RemoteFollowArtistProfileBody
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import ui.model2.UserHandle

/**
 * Follows from the feeds: the creator of an item shown there.
 */
class FeedSourceProfiles(private val profilesService: ProfilesService) {
    /**
     * Unfollows when the user follows the creator now, else follows.
     */
    suspend fun followProfile(handle: UserHandle, isFollowing: Boolean): Either<CallError, Unit> =
        profilesService.followArtistProfile(RemoteFollowArtistProfileBody(handle = handle.handle, unfollow = isFollowing))
}
