/*
 * An artist's profile as the server returns it: identity and description, the viewer's follow
 * state, stats, and the artist's clips and playlists.
 */
package com.calvazo.android.common_networking.remote.profiles

import com.calvazo.android.common_networking.remote.common.RemoteClip
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.ProfileStatsSchema
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each snake_case JSON key to a camelCase property; every field defaults to null,
 * so a reply that lacks any key still decodes.
 */
@Serializable
data class GetArtistProfileResponseEntity(
    @SerialName("user_id") val userId: String? = null,
    val handle: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("profile_description") val profileDescription: String? = null,
    @SerialName("avatar_image_url") val avatarImageUrl: String? = null,
    @SerialName("is_following") val isFollowing: Boolean? = null,
    val stats: ProfileStatsSchema? = null,
    val clips: List<RemoteClip>? = null,
    val playlists: List<PlaylistSchema>? = null,
)
