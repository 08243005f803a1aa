/*
 * Generation metadata with an optional plan id and optional control-slider settings, each null
 * when unset.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenMetadataSpec(
    @SerialName("plan_id") val planId: String? = null,
    @SerialName("control_sliders") val controlSliders: GenControlSlidersSpec? = null,
)
