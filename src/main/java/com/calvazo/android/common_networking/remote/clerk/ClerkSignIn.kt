/*
 * Decoded from the sign-in service's JSON. Only id must be present, so a sparse attempt still
 * decodes, with nulls in the other fields.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A sign-in or sign-up attempt and its first-factor verification. */
@Serializable
data class ClerkSignIn(
    val id: String,
    val status: String? = null,
    @SerialName("created_session_id") val createdSessionId: String? = null,
    @SerialName("first_factor_verification") val firstFactorVerification: Verification? = null,
) {
    /**
     * Only the fields the service sends are filled, and error holds a ClerkError when the service
     * reports one for this step.
     */
    @Serializable
    data class Verification(
        val status: String? = null,
        val strategy: String? = null,
        @SerialName("external_verification_redirect_url") val externalVerificationRedirectUrl: String? = null,
        val error: ClerkError? = null,
    )
}
