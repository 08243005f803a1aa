/*
 * Holds the JSON request body that carries one can_remix flag.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteToggleRemixBody(
    @SerialName("can_remix")
    val canRemix: Boolean,
)
