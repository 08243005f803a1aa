/*
 * Forwards the validate view model's effects to a ProfilePhotoEffectCollector built around the
 * phone number callback.
 */
package app.auth

import com.calvazo.android.ui.screens.onboarding.phone.validate.ProfilePhotoEffectCollector
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import kotlinx.coroutines.CoroutineScope

class PhoneValidateCollector(
    private val viewModel: ValidatePhoneNumberViewModel,
    private val phoneNumber: (String) -> Unit,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // collect suspends until the flow ends or the caller is cancelled; the scope parameter is
        // not used.
        viewModel.effects
            .collect(ProfilePhotoEffectCollector(phoneNumber))
    }

}
