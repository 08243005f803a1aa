/*
 * Maps one usage plan from JSON, renaming snake_case keys to Kotlin properties and nesting its
 * feature entries.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the features or plan_key keys are missing, they become an empty string, but an explicit
 * JSON null stays null.
 */
@Serializable
data class UsagePlanSchema(
    val level: Int,
    val name: String,
    @SerialName("monthly_price_usd")
    @Contextual
    val monthlyPriceUsd: Double,
    val id: String,
    val features: String? = "",
    @SerialName("usage_plan_features")
    val usagePlanFeatures: List<UsagePlanFeaturesSchema>,
    @SerialName("plan_key")
    val planKey: String? = ""
)
