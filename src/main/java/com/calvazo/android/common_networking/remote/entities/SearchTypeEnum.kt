/*
 * Search types whose @SerialName and value strings match, so JSON encoding and value give the same
 * text; for example, LibrarySong is "library_song".
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SearchTypeEnum(val value: String) {
    @SerialName("public_song") PublicSong("public_song"),
    @SerialName("user") User("user"),
    @SerialName("playlist") Playlist("playlist"),
    @SerialName("library_song") LibrarySong("library_song"),
    @SerialName("tag_song") TagSong("tag_song"),
}
