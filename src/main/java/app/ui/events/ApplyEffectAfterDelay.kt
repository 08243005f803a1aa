/*
 * Suspends the calling coroutine for 500 milliseconds, then hands the effect to the view model's
 * sendEffect; cancelling during the wait means the effect is never sent.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextEffect
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class ApplyEffectAfterDelay(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke(effect: CreateTextEffect) {
        delay(500.milliseconds)
        viewModel.sendEffect(effect)
    }
}
