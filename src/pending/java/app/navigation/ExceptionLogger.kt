package app.navigation

import com.google.android.gms.internal.measurement.z1_2
import o0.j_2

/**
 * Every index does the same thing; caller is held but never read.
 */
class ExceptionLogger(val caller: j_2, val index: Int) : Function1<Exception, Unit> {
  override fun invoke(exception: Exception) {
    when (index) {
      // Exceptions are only passed on for reporting, never rethrown, so the flow continues.
      0 -> z1_2.w().a(exception)
      1 -> z1_2.w().a(exception)
      2 -> z1_2.w().a(exception)
      3 -> z1_2.w().a(exception)
      4 -> z1_2.w().a(exception)
      5 -> z1_2.w().a(exception)
      6 -> z1_2.w().a(exception)
      else -> z1_2.w().a(exception)
    }
  }
}
