/*
 * Response with two optional version strings, force and warn; each is null when the server omits
 * it.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersionUpdateResponse(
    @SerialName("force_version") val forceVersion: String? = null,
    @SerialName("warn_version") val warnVersion: String? = null,
)
