package app.auth.flow

import com.google.android.gms.internal.measurement.z1_2

internal suspend fun handleAuthException(viewModel: SessionViewModel, exception: Throwable) {
    // The exception is only passed to the reporter; viewModel is unused and nothing is rethrown.
    z1_2.w().a(exception)
}
