/*
 * Holds a feed-state update that sets the followed flag on every hook whose creator handle
 * matches, and a canvas routine that draws the BarPattern bars centred in the draw area. While
 * playing, the bar heights come from the animated level blended with per-bar mixes; otherwise they
 * come from fixed per-bar levels.
 */
package app.ui.compose2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.waveform.BarPattern
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import kotlin.math.abs

fun HooksFeedUiState.withFollowed(creatorHandle: String, isFollowing: Boolean) = copy(
    hooks = hooks.map { hook ->
        if (hook.creator.handle == creatorHandle) {
            hook.copy(followed = isFollowing)
        } else {
            hook
        }
    })

// Draws the bars centred on the canvas; while playing their heights follow the animated level.
fun DrawScope.drawBars(isPlaying: Boolean, progress: State<Float>) {
    val audioLevel = progress.value
    val center = Offset(x = size.width / 2f, y = size.height / 2f)
    val bars = BarPattern.bars
    val barsWidth = bars.size * 7f
    // Bars are 7 wide with 4-wide gaps between them, so for example 10 bars span 70 + 36 = 106.
    val totalWidth = (bars.size - 1) * 4f + barsWidth
    val waveX = center.x - totalWidth / 2f

    bars.forEachIndexed { barIndex, heightMultiplier ->
        val baseHeightPx = when {
            isPlaying -> {
                val mixValue = BarPattern.mixes[barIndex]
                // This is a triangle wave on the fractional part of multiplier times level: 0.75
                // gives 1 - |1.5 - 1| = 0.5, and then a mix of 0.2 yields (0.8 × 0.5 + 0.2) × 45 =
                // 27.
                val wave = 1f - abs(heightMultiplier * audioLevel % 1f * 2f - 1f)
                ((1f - mixValue) * wave + mixValue) * 45f
            }
            else -> {
                val barHeightMultiplier = BarPattern.levels[barIndex]
                barHeightMultiplier * 45f
            }
        }

        drawRect(
            color = v1.u_2.b(0.8f, v1.u_2.f),
            topLeft = Offset(
                x = barIndex * 11f + waveX,
                y = center.y - baseHeightPx / 2f,
            ),
            size = Size(7f, baseHeightPx),
        )
    }
}
