/*
 * A sign-in service error; only code must be present, and both messages default to null.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClerkError(
    val code: String,
    val message: String? = null,
    @SerialName("long_message") val longMessage: String? = null,
)
