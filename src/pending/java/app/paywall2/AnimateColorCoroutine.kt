/*
 * Wraps a single animateTo call as a suspend function value, so a collector can launch it to move
 * an Offset Animatable toward one fixed target with the shared transition spec.
 */
package app.paywall2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

class AnimateColorCoroutine(
    private val animatable: Animatable<Offset, AnimationVector2D>,
    private val target: Offset
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(
            target,
            TransitionDefaults.spec
        )
    }

}
