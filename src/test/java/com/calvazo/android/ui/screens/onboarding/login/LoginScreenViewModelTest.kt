/*
 * Builds LoginScreenViewModel directly, in sign-up mode, over the rig's auth and feature-flag
 * objects, and records every effect it sends and every dialog the error emitter sends. Each test
 * dispatches an OAuth event, then polls the main looper until the expected output appears and
 * loading has ended. The backend is started before each test and stopped after it; the failure
 * test stops it early, so the sign-in call cannot reach it.
 */
package com.calvazo.android.ui.screens.onboarding.login

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.onboarding.AuthRig
import com.calvazo.android.R
import com.calvazo.android.common_networking.di.BackendUrls
import flow.DialogSpec
import flow.FlowEmitter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.start.AppTestRunner
import org.robolectric.Shadows.shadowOf
import ui.model2.StringResource

/** The login screen's OAuth option, through ClerkAuthRepository and the sign-in stand-in. */
@RunWith(AppTestRunner::class)
class LoginScreenViewModelTest {
    private val errors = FlowEmitter()
    private lateinit var viewModel: LoginScreenViewModel
    private val effects = mutableListOf<LoginScreenEffect>()
    private val dialogs = mutableListOf<DialogSpec>()

    @Before
    fun setUp() {
        BackendServer.start()
        val rig = AuthRig()
        // "isSignUp" is set to true in the saved state, which is what the OAuth effect's isSignUp
        // must echo.
        viewModel = LoginScreenViewModel(SheetRig.storeFactory(), SavedStateHandle(mapOf("isSignUp" to true)), rig.auth, rig.statsig, errors)
        // Both collectors are started undispatched, so they are already subscribed when setUp
        // returns, before any test dispatches.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.collect { effects.add(it) } }
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { errors.errors.collect { dialogs.add(it) } }
    }

    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Idles the main looper and checks the condition up to 3000 times with 10 ms sleeps, about 30
     * s plus the idling, then fails with the view model's current state.
     */
    private fun await(condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("never happened; state ${viewModel.state.value}")
    }

    @Test
    fun oauthOptionOpensTheProvidersSignInPage() {
        val options = viewModel.state.value.authenticationOptions
        assertEquals(listOf(R.string.login_with_google, R.string.login_with_microsoft, R.string.login_with_discord, R.string.login_with_phone), options.map { it.title })
        viewModel.dispatch(options.first().authenticationEvent)
        // Also waiting for authLoading to clear makes sure the whole request has finished, not
        // only that an effect was sent.
        await { effects.isNotEmpty() && !viewModel.state.value.authLoading }
        val effect = effects.single() as LoginScreenEffect.OnOauthClicked
        assertTrue(effect.isSignUp)
        // The message argument shows the actual URL when the prefix does not match.
        assertTrue(effect.redirectUrl.toString(), effect.redirectUrl.toString().startsWith(BackendUrls.backend + "oauth?redirect_url="))
    }

    @Test
    fun unreachableSignInServiceShowsTheLaunchErrorDialog() {
        BackendServer.stop()
        // The event is dispatched directly by its provider key, not taken from the options in the
        // state.
        viewModel.dispatch(LoginScreenEvent.OnOauthClicked("oauth_discord"))
        await { dialogs.isNotEmpty() && !viewModel.state.value.authLoading }
        assertEquals(R.string.launch_error_title, (dialogs.single().title as StringResource).resId)
        // With the backend down, the dialog is shown and no OAuth effect is sent.
        assertFalse(effects.any { it is LoginScreenEffect.OnOauthClicked })
    }
}
