package app.notifications

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error handler for the notifications screen.
 * Reports the caught exception to [FirebaseCrashlytics].
 */
class ExceptionLoggingLambda(
    private val notificationsScreen: NotificationsViewModel,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * The collector is never emitted to, so the failed flow completes without further values and
     * the exception is not rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
