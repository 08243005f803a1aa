/*
 * Role flags of the session's user; a missing flag decodes as null.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Roles(
    @SerialName("is_day_zero_user") val isDayZeroUser: Boolean? = null,
)
