/*
 * Handler with the shape of a flow catch action, taking a collector and a throwable. Each call
 * passes the throwable to Firebase Crashlytics as a recorded exception and emits nothing to the
 * collector. The viewModel and kind values it holds play no part in that path.
 */
package explore.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.explore.ExploreScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

class ExceptionReporter(
    val viewModel: ExploreScreenViewModel,
    val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        exception: Throwable,
    ) {
        reportException(viewModel, exception)
    }

    private fun reportException(
        caller: ExploreScreenViewModel,
        exception: Throwable,
    ) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
