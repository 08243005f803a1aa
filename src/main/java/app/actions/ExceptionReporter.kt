/*
 * Sends a held exception to Crashlytics. Every mode value ends in the same recordException call.
 */
package app.actions

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ExceptionReporter(
    private val mode: Int,
    private val exception: Throwable,
    private val viewModel: AccountViewModel,
) {

    fun report() {
        when (this.mode) {
            0 -> FirebaseCrashlytics.getInstance().recordException(this.exception)
            else -> {
                FirebaseCrashlytics.getInstance().recordException(this.exception)
            }
        }
    }

}
