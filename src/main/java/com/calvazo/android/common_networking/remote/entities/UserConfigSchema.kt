/*
 * User config with one optional flag for custom mode terms acceptance, null when absent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserConfigSchema(
    @SerialName("custom_mode_tos_accepted") val customModeTosAccepted: Boolean? = null,
)
