/*
 * Records each exception it receives with Crashlytics and then returns normally, emitting nothing
 * to the collector and not rethrowing.
 */
package app.search

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class ExceptionLogLambda(
    private val owner: ExploreSearchViewModel,
    private val variant: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(
        caller: FlowCollector<*>,
        excp: Throwable,
    ) {
        FirebaseCrashlytics.getInstance().recordException(excp)
    }
}
