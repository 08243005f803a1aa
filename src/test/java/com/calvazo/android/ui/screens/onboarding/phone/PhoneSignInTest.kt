/*
 * Drives the two phone sign-in view models directly, without UI: LoginPhoneNumberViewModel submits
 * a number and emits the full number and a sign-in id, which reach ValidatePhoneNumberViewModel
 * through its SavedStateHandle as navigation arguments would. The validate step first gets a wrong
 * code, which must produce one dialog on the shared error emitter and no effect, and then the code
 * the backend recorded for that sign-in id. Effects and dialogs are gathered by undispatched
 * GlobalScope collectors, and SheetRig.await polls until each expected result shows up.
 */
package com.calvazo.android.ui.screens.onboarding.phone

import androidx.lifecycle.SavedStateHandle
import app.coroutine2.ClerkPhoneAuthRepository
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.onboarding.AuthRig
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEffect
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEffect
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import flow.DialogSpec
import flow.FlowEmitter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A phone number gets a code from the sign-in stand-in; the code signs in, a wrong one shows a dialog. */
@RunWith(AppTestRunner::class)
class PhoneSignInTest {
    /**
     * Shared by the validate view model and the dialog collector; the number-input view model is
     * not given it.
     */
    private val errors = FlowEmitter()
    private val dialogs = mutableListOf<DialogSpec>()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun codeSentToTheNumberSignsIn() {
        BackendServer.start()
        val rig = AuthRig()
        // Subscribed before anything is dispatched, so the first dialog cannot be missed.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { errors.errors.collect { dialogs += it } }

        val input = LoginPhoneNumberViewModel(SheetRig.storeFactory(), ClerkPhoneAuthRepository(rig.clerk, rig.statsig))
        val sent = mutableListOf<LoginPhoneNumberScreenEffect>()
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { input.effects.collect { sent += it } }
        // The number goes in without a dial code.
        input.dispatch(LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent("2025550123"))
        SheetRig.await({ sent }) { it.isNotEmpty() }
        val submitted = sent.single() as LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully
        // The emitted number is the selected country's dial code followed by the typed digits,
        // that is dialCode + "2025550123".
        assertEquals(input.state.value.selectedCountry.dialCode + "2025550123", submitted.phoneNumber)

        // signUpId is null and signInId is set, so the validate step continues the sign-in started
        // above rather than a sign-up.
        val validate = ValidatePhoneNumberViewModel(SavedStateHandle(mapOf("phoneNumber" to submitted.phoneNumber, "signUpId" to null,
            "signInId" to submitted.signInId)), SheetRig.storeFactory(), rig.clerk, rig.auth, errors, rig.session)
        val validated = mutableListOf<LoginValidatePhoneNumberScreenEffect>()
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { validate.effects.collect { validated += it } }
        validate.dispatch(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted("000000"))
        SheetRig.await({ dialogs.size }) { it == 1 }
        // The wrong code sent no effect.
        assertTrue(validated.isEmpty())
        // phoneCodes maps a sign-in id to the code issued for it; the !! fails the test if none
        // was recorded.
        validate.dispatch(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted(BackendServer.state.phoneCodes[submitted.signInId]!!))
        SheetRig.await({ validated }) { it.isNotEmpty() }
        assertEquals(LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated(false), validated.single())
        // The verified sign-in's session is exchanged for the stored token: the user is signed in.
        SheetRig.await({ runBlocking { rig.auth.isLoggedIn.first() } }) { it }
        // The signed-in session's user is the backend's own account, whose handle is "me".
        assertEquals("me", rig.session.state.value?.user?.handle)
    }
}
