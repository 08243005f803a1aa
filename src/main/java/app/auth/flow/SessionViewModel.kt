/*
 * Ties the app session together by collecting the session config, app lifecycle events, login
 * state, deferred deeplinks and shake events in viewModelScope, with each failure sent to
 * handleAuthException. Login states are held until themeState reports onConfigLoaded, which
 * onToggleChanged sets. syncUser fetches the configuration and hands the user's id and email to
 * Braze, Singular, billing, RevenueCat, Statsig and push notifications. themeState and events are
 * internal flows that the package's top-level functions read and emit into.
 */
package app.auth.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.auth.clerk.AuthManager
import app.billing.SubscriptionStatusUpdater
import app.navigation2.ScreenVisitResolver
import app.continuations.DeeplinkStore
import app.core2.ThemeMode
import app.flags.TweaksEntryPoint
import app.foreground.AppLifecycleManager
import app.purchases.SubscriptionManager as RevenueCatManager
import app.session.config.SessionConfigRepository
import app.ui.compose.getAppVersionName
import com.revenuecat.purchases.Purchases
import com.singular.sdk.Singular
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser
import flow.DialogSpec
import flow.TopLevelErrorManager
import app.continuations.Deeplink
import app.mmp.MmpManager
import app.push.PushNotificationManager
import app.statsig.StatsigManager
import app.user.SetUserToServicesUseCase
import messaging.BrazeManager
import shakereport.ShakeReportManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Covers the unchecked casts of the deeplink handler and of the Statsig property maps.
 */
@Suppress("UNCHECKED_CAST")
class SessionViewModel(
    val authManager: AuthManager,
    private val userSessionRepository: SessionConfigRepository,
    topLevelErrorManager: TopLevelErrorManager,
    appLifecycleManager: AppLifecycleManager,
    sunoBillingRepo: SubscriptionStatusUpdater,
    val revenueCatManager: RevenueCatManager,
    @JvmField val deferredDeepLinkManager: DeeplinkStore,
    private val pushNotificationManager: PushNotificationManager,
    private val brazeManager: BrazeManager,
    @JvmField val analyticsManager: AnalyticsManager,
    @JvmField val screenVisitResolver: ScreenVisitResolver,
    private val statsigManager: StatsigManager,
    private val mmpManager: MmpManager,
    private val setUserToServicesUseCase: SetUserToServicesUseCase,
    shakeReportManager: ShakeReportManager,
    val tweaksEntryPoint: TweaksEntryPoint
) : ViewModel() {

    @JvmField var started: Boolean = false
    /**
     * Kept as a property because a plain constructor parameter is not visible outside init, and
     * syncUser needs it.
     */
    private val billingRepository: SubscriptionStatusUpdater = sunoBillingRepo

    internal val themeState = MutableStateFlow(
        UiState(false, null, null, null, null, false, false, ThemeMode.SYSTEM)
    )

    /**
     * Created with no replay or buffer, so emit suspends until every current collector has taken
     * the value, and a value emitted with no collector is dropped.
     */
    internal val events = MutableSharedFlow<WelcomeScreenState2>()

    val topLevelErrors: SharedFlow<DialogSpec> = topLevelErrorManager.errors

    /**
     * Each collector is cancelled when the view model is cleared; catch handles only upstream
     * errors and the flow then completes, so a collector stops after its first failure.
     */
    init {
        userSessionRepository.state
            .onEach { session -> setUserToServicesUseCase(session?.user) }
            .catch { error -> handleAuthException(this@SessionViewModel, error) }
            .launchIn(viewModelScope)
        appLifecycleManager.events
            .onEach { event -> authRefreshJob(this@SessionViewModel, event) }
            .catch { error -> handleAuthException(this@SessionViewModel, error) }
            .launchIn(viewModelScope)
        // onEach finishes each login state before taking the next, so states that arrive before
        // onConfigLoaded queue behind the wait; once the flag is true, first returns at once from
        // the StateFlow's current value.
        authManager.isLoggedIn
            // The route waits for the splash to let it go (onToggleChanged), then follows each login state.
            .onEach { loggedIn -> themeState.first { it.onConfigLoaded }; handleLoginState(this@SessionViewModel, loggedIn) }
            .catch { error -> handleAuthException(this@SessionViewModel, error) }
            .launchIn(viewModelScope)
        // The handler is cast to a suspending function of Deeplink so onEach can take it directly.
        deferredDeepLinkManager.deeplinkState
            .onEach(AuthEventHandler(this@SessionViewModel, null) as suspend (Deeplink) -> Unit)
            .catch { error -> handleAuthException(this@SessionViewModel, error) }
            .launchIn(viewModelScope)
        shakeReportManager.shakeEvents.launchIn(viewModelScope)
    }

    /**
     * Reads the configuration once; with no user, userId is "" and userName is null. Example:
     * email "" and username "u" give userName "u", while a non-empty email gives null.
     */
    suspend fun syncUser() {
        val configuration = userSessionRepository.fetchConfiguration()
        val sessionUser = configuration?.user
        val userId = sessionUser?.id.orEmpty()
        val userEmail = sessionUser?.email
        // Only pass username if no email
        val userName = if (!userEmail.isNullOrEmpty() || sessionUser == null) null
        else sessionUser.username
        // Braze gets the user, and SyncedState is emitted, only when the configuration has a user.
        sessionUser?.let { user ->
            brazeManager.run {
                braze.changeUser(user.id)
                braze.currentUser?.setEmail(user.email)
                val events = this@SessionViewModel.events
                events.emit(SyncedState)
            }
        }
        when {
            userId.isNotEmpty() -> Singular.setCustomUserId(userId)
        }
        billingRepository.refreshSubscription()
        revenueCatManager.run {
            fetchOfferingsAndCustomerInfo()
            // RevenueCat logs in with the same userId, which is empty when there is no user; the
            // email reaches Purchases only when non-null.
            logIn(userId)
            userEmail?.let { email -> Purchases.sharedInstance.setEmail(email) }
        }
        val customProps = configuration?.statsigCustomProperties
        val disabledFeatures = customProps?.custom
        val enabledFeatures = customProps?.customIds
        // The Statsig user is keyed by userId, with the two config maps cast to the map types
        // StatsigUser expects.
        val userData = StatsigUser(userId).apply {
            email = userEmail
            appVersion = statsigManager.context.getAppVersionName()
            custom = disabledFeatures as Map<String, Any>?
            customIDs = enabledFeatures as Map<String, String>?
        }
        // Set user for Statsig
        Statsig.updateUser(userData)
        pushNotificationManager.setUser(userId, userEmail, userName)
    }

    /**
     * The splash's configuration result: once it is fetched the session routes by its login state
     * (the landing, or the user sync and then the logged-in graph); a failed fetch, a forced update
     * or a warning not yet dismissed stays on the splash.
     */
    suspend fun onToggleChanged(enabled: Boolean) {
        // A false value leaves the state unchanged, so this method never clears onConfigLoaded.
        if (enabled) themeState.update { it.copy(onConfigLoaded = true) }
    }

    fun updateFlag(isDark: Boolean) {
        // Only authLoading changes, set to the argument; update retries the copy if another writer
        // changes the state meanwhile.
        themeState.update { currentState ->
            // Create a new state by copying existing and updating only the changed field
            currentState.copy(authLoading = isDark)
        }
    }
}
