/*
 * Suspends while the given animatable runs a 400 ms keyframe dip from 0 down to -15 at 200 ms and
 * back to the 0 target.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec

suspend fun OffsetAnimationCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
    val targetValue: Float = 0.0f
    val config = KeyframesSpec.KeyframesSpecConfig<Float>()
    config.durationMillis = 400
    with(config) {
        0.0f at 0
        -15.0f at 200
    }
    val spec = KeyframesSpec(config)
    animatable.animateTo(targetValue, spec)
}
