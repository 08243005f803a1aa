package qd

import X0.i2_2
import c1.MutableState
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenEvent
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel
import mf.CoroutineScope
import mf.launch

class EditProfileFieldChangeHandler(
    val viewModel: EditProfileViewModel,
    val scope: CoroutineScope,
    val dialogVisible: MutableState<Boolean>,
    val stateHolder: i2_2,
    val variant: Int
) : Function1<String, Unit> {

    override fun invoke(newValue: String) {
        // Variant 0 edits the user handle; every other variant edits the display name.
        when (variant) {
            0 -> viewModel.dispatch(EditProfileScreenEvent.OnChangeUserHandle(newValue))
            else -> viewModel.dispatch(EditProfileScreenEvent.OnChangeDisplayName(newValue))
        }
        // The dialog is hidden before the coroutine launches, right after the event is dispatched.
        dialogVisible.value = false
        scope.launch(
            block = if (variant == 0) ResetStateCoroutine(stateHolder) else LoadStateCoroutine(stateHolder)
        )
    }
}
