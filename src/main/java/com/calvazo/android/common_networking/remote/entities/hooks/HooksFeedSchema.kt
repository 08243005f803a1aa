/*
 * Serializable container holding a list of VideoHookSchema items, decoded from the JSON field
 * items.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.Serializable

@Serializable
data class HooksFeedSchema(
    val items: List<VideoHookSchema>
)
