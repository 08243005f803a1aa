/*
 * One kind of PlaylistUpdateMetadata, listing the ids of clips to remove; the list is required.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistRemoveClipsByIdMetadata(
    @SerialName("clip_ids")
    val clipIds: List<String>,
) : PlaylistUpdateMetadata
