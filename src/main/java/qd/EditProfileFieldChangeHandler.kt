/*
 * Text-change callback for the edit-profile dialogs: it dispatches the value as a handle or
 * display-name event, closes the dialog, then launches a sheet hide on scope.
 */
package qd

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenEvent
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.model2.UserHandle

@OptIn(ExperimentalMaterial3Api::class)
class EditProfileFieldChangeHandler(
    val viewModel: EditProfileViewModel,
    val scope: CoroutineScope,
    val dialogVisible: MutableState<Boolean>,
    val stateHolder: SheetState,
    val variant: Int
) : Function1<String, Unit> {

    override fun invoke(newValue: String) {
        // Variant 0 wraps the text in UserHandle; any other variant, such as 1, sends it as a
        // display name.
        when (variant) {
            0 -> viewModel.dispatch(EditProfileScreenEvent.OnChangeUserHandle(UserHandle(newValue)))
            else -> viewModel.dispatch(EditProfileScreenEvent.OnChangeDisplayName(newValue))
        }
        dialogVisible.value = false
        // Either block calls hide(); launch returns at once, so invoke never waits for the
        // animation.
        scope.launch(
            block = if (variant == 0) ResetStateCoroutine(stateHolder) else LoadStateCoroutine(stateHolder)
        )
    }
}
