/*
 * Serializable request body that maps each hook id to how many times it was listened to.
 */
package com.calvazo.android.common_networking.remote.entities.hooks.watched

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The map is encoded as a JSON object keyed by hook id.
 */
@Serializable
data class RemoteUpdatePlayCountsBody(
    @SerialName("hook_ids_to_times_listened")
    val hookIdsToTimesListened: Map<String, Int>,
)
