/*
 * Holds an optional tabs list that decodes as null when the key is absent.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.Serializable

@Serializable
data class RemoteTabCarouselResponse(
    val tabs: List<RemoteTabItem>? = null
)
