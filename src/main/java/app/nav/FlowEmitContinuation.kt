package app.nav

import kotlinx.coroutines.flow.FlowCollector

private suspend fun HomeViewModel.emitAfterAlertsUpdate(collector: FlowCollector<Unit>) {
    // The collector is signalled only after the refresh returns; if refresh throws, nothing is
    // emitted.
    alertsRepo.load()
    collector.emit(Unit)
}

/** The flow body of [NavigationAction] kind 2: refresh the alerts, then signal once. */
class FlowEmitContinuation(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) = viewModel.emitAfterAlertsUpdate(collector)
}
