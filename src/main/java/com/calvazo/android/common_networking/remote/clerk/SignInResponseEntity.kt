/*
 * errors is optional; when present, it lists the service's errors beside the attempt.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInResponseEntity(
    val response: ClerkSignIn,
    @SerialName("errors") val clerkErrors: List<ClerkError>? = null,
)
