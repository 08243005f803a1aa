/*
 * Carries one required url string through kotlinx serialization; decoding fails without it.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class PortalRedirectSchema(
    val url: String,
)
