package app.actions

import com.google.android.gms.internal.measurement.z1_2

class ExceptionReporter(
    private val mode: Int,
    private val exception: Throwable,
    private val viewModel: AccountViewModel,
) {

    /**
     * Both branches report the same way, so mode does not change the outcome.
     */
    fun report() {
        when (this.mode) {
            0 -> z1_2.w().a(this.exception)
            else -> {
                z1_2.w().a(this.exception)
            }
        }
    }

}
