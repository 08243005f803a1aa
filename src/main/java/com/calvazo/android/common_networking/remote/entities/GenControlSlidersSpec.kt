/*
 * Holds three optional slider values for generation, mapped to snake_case JSON keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON decode as null.
 */
@Serializable
class GenControlSlidersSpec(
    @SerialName("weirdness_constraint")
    val weirdnessConstraint: Double? = null,
    @SerialName("style_influence")
    val styleInfluence: Double? = null,
    @SerialName("audio_weight")
    val audioWeight: Double? = null,
)
