/*
 * Pairs a remote clip with a Double position value, which kotlinx.serialization reads and writes
 * under the key relative_index rather than relativeIndex.
 */
package com.calvazo.android.common_networking.remote.playlist

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistClips(
    val clip: RemoteClip,
    @SerialName("relative_index")
    val relativeIndex: Double
)
