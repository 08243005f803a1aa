/*
 * Runs as a suspend lambda over a CoroutineScope: it turns the pager's current page into a
 * snapshot flow and, for each page emitted, tells the view model and closes the remix flag. It
 * suspends until its coroutine is cancelled.
 */
package app.player3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Observes the pager's page and forwards every change to the view model.
internal class ObserveFlowSuspend(
    private val pagerState: PagerState,
    private val vm: PlayerViewModel,
    private val showRemix: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // snapshotFlow emits the starting page at once, then only when currentPage changes to a
        // different value.
        val pagerSourceFlow = snapshotFlow { pagerState.currentPage }
        val remixFlowCollector = FlowCollector<Int> { page ->
            vm.onPageChanged(page)
            showRemix.value = false
        }
        pagerSourceFlow.collect(remixFlowCollector)

    }
}
