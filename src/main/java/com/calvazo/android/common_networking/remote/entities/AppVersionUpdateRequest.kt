/*
 * Request body naming the app, platform and version code; all three are required and have no
 * defaults.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersionUpdateRequest(
    @SerialName("app_name") val appName: String,
    val platform: String,
    @SerialName("version_code") val versionCode: String,
)
