/*
 * Singleton AnimatedVisibility content lambda that ignores its scope and changed bits and renders
 * OverlayContent with null and zero.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.ui.overlay.OverlayContent

object AnimatedVisibilityContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        OverlayContent(null, composer, 0)
    }
}
