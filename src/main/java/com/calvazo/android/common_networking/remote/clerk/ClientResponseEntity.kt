/*
 * Both keys are optional, so a body that carries either one, or neither, still decodes.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in client: its sessions and the sign-in in progress. */
@Serializable
data class ClientResponseEntity(
    val response: ClientData? = null,
    val client: ClientData? = null,
) {
    @Serializable
    data class ClientData(
        val id: String? = null,
        val sessions: List<Session>? = null,
        @SerialName("sign_in") val signIn: ClerkSignIn? = null,
    )

    /**
     * last_active_token has the same shape as the postSessionIdForJwt response, so a JWT may
     * already be present here.
     */
    @Serializable
    data class Session(
        val id: String,
        @SerialName("last_active_token") val lastActiveToken: PostSessionTokenResponseEntity? = null,
    )
}
