/*
 * Holds a mention decoded from JSON, with start and end integers and a handle.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The display name comes from the JSON key display_name.
 */
@Serializable
data class MentionSchema(
    val start: Int,
    val end: Int,
    val handle: String,
    @SerialName("display_name") val displayName: String,
)
