/*
 * Decodes a clips list from JSON; with no default value, a missing clips key fails decoding.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.Serializable

@Serializable
data class RemoteHooksCreateSuggestedClipsResponse(
    val clips: List<RemoteClip>
)
