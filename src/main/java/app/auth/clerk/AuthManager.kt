package app.auth.clerk

import android.net.Uri
import arrow.core.Either
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in state and the sign-in steps; ClerkAuthRepository does them through Clerk.
 */
interface AuthManager {
    /** True while a long-lived auth token is stored. */
    val isLoggedIn: Flow<Boolean>

    /** Starts an OAuth sign-in with the given strategy; Right is the provider's page to open. */
    suspend fun startOauthSignIn(strategy: String): Either<FailureResult, Uri>

    suspend fun exchangeSessionForJwt()

    suspend fun startSessionPolling()

    suspend fun updatePhoneNumber(phone: String?)

    suspend fun signOut()
}
