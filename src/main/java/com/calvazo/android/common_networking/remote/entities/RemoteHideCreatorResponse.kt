/*
 * Decodes a response body carrying only a boolean success flag.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class RemoteHideCreatorResponse(
    val success: Boolean
)
