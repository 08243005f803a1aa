/*
 * Defines every event the profile screen can emit as one sealed hierarchy, each reporting to
 * tracking under the "Profile" screen name. User actions sit at the top level, loading results and
 * media updates sit in Internal, and failures sit in Error, so an exhaustive when over
 * ProfileScreenEvent must handle each of these branches. Only the hook-card tap overrides tracking
 * fields.
 */
package com.calvazo.android.ui.screens.home.profile

import app.mvi.TrackedEvent
import app.playback.MediaVisibility
import app.hooks.LocalHookData
import app.songlist.SongListData
import analytics.buildHookParams
import identifiers.Id
import ui.model2.UserHandle
import ui.model2.Url
import app.reaction.Reaction2 as Reaction
import tracking.ElementSource
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_analytics.ElementType
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState

sealed class ProfileScreenEvent : TrackedEvent(screen = "Profile") {
    data object OnFollowClicked : ProfileScreenEvent()
    data object OnFollowingClicked : ProfileScreenEvent()
    data object OnFollowersClicked : ProfileScreenEvent()
    data object OnEditProfileClicked : ProfileScreenEvent()
    data object OnPlayClicked : ProfileScreenEvent()
    data object OnResetSnackBar : ProfileScreenEvent()
    data class OnSongClicked(val song: SongListData) : ProfileScreenEvent()
    data class OnSongDeleted(val deletedSong: SongListData) : ProfileScreenEvent()
    data class OnSongRenamed(val renamedSong: SongListData) : ProfileScreenEvent()
    data class OnShowSnackbar(val message: String) : ProfileScreenEvent()

    /**
     * Tracking values are computed once, at construction, from the hook: elementId is its hookId,
     * and metadata is built from its recommendation item id, the Profile source, the possibly null
     * viewer userId and the creator's userId.
     */
    data class OnHookCardTapped(
        val userId: Id?,
        val hook: LocalHookData,
        val hookIndex: Int,
    ) : ProfileScreenEvent() {
        override val trackingName: String = ActionName.HookCardTapped.value
        override val keepEventForAnalytics = true

        override val elementType: String = ElementType.Hooks.value
        override val elementId: String = hook.hookId
        override val metadata: Map<String, String> = buildHookParams(
            hook.recommendationItemId,
            ElementSource.Profile,
            userId = userId,
            profileUserId = hook.creator.userId,
        )
    }

    data class OnSongOverflowOpened(val songId: Id) : ProfileScreenEvent()

    /**
     * Internal visibility limits these events to this module, so code outside it cannot construct
     * them.
     */
    internal sealed class Internal : ProfileScreenEvent() {
        data class LoadProfileRequested(val userHandle: UserHandle) : Internal()
        /**
         * Avatar and both counts are nullable, so a successful load can still lack them, and clips
         * or playlists may be empty lists.
         */
        data class LoadProfileSucceeded(
            val userHandle: UserHandle,
            val avatarImageUrl: Url?,
            val followerCount: Int?,
            val followingCount: Int?,
            val displayName: String,
            val userId: Id,
            val clips: List<SongListData>,
            val playlists: List<PlaylistSchema>,
            val isFollowing: Boolean,
        ) : Internal()

        data object FollowStateToggled : Internal()
        data object UserLoaded : Internal()

        data class MediaVisibilityChanged(val visibility: MediaVisibility) : Internal()
        /**
         * The reaction is nullable, so this event can carry a clip with no reaction.
         */
        data class MediaReactionChanged(val clipId: Id, val reaction: Reaction?) : Internal()
        data class MediaRemixabilityChanged(val clipId: Id, val canRemix: Boolean) : Internal()

        data class UserHooksLoaded(val userHooksState: UserHooksState) : Internal()
    }

    /**
     * GenericError keeps the Throwable that caused it, while UserLoadError carries no cause.
     */
    internal sealed class Error : ProfileScreenEvent() {
        data object UserLoadError : Error()
        data class GenericError(val throwable: Throwable) : Error()
    }
}
