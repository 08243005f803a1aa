/*
 * Draws a run of bars, starting at the index totalWidth reaches and spanning the strides
 * boxScope.d() holds plus two. Each bar's start maps through the time-box scale to a time, and the
 * waveform gives that time an eased amplitude, blended between neighbouring samples and cached per
 * bar. Bars with no amplitude are skipped unless fillEmpty is set. Each drawn bar is at least
 * barWidth tall, filled with color and placed by a cached SpacedAlignment.
 */
package app.animation

import Ue.Function3
import c1.Composer
import c1.ComposerImpl
import com.calvazo.android.common_ui.components.timebox.TimeBoxModifiers
import m2.Density
import o1.Alignment
import x0.BoxWithConstraintsScope

class WaveformBarsContent(
    val totalWidth: Float,
    val barWidth: Float,
    val spacing: Float,
    val colors: TimeBoxModifiers,
    val waveform: Waveform,
    val fillEmpty: Boolean,
    val color: Long
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        // If the bits under mask 6 are clear, dirty gains 4 or 2 depending on g(scope).
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as ComposerImpl).g(scope)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).E()) {
            (composer as ComposerImpl).V()
        } else {
            // These casts throw if the composer or scope are other types.
            val composerImpl = composer as ComposerImpl
            val density = composerImpl.k(O1.z0_2.h) as Density

            val stride = barWidth + spacing

            // With totalWidth 95, barWidth 4 and spacing 6, stride is 10 and the run starts at bar
            // 9; a negative quotient is clamped to 0.
            var minVisible: Int = (totalWidth / stride).toInt()
            if (minVisible < 0) {
                minVisible = 0
            }

            val boxScope = scope as androidx.compose.foundation.layout.c_2
            val visibleCount: Int = (boxScope.d() / stride).toInt()
            // The range is inclusive, so with boxScope.d() 300 the loop covers bars 9 to 40, i.e.
            // 32 bars.
            val maxVisible = minVisible + visibleCount + 1

            for (barIndex in minVisible..maxVisible) {
                composerImpl.Z(959395213, barIndex)
                // Half the spacing offsets each bar, so bar 9 starts at 93.
                val barStart = (barIndex * stride) + (spacing / 2)

                val correspondingTime =
                    androidx.datastore.preferences.protobuf.j0_2.n(barStart, colors.timeBoxState.scale())

                // Amplitude for this bar, cached until the time or the waveform changes
                composerImpl.b0(959399396)
                // Using or rather than || means both checks run every pass.
                val ampInputsChanged = composerImpl.f(correspondingTime) or composerImpl.g(waveform)
                var cachedAmp = composerImpl.P()
                val empty = c1.n_2.a
                if (ampInputsChanged || cachedAmp === empty) {
                    val samples = waveform.waveform
                    cachedAmp = if (samples.isEmpty()) {
                        null
                    } else if (df.b_2.c(correspondingTime, waveform.extent) > 0 || df.b_2.c(correspondingTime, 0L) < 0) {
                        null
                    } else {
                        val frac = df.b_2.d(correspondingTime, waveform.extent).toFloat()
                        // Example: five samples and frac 0.3 give exactIndex 1.2, neighbours 1 and
                        // 2 at 0.25 and 0.5, so interp is 0.2.
                        val exactIndex = (frac * (samples.size - 1))
                        val leftIndex = exactIndex.toInt()
                        val rightIndex = leftIndex + 1

                        val leftValue = samples[leftIndex]

                        val left = waveform.displayMethod.ease(leftValue)

                        // When frac lands on the last sample there is no right neighbour, so the
                        // left value stands alone.
                        if (rightIndex < 0 || rightIndex >= samples.size) {
                            left
                        } else {
                            val rightValue = samples[rightIndex]

                            val right = waveform.displayMethod.ease(rightValue)

                            val leftParcentage = leftIndex.toFloat() / (samples.size - 1)
                            val rightParcentage = rightIndex.toFloat() / (samples.size - 1)

                            val interp =
                                (frac - leftParcentage) / (rightParcentage - leftParcentage)

                            C3.c_2.E(left, right, interp)
                        }
                    }
                    composerImpl.m0(cachedAmp)
                }
                val correspondingAmp = cachedAmp as Float?
                composerImpl.q(false)

                if (fillEmpty || correspondingAmp != null) {
                    val barHeight = boxScope.c() * (correspondingAmp ?: 0f)

                    // Null amplitudes under fillEmpty become height 0 and are then raised to
                    // barWidth, giving square bars.
                    val finalHeight = if (barHeight < barWidth) barWidth else barHeight

                    val clipped = Mf.a_2.s(
                        androidx.compose.foundation.layout.d_2.q(o1.r.b, barWidth, finalHeight),
                        F0.h_2.a
                    )
                    val background = androidx.compose.foundation.a_2.c(clipped, color, v1.N_2.a)

                    // Alignment cached until the density or the bar position changes
                    composerImpl.b0(959417788)
                    val alignmentInputsChanged = composerImpl.g(density) or composerImpl.d(barStart)
                    var alignment = composerImpl.P()
                    if (alignmentInputsChanged || alignment === empty) {
                        alignment = SpacedAlignment(density, barStart)
                        composerImpl.m0(alignment)
                    }
                    composerImpl.q(false)

                    x0.c_2.b(
                        composerImpl,
                        androidx.compose.foundation.layout.b_2.a.a(background, alignment as Alignment)
                    )
                }
                // Closes the group opened by Z at the top of this iteration.
                composerImpl.q(false)
            }
        }
    }
}
