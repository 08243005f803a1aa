/*
 * Error handler taking a flow collector and a throwable: it reports the throwable to Firebase
 * Crashlytics and neither emits to the collector nor rethrows.
 */
package app.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandlerLambda(
    private val caller: HomeViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
