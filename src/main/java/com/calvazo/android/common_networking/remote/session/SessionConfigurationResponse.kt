/*
 * The session reply: the user, their roles and custom experiment properties, each null when the
 * JSON omits it.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionConfigurationResponse(
    val user: User? = null,
    val roles: Roles? = null,
    @SerialName("statsig_custom_properties") val statsigCustomProperties: StatsigCustomProperties? = null,
)
