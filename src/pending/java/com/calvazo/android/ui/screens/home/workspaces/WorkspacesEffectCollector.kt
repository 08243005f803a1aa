package com.calvazo.android.ui.screens.home.workspaces

import X0.i2_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles one-shot screen effects; exit waits on the delayer before clearing the flag.
 */
internal class WorkspacesEffectCollector(
    private val delayer: i2_2,
    private val exiting: MutableState<Boolean>,
) : FlowCollector<WorkspacesScreenEffect> {
    override suspend fun emit(value: WorkspacesScreenEffect) {
        when (value) {
            WorkspacesScreenEffect.Exit -> {
                // Suspends until this returns, so the flag changes only afterwards.
                delayer.b()
                exiting.value = false
            }
        }
    }
}
