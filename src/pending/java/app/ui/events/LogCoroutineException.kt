package app.ui.events

import com.google.android.gms.internal.measurement.z1_2
import app.mvi.BaseViewModel

// Reports the exception; optionally also updates the screen state afterwards.
fun logCoroutineException(throwable: Throwable, viewModel: BaseViewModel, updateState: Boolean) {
    // The exception is always reported; the state change below is optional.
    z1_2.w().a(throwable)
    if (updateState) {
        viewModel.reduce(CheckProjectLimit)
    }
}
