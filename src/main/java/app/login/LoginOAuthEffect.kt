package app.login

import com.calvazo.android.ui.screens.onboarding.login.LoginScreenEffectCollector
import android.net.Uri
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel

/**
 * Forwards the login view model's effects to the OAuth and phone sign-in callbacks.
 */
internal suspend fun LoginOAuthEffect(
    loginViewModel: LoginScreenViewModel,
    onOauth: (Boolean, Uri) -> Unit,
    onPhoneAuthClicked: (Boolean) -> Unit,
) {
    // Suspends for as long as the effects flow stays active, so it must run in a cancellable scope
    // such as a launched effect.
    loginViewModel.effects.collect(LoginScreenEffectCollector(onOauth, onPhoneAuthClicked))
}
