/*
 * Records each throwable passed to it with Firebase Crashlytics, in the (collector, throwable)
 * shape that Flow.catch expects; kind 0 and every other kind take the same recording call.
 */
package library.search.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import kotlinx.coroutines.flow.FlowCollector

class ErrorLoggingHandler(
    val viewModel: LibrarySearchViewModel,
    val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, exception: Throwable) {
        when (kind) {
            0 -> FirebaseCrashlytics.getInstance().recordException(exception)
            else -> FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
