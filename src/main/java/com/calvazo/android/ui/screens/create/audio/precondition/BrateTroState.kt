/*
 * Holds the precondition flow, the ordered list of preconditions and which of them are accepted.
 */
package com.calvazo.android.ui.screens.create.audio.precondition

import kotlinx.collections.immutable.ImmutableList
import app.mvi.ScreenState
import preconditions.Precondition
import preconditions.PreconditionFlow
import bratetro.PreconditionState

public data class BrateTroState(
    val flow: PreconditionFlow,
    val preconditions: ImmutableList<Precondition>,
    val preconditionStates: Map<Precondition, Boolean>,
) : ScreenState {
    /**
     * Built once on first access, in list order; a precondition missing from the map counts as not
     * accepted.
     */
    val preconditionItems: List<PreconditionState> by lazy {
        preconditions.map { precondition ->
            PreconditionState(
                precondition = precondition,
                isAccepted = preconditionStates[precondition] ?: false,
            )
        }
    }
}
