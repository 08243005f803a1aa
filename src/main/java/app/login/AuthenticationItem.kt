package app.login

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenEvent

/**
 * A sign-in option shown on the login screen.
 */
data class AuthenticationItem(
    @param:StringRes val title: Int,
    @param:DrawableRes val icon: Int,
    val authenticationEvent: LoginScreenEvent,
)
