/*
 * Builds a suspend block that, when run, shows an error dialog through the view model's
 * dialogManager, with a title, a body and two buttons.
 */
package com.calvazo.android.ui.screens.create.text

import flow.Button
import flow.ButtonType
import flow.DialogSpec
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import ui.model2.StringResource

/**
 * Only the primary button is given an onClick, which calls onDialogConfirmed; no handler is set
 * here for the default button.
 */
fun ShowErrorDialogEffect(viewModel: CreateTextViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.dialogManager.show(
        DialogSpec(
            title = StringResource(2131886579),
            body = StringResource(2131887196),
            buttons = persistentListOf(
                Button(label = StringResource(2131887276), type = ButtonType.DEFAULT),
                Button(
                    label = StringResource(2131887221),
                    onClick = { viewModel.onDialogConfirmed() },
                    type = ButtonType.PRIMARY,
                ),
            ),
        )
    )
}
