/*
 * Runs the login or sign-up screen. The starting state takes isSignUp from the navigation route
 * and lists the sign-in options, with Facebook included only when its feature gate is on. process
 * handles each tapped option. An OAuth tap returns a loading state at once, while a launched
 * coroutine asks the auth manager for a redirect. On success it emits a redirect effect; on
 * failure it reports the error, shows a dialog and sends analytics. Either way it then clears the
 * loading flag. A phone tap only emits an effect.
 */
package com.calvazo.android.ui.screens.onboarding.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.auth.clerk.AuthManager
import app.auth.clerk.FailureResult
import app.login.AuthenticationItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination
import flow.Button
import flow.DialogSpec
import flow.TopLevelErrorManager
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import errors.toThrowable
import ui.model2.StringResource

/**
 * The options list is built once, at construction, in a fixed order: Google, Microsoft, Discord,
 * optional Facebook, then Phone, so it has four or five entries. A gate change after construction
 * does not change this instance.
 */
class LoginScreenViewModel(
    processorFactory: StoreFactory,
    savedStateHandle: SavedStateHandle,
    private val authManager: AuthManager,
    statsigManager: StatsigManager,
    private val errorManager: TopLevelErrorManager,
) :
    BaseViewModel<LoginScreenState, LoginScreenEvent, LoginScreenEffect>(
        LoginScreenState(
            isSignUp = savedStateHandle.toRoute<NavDestination.Landing.LoginScreenDestination>().isSignUp,
            authenticationOptions =
                buildList {
                    /**
                     * The "oauth_…" string becomes clerkMethod, which goes to startOauthSignIn and
                     * is also the tracked event's method.
                     */
                    add(
                        AuthenticationItem(
                            title = R.string.login_with_google,
                            icon = R.drawable.ic_google_white,
                            authenticationEvent = LoginScreenEvent.OnOauthClicked("oauth_google"),
                        )
                    )
                    add(
                        AuthenticationItem(
                            title = R.string.login_with_microsoft,
                            icon = R.drawable.ic_microsoft_white,
                            authenticationEvent = LoginScreenEvent.OnOauthClicked("oauth_microsoft"),
                        )
                    )
                    add(
                        AuthenticationItem(
                            title = R.string.login_with_discord,
                            icon = R.drawable.ic_discord_white,
                            authenticationEvent = LoginScreenEvent.OnOauthClicked("oauth_discord"),
                        )
                    )
                    // Facebook login is only offered when its feature gate is on
                    if (statsigManager.isGateEnabled(FeatureGate.AUTH_FACEBOOK)) {
                        add(
                            AuthenticationItem(
                                title = R.string.login_with_facebook,
                                icon = R.drawable.ic_facebook_white,
                                authenticationEvent = LoginScreenEvent.OnOauthClicked("oauth_facebook"),
                            )
                        )
                    }
                    /**
                     * Phone sign-in is always present and always last.
                     */
                    add(
                        AuthenticationItem(
                            title = R.string.login_with_phone,
                            icon = R.drawable.phone_icon,
                            authenticationEvent = LoginScreenEvent.OnPhoneAuthClicked,
                        )
                    )
                },
        ),
        processorFactory,
    ) {
    // The effectSink and state received here are captured by the OAuth coroutine, so they are the
    // ones it uses when it finishes.
    override suspend fun process(
        state: LoginScreenState,
        event: LoginScreenEvent,
        effectSink: suspend (LoginScreenEffect) -> Unit,
    ): LoginScreenState =
        when (event) {
            is LoginScreenEvent.OnOauthClicked -> {
                // Sign-in runs in its own coroutine, so process can return the loading state
                // without waiting for the network result.
                viewModelScope.launch {
                    // A left result is a FailureResult. A right result is the Uri used as the
                    // redirect.
                    authManager
                        .startOauthSignIn(event.clerkMethod)
                        .onLeft {
                            // Report the failure before showing the error dialog
                            FirebaseCrashlytics.getInstance().recordException(
                                when (it) {
                                    is FailureResult.AuthError -> it.error
                                    is FailureResult.NetworkError -> it.callError.toThrowable()
                                }
                            )
                            // Every failure, auth or network, shows the same generic dialog with a
                            // single OK button.
                            errorManager.collect(
                                DialogSpec(
                                    title = StringResource(R.string.launch_error_title),
                                    body = StringResource(R.string.launch_error_description),
                                    buttons = listOf(Button(StringResource(R.string.alert_ok))),
                                )
                            )
                            processor.sendAnalytics(LoginScreenAnalyticEffect.OauthError)
                        }
                        .onRight {
                            // isSignUp comes from the state at the moment of the tap, not from a
                            // later state.
                            effectSink(
                                LoginScreenEffect.OnOauthClicked(
                                    isSignUp = state.isSignUp,
                                    redirectUrl = it,
                                )
                            )
                        }
                    // This runs after both the failure and the success branch, so loading is
                    // cleared in every case. It copies the state that reduce supplies, not the
                    // captured state.
                    reduce { it.copy(authLoading = false) }
                }
                // Example: a Google tap yields authLoading true right away, and it returns to
                // false once the result comes back.
                state.copy(authLoading = true)
            }

            LoginScreenEvent.OnPhoneAuthClicked -> {
                // The phone path leaves authManager and the loading flag untouched.
                effectSink(LoginScreenEffect.OnPhoneNumberClicked(isSignUp = state.isSignUp))
                state
            }
        }
}
