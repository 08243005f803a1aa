/*
 * Emits the holder's producer result immediately and after every ticker.delay pause; the loop
 * never returns normally, so only cancellation or an exception ends it.
 */
package app.foreground

import app.compat.StateFlowHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PeriodicTickerFlow(private val ticker: StateFlowHolder<*>) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        while (true) {
            flowCollector.emit(ticker.producer.invoke())
            // Wait the configured interval before the next emission.
            delay(ticker.delay)
        }
    }
}
