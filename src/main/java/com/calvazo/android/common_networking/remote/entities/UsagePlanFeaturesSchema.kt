/*
 * Serializable record for one usage plan feature, holding only its name.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class UsagePlanFeaturesSchema(
    val name: String,
)
