/*
 * Plays a fast side-to-side shake on a float animatable, gated by a shared flag that starts it and
 * is cleared when it ends.
 */
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

internal class ShakeAnimation(private val animatable: Animatable<Float, AnimationVector1D>, private val runningState: MutableState<Boolean>) {
    suspend fun run() {
        if (!runningState.value) return

        // Swings back and forth between +10 and -10 before settling at 0.
        for (i in 0..10) {
            // Indices 0 to 10 give eleven swings: six to +10 on even steps and five to -10 on odd
            // ones, so the last swing lands on +10. The very stiff spring keeps each swing brief.
            if (i % 2 == 0) {
                val targetValue = 10f
                val animationSpec = spring<Float>(stiffness = 100000f)
                animatable.animateTo(targetValue, animationSpec)
            } else {
                val targetValue = -10f
                val animationSpec = spring<Float>(stiffness = 100000f)
                animatable.animateTo(targetValue, animationSpec)
            }
        }

        val targetValue = 0f
        // The final settle uses the default spring, which is softer than the one used for the
        // swings.
        animatable.animateTo(targetValue)
        // The flag is cleared only after settling, so a second run returns at once until the flag
        // is set again.
        runningState.value = false
    }

}
