package app.flow.collect

import clips.ClipsRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

/** Flow error handler that forwards the exception to the crash reporter. */
class ErrorReportingLambda(
    private val caller: ClipsRepository
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    /**
     * The collector is not used, so nothing is emitted downstream after a failure.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, exception: Throwable) {
        // The exception is only passed on here; it is not rethrown, so the flow completes instead
        // of failing.
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

}
