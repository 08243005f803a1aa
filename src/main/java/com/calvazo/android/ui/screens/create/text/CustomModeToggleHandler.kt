/*
 * Builds a suspend block that, when run, stores the mode chosen by a custom-mode toggle event.
 */
package com.calvazo.android.ui.screens.create.text

import kotlinx.coroutines.CoroutineScope
import mode.CreateMode

/**
 * Only OnCustomModeToggled is accepted, and any other event fails the cast when the block runs.
 * true maps to Custom and false to Simple.
 */
fun CustomModeToggleHandler(viewModel: CreateTextViewModel, event: CreateTextEvent): suspend CoroutineScope.() -> Unit = {
    val toggled = event as CreateTextEvent.OnCustomModeToggled
    val newMode = if (toggled.isCustomMode) CreateMode.Custom else CreateMode.Simple
    viewModel.createDataStore.setCreateMode(newMode)
}
