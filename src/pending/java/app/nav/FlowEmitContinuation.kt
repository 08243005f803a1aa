package app.nav

import kotlinx.coroutines.flow.FlowCollector

private suspend fun HomeViewModel.emitAfterAlertsUpdate(collector: FlowCollector<Unit>) {
    // The collector is signalled only after the refresh returns; if refresh throws, nothing is
    // emitted.
    alertsRepo.refresh()
    collector.emit(Unit)
}
