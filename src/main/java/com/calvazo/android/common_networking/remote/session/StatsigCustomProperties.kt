/*
 * Carries two string maps, serialized as custom and custom_ids; each defaults to empty when its
 * key is absent.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatsigCustomProperties(
    val custom: Map<String, String> = emptyMap(),
    @SerialName("custom_ids")
    val customIds: Map<String, String> = emptyMap(),
)
