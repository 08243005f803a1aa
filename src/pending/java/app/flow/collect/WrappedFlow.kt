/*
 * Turns an untyped upstream into a Flow by letting the integer kind pick how to collect it. Most
 * kinds pass the upstream flow through a ForwardingCollector with a mode code and the argument,
 * two go through AudioLimitsCollector with an AudioLimitsMapper, one adds retryWhen, and the rest
 * combine an array of flows with CombineTransform.
 */
package app.flow.collect

import app.audio.limits.AudioLimitsCollector
import app.combine.CombineTransform
import app.audio.create.AudioLimitsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.retryWhen

/** Flow that collects [upstream] through a wrapper chosen by [kind]. */
class WrappedFlow(
    val kind: Int,
    val upstream: Any?,
    val argument: Any?,
) : Flow<Any?> {

    /**
     * The casts are unchecked, so an upstream or argument whose type doesn't match its kind fails
     * only when collect runs.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (upstream as Flow<Any?>).collect(ForwardingCollector(0, collector, argument))
            1 -> (upstream as Flow<Any?>).collect(ForwardingCollector(1, collector, argument))
            2 -> (upstream as Flow<Any?>).collect(ForwardingCollector(2, collector, argument))
            3 -> (upstream as Flow<Any?>).collect(ForwardingCollector(3, collector, argument))
            // Kinds 0 to 3 pass their own number as the code, but from kind 4 on the codes differ,
            // as with 4 giving code 11.
            4 -> (upstream as Flow<Any?>).collect(ForwardingCollector(11, collector, argument))
            5 -> (upstream as SharedFlow<Any?>).collect(
                AudioLimitsCollector(collector, argument as AudioLimitsMapper, 0)
            )
            // Kind 6 needs another WrappedFlow as upstream and uses mapper mode 1, where kind 5
            // uses mode 0.
            6 -> (upstream as WrappedFlow).collect(
                AudioLimitsCollector(collector, argument as AudioLimitsMapper, 1)
            )
            7 -> (upstream as SharedFlow<Any?>).collect(ForwardingCollector(13, collector, argument))
            8 -> (upstream as SharedFlow<Any?>).collect(ForwardingCollector(14, collector, argument))
            // The argument is the retry predicate, given the cause and attempt count; returning
            // true collects upstream again.
            9 -> (upstream as Flow<Any?>)
                .retryWhen(argument as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)
                .collect(collector)
            10 -> (upstream as Flow<Any?>).collect(ForwardingCollector(17, collector, argument))
            11 -> (upstream as Flow<Any?>).collect(ForwardingCollector(19, collector, argument))
            // Kind 12 uses transform code 8, and every other kind, including negative ones or
            // those above 12, uses code 9.
            12 -> combineTransform(
                *(upstream as Array<Flow<Any?>>),
                transform = CombineTransform(null, argument, 8)
                    as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
            ).collect(collector)
            else -> combineTransform(
                *(upstream as Array<Flow<Any?>>),
                transform = CombineTransform(null, argument, 9)
                    as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
            ).collect(collector)
        }
    }
}
