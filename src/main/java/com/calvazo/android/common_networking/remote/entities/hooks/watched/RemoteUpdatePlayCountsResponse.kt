/*
 * Serializable response holding a single success flag.
 */
package com.calvazo.android.common_networking.remote.entities.hooks.watched

import kotlinx.serialization.Serializable

@Serializable
data class RemoteUpdatePlayCountsResponse(
    val success: Boolean,
)
