package app.search

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

// Every variant reports the caught exception the same way.
class ExceptionReportLambda(private val variant: Int) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * The variant and the collector are ignored; every exception goes to the same reporter and the
     * flow is not resumed.
     */
    override suspend fun invoke(caller: FlowCollector<*>, excp: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(excp)
    }
}
