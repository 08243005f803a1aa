/*
 * Request body that sends the hookIds list under the JSON key hook_ids.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RemoteFetchHooksLyricsBody(
    @SerialName("hook_ids")
    val hookIds: List<String>
)
