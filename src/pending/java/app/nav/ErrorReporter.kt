package app.nav

import com.google.android.gms.internal.measurement.z1_2

class ErrorReporter(private val viewModel: HomeViewModel) {
    fun report(error: Throwable) {
        // Reports through the measurement client; the view model is not used here.
        z1_2.w().a(error)
    }
}
