package ui.painter

import a.a_2
import kotlin.math.max

/**
 * A painter that draws [start] and then draws [end] atop it with an animating alpha.
 * Used to cross-fade content between [start] and [end] over [duration].
 *
 * @param start If null, will crossfade from a transparent image.
 * @param end If null, only [start] is drawn.
 * @param reverse If true, [start] fades out while [end] fades in.
 */
class CrossfadePainter(
    private var start: A1.d_2?,
    private val end: A1.d_2?,
    private val contentScale: L1.r,
    private val duration: Long,
    private val reverse: Boolean,
) : A1.d_2() {

    /**
     * Reads elapsed time from a monotonic source, so wall-clock changes do not jump the fade.
     */
    private val timeSource: df.i_2 = df.h_2.a

    private var colorFilter: v1.v_2? = null

    private var alpha = 1f

    /**
     * Set lazily on the first draw, so the fade starts when content is first drawn rather than
     * when the painter is built.
     */
    private var timeMark: df.g_2? = null
    private var isComplete = false
    /**
     * Writing this state during draw is what schedules the next frame; without the bump the fade
     * would freeze after one frame.
     */
    private val repeatCount = c1.j0_2(0)

    override fun a(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun c(colorFilter: v1.v_2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Reports the larger of each dimension, e.g. 100x40 and 60x80 give 100x80; a null painter
     * counts as zero.
     */
    override fun h(): Long {
        val startSize = start?.h() ?: 0L
        val endSize = end?.h() ?: 0L
        // 9205357640488583168L is the packed unspecified size.
        return if (startSize == 9205357640488583168L || endSize == 9205357640488583168L) {
            9205357640488583168L
        } else {
            O5.t_2.k(
                max(u1.d_2.e(startSize), u1.d_2.e(endSize)),
                max(u1.d_2.c(startSize), u1.d_2.c(endSize)),
            )
        }
    }

    override fun x1.e_2.i() {
        // Short circuit when the crossfade has completed.
        if (isComplete) {
            drawSegment(end, alpha)
            return
        }

        // Later draws reuse the same mark, so elapsed time keeps growing across frames.
        val mark = timeMark ?: timeSource.a().also { timeMark = it }
        val now = df.f_2.b()
        val origin = mark.a_3
        // An infinite origin reading saturates instead of being subtracted.
        val elapsed = if ((1L or (origin - 1L)) == Long.MAX_VALUE) {
            df.b_2.r(a_2.n(origin))
        } else {
            a_2.v(now, origin, df.e_2.NANOSECONDS)
        }
        // Clamped so an early or overdue frame never yields alpha outside 0..1; e.g. 150 of 300
        // units gives 0.5.
        val fraction = (df.b_2.g(elapsed).toFloat() / df.b_2.g(duration)).coerceIn(0f, 1f)
        val startAlpha = if (reverse) {
            // Equals alpha times one minus fraction, so start and end alphas always sum to alpha.
            alpha - fraction * alpha
        } else {
            alpha
        }
        val endAlpha = fraction * alpha
        // Once true, later draws take the short circuit above and show only end.
        isComplete = fraction >= 1f

        // Draw the 'start' contents immediately, and draw the 'end' contents with an alpha.
        drawSegment(start, startAlpha)
        drawSegment(end, endAlpha)
        // Drop the 'start' painter once the transition has completed.
        if (isComplete) {
            // Releases start so it is not held after the fade.
            start = null
        } else {
            // Bump the state so that another frame gets drawn.
            repeatCount.k(repeatCount.j() + 1)
        }
    }

    /**
     * Draws the given [painter], scaled with [contentScale] and centered in this scope,
     * with the given [alpha] value and [CrossfadePainter.colorFilter].
     */
    private fun x1.e_2.drawSegment(painter: A1.d_2?, alpha: Float) {
        // Skips a missing or fully transparent painter rather than issuing an invisible draw.
        if (painter == null || alpha <= 0) {
            return
        }
        val size = this.h()
        val painterSize = painter.h()
        // Without a usable painter or area size, the content fills the whole area unscaled.
        val sourceSize = if (painterSize == 9205357640488583168L || u1.d_2.f(painterSize) ||
            size == 9205357640488583168L || u1.d_2.f(size)
        ) {
            size
        } else {
            L1.D0_2.l(painterSize, contentScale.a(painterSize, size))
        }
        if (size == 9205357640488583168L || u1.d_2.f(size)) {
            painter.g(
                this,
                sourceSize,
                alpha,
                colorFilter
            )
        } else {
            // Center the scaled content inside the draw area.
            val xDiff = u1.d_2.e(size) - u1.d_2.e(sourceSize)
            val yDiff = u1.d_2.c(size) - u1.d_2.c(sourceSize)

            // Halving the slack centers the content; e.g. a 200 wide area and 120 wide content
            // give an inset of 40.
            val translateX = xDiff / 2
            val translateY = yDiff / 2

            (this.o0().a as t0.t_2).m(translateX, translateY, translateX, translateY)
            // The finally block undoes the inset even if drawing throws, so later drawing in this
            // scope is not shifted.
            try {
                painter.g(
                    this,
                    sourceSize,
                    alpha,
                    colorFilter
                )
            } finally {
                (this.o0().a as t0.t_2)
                    .m(-translateX, -translateY, -translateX, -translateY)
            }
        }
    }
}
