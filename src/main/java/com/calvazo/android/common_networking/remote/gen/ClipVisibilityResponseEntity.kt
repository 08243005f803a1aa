/*
 * Visibility response echoing the clip id and is_public, both null when absent.
 */
package com.calvazo.android.common_networking.remote.gen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClipVisibilityResponseEntity(
    val id: String? = null,
    @SerialName("is_public") val isPublic: Boolean? = null,
)
