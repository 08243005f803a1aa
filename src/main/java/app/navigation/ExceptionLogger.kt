/*
 * Reports a caught exception to Firebase Crashlytics as a non-fatal record. Every branch,
 * including the else branch, makes the same call, so the value of index does not change what gets
 * recorded.
 */
package app.navigation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.compose.animation.AnimatedContentScope

class ExceptionLogger(val caller: AnimatedContentScope, val index: Int) : Function1<Exception, Unit> {
  override fun invoke(exception: Exception) {
    when (index) {
      0 -> FirebaseCrashlytics.getInstance().recordException(exception)
      1 -> FirebaseCrashlytics.getInstance().recordException(exception)
      2 -> FirebaseCrashlytics.getInstance().recordException(exception)
      3 -> FirebaseCrashlytics.getInstance().recordException(exception)
      4 -> FirebaseCrashlytics.getInstance().recordException(exception)
      5 -> FirebaseCrashlytics.getInstance().recordException(exception)
      6 -> FirebaseCrashlytics.getInstance().recordException(exception)
      else -> FirebaseCrashlytics.getInstance().recordException(exception)
    }
  }
}
