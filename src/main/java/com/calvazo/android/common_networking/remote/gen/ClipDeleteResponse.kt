/*
 * Decodes a clip-delete reply; every field, and each id in the list, may be null.
 */
package com.calvazo.android.common_networking.remote.gen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClipDeleteResponse(
    val ids: List<String?>?,
    @SerialName("is_trashed") val isTrashed: Boolean?,
)
