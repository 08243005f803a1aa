/*
 * Immutable value holding one discoverable playlist with its creator's identity and counts;
 * reaction defaults to an empty string and auraSettings to null.
 */
package app.names

import ui.model2.Url
import ui.model2.UserHandle

data class DiscoverPlaylistItem(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String?,
    val playlistClips: List<*>,

    val userDisplayName: String,
    val userHandle: UserHandle,
    val userAvatarImageUrl: Url?,
    val reaction: String = "",
    val upvoteCount: Int,
    val dislikeCount: Int,
    val flagCount: Int,
    val skipCount: Int,
    val playCount: Int,
    val songCount: Int,
    val auraSettings: Any? = null
)
