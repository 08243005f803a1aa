/*
 * Suspend block that, when launched, passes each effect from the view model's effects flow to
 * EditProfileScreenEffectHandler and never returns normally.
 */
package qd

import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenEffectHandler
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel
import kotlinx.coroutines.CoroutineScope

class EditProfileEventCoroutine(
    val viewModel: EditProfileViewModel
) : suspend (CoroutineScope) -> Nothing {

    // Collects the screen effects until the coroutine is cancelled
    override suspend fun invoke(scope: CoroutineScope): Nothing =
        viewModel.effects.collect(EditProfileScreenEffectHandler)
}
