/*
 * Runs OAuth sign-in and session upkeep against a Clerk service and keeps the resulting tokens in
 * two header interceptors. startOauthSignIn stores a sign-in id and returns the provider redirect
 * URI. signInWithOauth then records a created session id, following the account-transfer path when
 * the service reports one. exchangeSessionForJwt trades that id for a JWT for the Suno header. All
 * of these share the authState flow; refreshSession rebuilds it from the stored long-lived token
 * on each network status emission, and signOut clears it.
 */
package app.auth.clerk

import app.core2.EnvironmentHolder
import app.core2.PrefsDataStoreManager
import errors.toThrowable
import network.NetworkMonitor
import app.push.PushNotificationManager
import app.session.config.SessionConfigRepository
import app.statsig.StatsigManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.auth.clerk.FailureResult.AuthError
import app.session.config.UserSessionConfiguration
import kotlinx.coroutines.flow.map
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.raise.either
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class ClerkAuthRepository @Inject constructor(
    private val clerkService: ClerkService,
    private val clerkAuthHeaderInterceptor: ClerkAuthHeaderInterceptor,
    private val sunoAuthHeaderInterceptor: SunoAuthHeaderInterceptor,
    private val userPrefsDataStoreManager: PrefsDataStoreManager,
    private val pushNotificationManager: PushNotificationManager,
    networkStatusTracker: NetworkMonitor,
    private val statsigManager: StatsigManager,
    private val userSessionRepository: SessionConfigRepository,
    private val environmentConstantsProvider: EnvironmentHolder,
) : AuthManager {

    /**
     * Background job launched by startSessionPolling; the previous job is cancelled before a new
     * one replaces it.
     */
    private var pendingJob: Job? = null

    /** Signed in while a long-lived auth token is stored. */
    override val isLoggedIn = userPrefsDataStoreManager.longLivedAuthToken.map { !it.isNullOrEmpty() }.distinctUntilChanged()

    /**
     * signInId and externalRedirectUrl are set by startOauthSignIn, and createdSessionId by
     * signInWithOauth or refreshSession; signOut sets all three back to null.
     */
    private val authState = MutableStateFlow(
        AuthMetadata(
            signInId = null, externalRedirectUrl = null, createdSessionId = null
        )
    )

    // Guards against starting the session polling twice at the same time
    private val pollTimer = Mutex()


    init {

        // Every emission of the network status triggers a session refresh; a failed refresh is
        // reported and collection continues. Collection runs in GlobalScope for as long as the
        // process lives.
        networkStatusTracker.networkStatus.onEach {
            try {
                refreshSession()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }.catch { }.launchIn(GlobalScope)
    }

    /**
     * Returns true only when a non-empty token is stored, getClient succeeds and at least one
     * session comes back; every other case returns false, and service errors are sent to
     * Crashlytics rather than thrown.
     */
    suspend fun refreshSession(): Boolean {
        val storedAuthToken = userPrefsDataStoreManager.longLivedAuthToken.first()
        val storedToken = if (storedAuthToken.isNullOrEmpty()) {
            return false
        } else {
            storedAuthToken
        }

        // Make sure we have the latest Auth header
        clerkAuthHeaderInterceptor.setLongLivedAuthToken(storedToken)

        return when (val result = clerkService.getClient()) {
            is Either.Left -> {
                FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
                false
            }

            is Either.Right -> {
                // Only the first session is used; a null response or empty session list returns
                // false before any header or state changes.
                val clientData = result.value.response ?: return false
                val activeSession =
                    clientData.sessions?.firstOrNull() ?: return false

                // A session without a JWT sets an empty string, clearing the Suno header token.
                sunoAuthHeaderInterceptor.setJwtAuthToken(
                    authToken = activeSession.lastActiveToken?.jwt ?: ""
                )

                authState.update {
                    it.copy(createdSessionId = activeSession.id)
                }

                // Polling starts after createdSessionId is set, so the exchange inside it uses
                // this session's id.
                startSessionPolling()
                true
            }
        }
    }

    /**
     * Returns true only when the transfer path was taken; it uses the signInId saved by
     * startOauthSignIn, or an empty string if none was saved.
     */
    suspend fun signInWithOauth(
        strategy: String?,
    ): Boolean {
        var skipTransferring = false

        val signInId = authState.value.signInId ?: ""
        val signInResponse = clerkService.getSignInOauth(
            signInId = signInId,
            strategy = strategy ?: ""
        ).fold(
            ifLeft = {
                FirebaseCrashlytics.getInstance().recordException(it.toThrowable())
                null
            },
            ifRight = { it }
        )

        val response = signInResponse?.response

        // Both checks must match, e.g. error code "external_account_not_found" with status
        // "transferable"; any other combination, or a failed request, goes to the else branch.
        if (response?.firstFactorVerification?.error?.code == "external_account_not_found" && response.firstFactorVerification?.status == "transferable") {
            // Transfer flow
            skipTransferring = true

            // Continue the transfer
            val transferResponse = clerkService.postTransferOauthSignUp().fold(
                ifLeft = {
                    FirebaseCrashlytics.getInstance().recordException(it.toThrowable())
                    null
                },
                ifRight = { it }
            )

            // A failed transfer request leaves createdSessionId null, so a later
            // exchangeSessionForJwt sends an empty id.
            authState.update {
                it.copy(createdSessionId = transferResponse?.response?.createdSessionId)
            }

        } else {
            // A failed sign-in request also stores null here.
            authState.update {
                it.copy(createdSessionId = response?.createdSessionId)
            }
        }

        return skipTransferring
    }

    /**
     * The stored token is cleared first, so isLoggedIn emits false even if a later step throws.
     */
    override suspend fun signOut() {
        userPrefsDataStoreManager.clearLongLivedAuthToken()

        sunoAuthHeaderInterceptor.setJwtAuthToken("")

        clerkAuthHeaderInterceptor.setLongLivedAuthToken("")

        authState.update {
            AuthMetadata(
                signInId = null,
                externalRedirectUrl = null,
                createdSessionId = null
            )
        }

        // Replaces the session configuration with one whose three values are all null.
        userSessionRepository.state.value = UserSessionConfiguration(null, null, null)

        statsigManager.resetUser()

        pushNotificationManager.refreshFcmToken()
    }

    /**
     * Service failures become NetworkError; a response without a redirect URL raises AuthError
     * inside the either block, which skips the state update; a missing sign-in id is stored as an
     * empty string.
     */
    override suspend fun startOauthSignIn(
        strategy: String
    ): Either<FailureResult, Uri> {
        return clerkService.signInOauth(
            strategy = strategy,
            redirectUrl = environmentConstantsProvider.current().clerkCallbackV2
        ).mapLeft<FailureResult> { FailureResult.NetworkError(it) }.flatMap { clientResponseEntity ->
            either {
                val signIn = clientResponseEntity.client?.signIn
                val signInId = signIn?.id ?: ""
                val externalClerkAuthRedirectUrl =
                    signIn?.firstFactorVerification?.externalVerificationRedirectUrl
                        ?: raise(AuthError(IllegalStateException("Clerk returned a null URL")))

                // State is written only after the URL is known, so signInId and
                // externalRedirectUrl change together.
                authState.update {
                    it.copy(
                        signInId = signInId,
                        externalRedirectUrl = externalClerkAuthRedirectUrl
                    )
                }
                Uri.parse(externalClerkAuthRedirectUrl)
            }
        }
    }

    /**
     * A failed call is recorded without throwing, and a null or blank JWT leaves the current
     * header token as it is.
     */
    override suspend fun exchangeSessionForJwt() {
        val createdSessionId = authState.value.createdSessionId ?: ""
        when (val result = clerkService.postSessionIdForJwt(sessionId = createdSessionId)) {
            is Either.Left -> FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())

            is Either.Right -> result.value.jwt?.takeIf { !it.isBlank() }?.let { token ->
                sunoAuthHeaderInterceptor.setJwtAuthToken(token)
            }
        }
    }

    override suspend fun updatePhoneNumber(phone: String?) {
        authState.update {
            it.copy(createdSessionId = phone)
        }
        startSessionPolling()

    }



    /**
     * A call made while the lock is held returns at once instead of waiting. Inside the lock it
     * cancels the earlier job, exchanges the session for a JWT and launches the next polling step
     * on the IO dispatcher; exceptions are recorded rather than rethrown.
     */
    override suspend fun startSessionPolling() {
        if (pollTimer.isLocked) return

        try {
            pollTimer.withLock(1.seconds) {
                pendingJob?.cancel()
                try {
                    exchangeSessionForJwt()
                    // The job is launched in GlobalScope, so it outlives the caller; the
                    // pendingJob reference is the only handle for cancelling it.
                    pendingJob = GlobalScope.launch(Dispatchers.IO) {
                        startSessionPolling(this)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
