/*
 * Collects the view model's action flow and passes each action to a DispatchingFlowCollector along
 * with the event callback.
 */
package app.nav

import androidx.fragment.app.FragmentActivity
import app.flow.collect.DispatchingFlowCollector

class ActionFlowCollector(
    private val viewModel: HomeViewModel,
    private val onEvent: (HomeEvent, FragmentActivity) -> Unit
) {
    suspend fun collectActions() {
        // collect suspends the caller while the flow keeps emitting.
        viewModel.actionFlow.collect(
            DispatchingFlowCollector(15, onEvent, viewModel)
        )
    }
}
