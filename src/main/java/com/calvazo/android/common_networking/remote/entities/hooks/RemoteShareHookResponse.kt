/*
 * Response with nullable hook_id and success fields; unlike the request body, neither has a
 * default value.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteShareHookResponse(
    @SerialName("hook_id")
    val hookId: String?,
    @SerialName("success")
    val success: Boolean?
)
