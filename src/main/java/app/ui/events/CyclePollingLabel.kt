/*
 * Rotates a Compose int state among three string resource ids every five seconds until the calling
 * coroutine is cancelled.
 */
package app.ui.events

import androidx.compose.runtime.MutableIntState
import com.calvazo.android.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class CyclePollingLabel(private val view: MutableIntState) {
    suspend operator fun invoke() {
        while (true) {
            delay(5.seconds)
            // Any other id, including whatever value the state starts with, resets the cycle to
            // generating.
            view.intValue =
                when (view.intValue) {
                    R.string.generating -> R.string.creating
                    R.string.creating -> R.string.just_a_moment
                    else -> R.string.generating
                }
        }
    }
}
