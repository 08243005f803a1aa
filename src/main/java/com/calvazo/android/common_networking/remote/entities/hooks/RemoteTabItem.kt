/*
 * Holds one tab entry decoded from JSON; every field defaults to null, so absent keys decode as
 * null rather than failing.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteTabItem(
    val id: String? = null,
    val name: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val description: String? = null,
    @SerialName("redirect_url")
    val redirectUrl: String? = null,
    @SerialName("shortcut_type")
    val shortcutType: RemoteTabItemType? = null
)
