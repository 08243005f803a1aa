package com.calvazo.android.common_networking.remote.profiles

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The playlists a profile shows, in the server's order. */
@Serializable
data class ProfilePlaylistsResponse(
    val playlists: List<PlaylistSchema> = emptyList(),
)

/** Answer to a follow toggle: status is "success" when the follow state flipped. */
@Serializable
data class FollowStatusResponse(
    val status: String,
    @SerialName("is_following") val isFollowing: Boolean? = null,
)

/** The signed-in user's editable profile fields. */
@Serializable
data class EditProfileData(
    val handle: String,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("profile_description") val profileDescription: String? = null,
    @SerialName("avatar_image_url") val avatarImageUrl: String? = null,
)
