package com.calvazo.android.ui.screens.home.profile

import app.songlist.SongListData
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import errors.toThrowable
import identifiers.Id
import mapping.toSongListData
import ui.model2.Url
import ui.model2.UserHandle

/** A profile as the profile screen shows it: header fields and the songs already mapped to rows. */
data class UserProfile(
    val id: Id,
    val handle: UserHandle,
    val displayName: String,
    val avatarImageUrl: Url?,
    val followerCount: Int?,
    val followingCount: Int?,
    val isFollowed: Boolean,
    val clips: List<SongListData>,
)

/**
 * Reads the profile by handle (songs and playlists sorted by upvotes); a failed call is thrown as
 * its Throwable. Clips that cannot be mapped to a row are dropped.
 */
suspend fun ProfilesService.getUserProfile(handle: String): UserProfile =
    getArtistProfile(handle, "upvote_count", "upvote_count").fold(
        ifLeft = { error -> throw error.toThrowable() },
        ifRight = { response ->
            UserProfile(
                id = Id(response.userId ?: ""),
                handle = UserHandle(response.handle ?: handle),
                displayName = response.displayName ?: "",
                avatarImageUrl = response.avatarImageUrl?.let(::Url),
                followerCount = response.stats?.followersCount,
                followingCount = response.stats?.followingCount,
                isFollowed = response.isFollowing == true,
                clips = (response.clips ?: emptyList()).mapNotNull { it.toSongListData() },
            )
        },
    )
