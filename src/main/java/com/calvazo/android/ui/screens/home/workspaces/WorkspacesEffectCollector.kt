package com.calvazo.android.ui.screens.home.workspaces

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles one-shot screen effects; exit waits on the sheet state before clearing the flag.
 */
// The opt-in is source-only, so the decompiled class lost it; SheetState is experimental API.
@OptIn(ExperimentalMaterial3Api::class)
internal class WorkspacesEffectCollector(
    private val sheetState: SheetState,
    private val exiting: MutableState<Boolean>,
) : FlowCollector<WorkspacesScreenEffect> {
    override suspend fun emit(value: WorkspacesScreenEffect) {
        when (value) {
            WorkspacesScreenEffect.Exit -> {
                // Suspends until this returns, so the flag changes only afterwards.
                sheetState.hide()
                exiting.value = false
            }
        }
    }
}
