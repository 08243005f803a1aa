/*
 * Wraps one required string id, serialized as an object with key id.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class GenLyricsRequestId(
    val id: String
)
