/*
 * Hands the view model's action stream to a collector built from the callback, the view model and
 * the OTP request flag, and suspends while collection runs.
 */
package phone

import androidx.compose.runtime.MutableState
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneAction
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.phone.input.ProfilePhotoEffectCollector

private suspend fun collectPhoneInput(
    phoneNumberInputViewModel: LoginPhoneNumberViewModel?,
    triggerAction: (LoginPhoneAction) -> Unit,
    requestOtp: MutableState<Boolean>
) {
    // With a null view model, this returns at once.
    phoneNumberInputViewModel
        ?.actions
        ?.collect(
            ProfilePhotoEffectCollector(
                triggerAction,
                phoneNumberInputViewModel,
                requestOtp
            )
        )
}
