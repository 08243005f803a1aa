/*
 * Lists the shortcut kinds a tab item can carry.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteTabItemType {
    /**
     * Each SerialName fixes the JSON string, so renaming a constant leaves the wire format
     * unchanged.
     */
    @SerialName("following")
    Following,
    @SerialName("playlist")
    Playlist,
    @SerialName("my_songs")
    MySongs,
    @SerialName("continue_listening")
    ContinueListening,
    @SerialName("liked_songs")
    LikedSongs
}
