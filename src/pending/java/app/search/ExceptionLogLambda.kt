package app.search

import com.google.android.gms.internal.measurement.z1_2
import kotlinx.coroutines.flow.FlowCollector

internal class ExceptionLogLambda(
    private val owner: ExploreSearchViewModel,
    private val variant: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(
        caller: FlowCollector<*>,
        excp: Throwable,
    ) {
        // The owner and variant play no part; the exception is only reported, never rethrown.
        z1_2.w().a(excp)
    }
}
