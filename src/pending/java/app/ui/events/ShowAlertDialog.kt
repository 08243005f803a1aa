/*
 * Emits a generic error dialog with a retry message and a single primary OK button through the
 * view model's top-level error manager.
 */
package app.ui.events

import com.calvazo.android.R
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import flow.FlowEmitter
import ui.model2.StringResource

class ShowAlertDialog(private val viewModel: CreateTextViewModel) {
    /**
     * Each call emits a new DialogSpec; the OK button carries only its text and style, and no
     * action is given here.
     */
    suspend operator fun invoke() {
        (viewModel.topLevelErrorManager as FlowEmitter).emit(
            DialogSpec(
                title = StringResource(R.string.error_message_default),
                body = StringResource(R.string.error_message_default_retry),
                buttons = listOf(
                    Button(
                        text = StringResource(R.string.ok),
                        style = ButtonType.PRIMARY
                    )
                )
            )
        )
    }
}
