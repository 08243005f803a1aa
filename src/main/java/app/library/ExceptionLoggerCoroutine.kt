package app.library

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.home.library.LibraryViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports an exception caught from a flow of [caller]. Every [variant] behaves the same.
 */
class ExceptionLoggerCoroutine(
  val caller: LibraryViewModel,
  val variant: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
  /**
   * The exception is reported and not rethrown, so the flow ends without failing; caller and
   * variant are unused.
   */
  override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(exception)
  }
}
