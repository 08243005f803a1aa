/*
 * Suspends while the given animatable runs a 400 ms keyframe pulse from 1.0 up to 1.4 at 200 ms
 * and back to the 1.0 target.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec

suspend fun PulseAnimationCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
    val targetValue: Float = 1.0f
    val config = KeyframesSpec.KeyframesSpecConfig<Float>()
    config.durationMillis = 400
    with(config) {
        1.0f at 0
        1.4f at 200
    }
    val spec = KeyframesSpec(config)
    animatable.animateTo(targetValue, spec)
}
