/*
 * Holds three function objects. The first computes one value from scale, 1 and the parent scope's
 * object, then hands it to two setters on the graphics layer. The second takes a frame time, fixes
 * a start time on the first frame and passes elapsed time to the player object. The third clamps
 * value into range for a semantics call.
 */
package app.clip.hook

import C.l_2
import C3.c_2
import V1.A_2
import V1.g_2
import V1.y_2
import X0.W3_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import c1.m0_2
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState
import kotlin.math.roundToLong
import p0.C0_2

private class ScaleGraphicsLayerLambda(
    private val scale: Float,
    private val parentScope: l_2,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(component: GraphicsLayerScope) {
        val borderManager = parentScope.c as W3_2
        val left = c_2.E(scale, 1.0f, borderManager.a())
        component.j(left)
        component.k(left)
    }
}

private class FrameTimeLambda(
    private val totalDuration: Float,
    private val player: C0_2,
) : (Long) -> Unit {
    override fun invoke(position: Long) {
        val playerState = player
        if (!playerState.h()) {
            val positionFlow = playerState.g
            // When j() still returns Long.MIN_VALUE, this frame's time is passed to k and a flag
            // is set to true.
            if (positionFlow.j() == Long.MIN_VALUE) {
                positionFlow.k(position)
                val positionTransform = playerState.a.a as m0_2
                positionTransform.setValue(true)
            }
            // For example, with j() at 1000 and position 1500, progress is 500, and a
            // totalDuration of 2.0 turns it into 250.
            val progress = position - positionFlow.j()
            // Elapsed time is divided by the scale unless the scale is zero.
            val animatedX =
                if (totalDuration == 0.0f) {
                    progress
                } else {
                    (progress.toDouble() / totalDuration).roundToLong()
                }
            playerState.o(animatedX)
            // isSeeking is true exactly when totalDuration is non-zero, so i receives true only
            // for a zero duration.
            val isSeeking = totalDuration != 0.0f
            playerState.i(animatedX, !isSeeking)
        }
    }
}

private class ProgressSemanticsLambda(
    private val value: Float,
    private val range: ClosedFloatingPointRange<Float>,
) : (A_2) -> Unit {
    override fun invoke(receiver: A_2) {
        // coerceIn keeps value inside range, turning 1.4 in 0..1 into 1.0, and throws if the range
        // is empty.
        y_2.c(receiver, g_2(value.coerceIn(range), range))
    }
}
