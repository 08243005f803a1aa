/*
 * Wraps the sign-up returned after a phone code attempt.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

@Serializable
data class PostAttemptVerifyPhoneSignUpResponse(
    val response: ClerkSignIn,
)
