package app.ui.events

import c1.c0_2
import c1.j0_2
import com.calvazo.android.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class CyclePollingLabel(private val view: c0_2) {
    suspend operator fun invoke() {
        // Loops until the coroutine is cancelled, so it must run in a cancellable scope.
        while (true) {
            delay(5.seconds)
            val label = view as j0_2
            label.k(
                when (label.j()) {
                    R.string.generating -> R.string.creating
                    R.string.creating -> R.string.just_a_moment
                    else -> R.string.generating
                }
            )
        }
    }
}
