/*
 * Decodes a JSON response keyed asset_id, render_status and asset_url; every field is nullable and
 * becomes null when its key is absent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteElviRixResponse(
    @SerialName("asset_id")
    val id: String? = null,
    @SerialName("render_status")
    val status: String? = null,
    @SerialName("asset_url")
    val url: String? = null,
)
