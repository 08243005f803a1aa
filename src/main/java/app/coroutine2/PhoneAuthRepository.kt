package app.coroutine2

import arrow.core.Either

/**
 * Starts a phone sign-in or sign-up: Left is the started attempt (its id and any duplicate-number
 * errors), Right the kind of failure.
 */
interface PhoneAuthRepository {
    suspend fun signInWithPhone(phone: String, countryCode: String): Either<SignInResponse, Any>

    suspend fun signUpWithPhone(phone: String, countryCode: String): Either<SignInResponse, Any>
}
