/*
 * Sizes and draws content from painter, a SearchRequest2, using alignment, contentScale, alpha and
 * colorFilter. Sizing goes through scaleSize, which combines painter.h() with contentScale, and
 * through scaleConstraints, which uses scaleSize to narrow incoming constraints. The i override
 * passes the narrowed constraints to measurable.w. Each of c, e, f and j fixes one axis, narrows
 * it the same way, queries measurable, and keeps the larger of that answer and the scaled painter
 * extent. The d override scales the canvas size, aligns it and paints at the resulting offset.
 * When painter.h() equals 9205357640488583168L, every sizing path skips scaling.
 */
package app.ui6

import kotlin.math.roundToInt

class ContentPainterModifier(
    val painter: SearchRequest2,
    val alignment: o1.f_2,
    val contentScale: L1.r,
    val alpha: Float,
    val colorFilter: v1.v_2?
) : O1.E0_2(), L1.L_2, s1.f_2 {

    override fun d(scope: N1.S_2) {
        val drawScope: x1.b_2 = scope.a
        val scaledPainterSize: Long = scaleSize(drawScope.h())

        // Alignment works on whole numbers: both components of scaledPainterSize and of canvasSize
        // are rounded and packed by G.g_2.i, but painter.g below still gets the unrounded
        // scaledPainterSize.
        val painterPixels: Long = G.g_2.i(
            u1.d_2.e(scaledPainterSize).roundToInt(),
            u1.d_2.c(scaledPainterSize).roundToInt()
        )
        val canvasSize: Long = drawScope.h()
        val canvasPixels: Long = G.g_2.i(
            u1.d_2.e(canvasSize).roundToInt(),
            u1.d_2.c(canvasSize).roundToInt()
        )

        val layoutDirection: m2.m_2 = scope.layoutDirection
        val alignedOffset: Long = alignment.a(painterPixels, canvasPixels, layoutDirection)

        // alignedOffset packs two ints: shr 32 keeps the high half as offsetX, and masking with
        // the low 32 bits keeps offsetY. Calling toInt() before converting keeps negative halves
        // negative. Example: (3 shl 32) or 5 gives offsetX 3 and offsetY 5.
        val offsetX: Float = (alignedOffset shr 32).toInt().toFloat()
        val offsetY: Float = (alignedOffset and 4294967295L).toInt().toFloat()

        (drawScope.b.a as t0.t_2).s(offsetX, offsetY)

        // The s call just before this is repeated with negated offsets right after it; keep both
        // calls paired around painter.g so the values given to s cancel out.
        painter.g(
            scope,
            scaledPainterSize,
            this.alpha,
            this.colorFilter
        )

        (drawScope.b.a as t0.t_2).s(-offsetX, -offsetY)

        // Runs last, after the offsets passed to s have been reversed.
        scope.a()
    }

    /**
     * Constraints fixed on both axes reach measurable.w unchanged; otherwise they are first
     * narrowed to the scaled painter size, and placeable.a and placeable.b become the reported
     * size.
     */
    override fun i(scope: L1.h0_2, measurable: L1.e0_2, constraints: Long): L1.g0_2 {
        val scaledConstraints: Long = scaleConstraints(constraints)
        val placeable: L1.s0_2 = measurable.w(scaledConstraints)
        return L1.h0_2.I(scope, placeable.a, placeable.b, L1.v0_2(placeable, 3))
    }

    /**
     * With the sentinel painter size the query goes straight to measurable. Otherwise constraints
     * from m2.b_2.b(width, 0, 13) are narrowed, and m2.a_2.i of them is asked of measurable.c. The
     * result is the larger of that answer and the rounded second component of scaleSize(width,
     * answer). Example: an answer of 40 against a scaled component of 62.6 returns 63.
     */
    override fun c(scope: N1.X_2, measurable: L1.e0_2, width: Int): Int {
        if (this.painter.h() == 9205357640488583168L) {
            return measurable.c(width)
        }

        val sizeWithRoundedWidth: Int = measurable.c(m2.a_2.i(scaleConstraints(m2.b_2.b(width, 0, 13))))
        val size: Long = O5.t_2.k(width.toFloat(), sizeWithRoundedWidth.toFloat())
        val scaledHeight: Float = u1.d_2.c(scaleSize(size))
        return maxOf(scaledHeight.roundToInt(), sizeWithRoundedWidth)
    }

    /**
     * Same steps as c with the axes swapped: height is fixed, m2.a_2.h picks the query value, and
     * the first component of the scaled size is compared.
     */
    override fun e(scope: N1.X_2, measurable: L1.e0_2, height: Int): Int {
        if (this.painter.h() == 9205357640488583168L) {
            return measurable.u(height)
        }

        val sizeWithRoundedHeight: Int = measurable.u(m2.a_2.h(scaleConstraints(m2.b_2.b(0, height, 7))))
        val size: Long = O5.t_2.k(sizeWithRoundedHeight.toFloat(), height.toFloat())
        val scaledWidth: Float = u1.d_2.e(scaleSize(size))
        return maxOf(scaledWidth.roundToInt(), sizeWithRoundedHeight)
    }

    /**
     * Same steps as e, but asks measurable.s.
     */
    override fun f(scope: N1.X_2, measurable: L1.e0_2, height: Int): Int {
        if (this.painter.h() == 9205357640488583168L) {
            return measurable.s(height)
        }

        val sizeWithRoundedHeight: Int = measurable.s(m2.a_2.h(scaleConstraints(m2.b_2.b(0, height, 7))))
        val size: Long = O5.t_2.k(sizeWithRoundedHeight.toFloat(), height.toFloat())
        val scaledWidth: Float = u1.d_2.e(scaleSize(size))
        return maxOf(scaledWidth.roundToInt(), sizeWithRoundedHeight)
    }

    /**
     * Same steps as c, but asks measurable.V.
     */
    override fun j(scope: N1.X_2, measurable: L1.e0_2, width: Int): Int {
        if (this.painter.h() == 9205357640488583168L) {
            return measurable.V(width)
        }

        val sizeWithRoundedWidth: Int = measurable.V(m2.a_2.i(scaleConstraints(m2.b_2.b(width, 0, 13))))
        val size: Long = O5.t_2.k(width.toFloat(), sizeWithRoundedWidth.toFloat())
        val scaledHeight: Float = u1.d_2.c(scaleSize(size))
        return maxOf(scaledHeight.roundToInt(), sizeWithRoundedWidth)
    }

    /**
     * alpha is compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f; hashCode
     * must use the same fields.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else
            if (other !is ContentPainterModifier) false else
                if (this.painter == other.painter &&
                    this.alignment == other.alignment &&
                    this.contentScale == other.contentScale &&
                    this.alpha.compareTo(other.alpha) == 0 &&
                    this.colorFilter == other.colorFilter)
                    true
                else
                    false
    }

    /**
     * Folds fields in equals order with multiplier 31, mixes alpha in through a_2.c, and adds 0
     * for a null colorFilter.
     */
    override fun hashCode(): Int {
        val result: Int = (((this.painter.hashCode() * 31 + this.alignment.hashCode()) * 31 +
                this.contentScale.hashCode()) * 31)
        val v1: Int = com.revenuecat.purchases.ui.revenuecatui.components.a_2.c(result, this.alpha, 31)
        return v1 + (this.colorFilter?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ContentPainterModifier(painter=" + this.painter +
                ", alignment=" + this.alignment +
                ", contentScale=" + this.contentScale +
                ", alpha=" + this.alpha +
                ", colorFilter=" + this.colorFilter + ")"
    }

    /**
     * Returns 0 when u1.d_2.f(size) holds. Otherwise each painter component that is infinite or
     * NaN is replaced by the same component of size, and L1.D0_2.l receives size2 and
     * contentScale.a(size2, size). Example: a painter of infinite width and height 50 inside a 200
     * by 300 size gives size2 of 200 by 50.
     */
    fun scaleSize(size: Long): Long {
        if (u1.d_2.f(size)) {
            return 0L
        }

        val painterSize: Long = this.painter.h()
        if (painterSize == 9205357640488583168L) {
            // Unspecified
            return size
        }

        val downcastWidth: Float = u1.d_2.e(painterSize)
        val width: Float = if (!downcastWidth.isInfinite() && !downcastWidth.isNaN()) downcastWidth else u1.d_2.e(size)

        val downcastHeight: Float = u1.d_2.c(painterSize)
        val height: Float = if (!downcastHeight.isInfinite() && !downcastHeight.isNaN()) downcastHeight else u1.d_2.c(size)

        val size2: Long = O5.t_2.k(width, height)

        return L1.D0_2.l(size2, this.contentScale.a(size2, size))
    }

    fun scaleConstraints(constraints: Long): Long {
        val hasFixedWidth: Boolean = m2.a_2.g(constraints)
        val hasFixedHeight: Boolean = m2.a_2.f(constraints)

        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }

        // Both m2.a_2.e and m2.a_2.d must hold for this flag, which gates both branches below.
        val hasBoundedWidth: Boolean = m2.a_2.e(constraints) && m2.a_2.d(constraints)
        val painterSize: Long = this.painter.h()

        return if (painterSize == 9205357640488583168L) {
            // Unspecified
            if (hasBoundedWidth) {
                m2.a_2.b(constraints, m2.a_2.i(constraints), 0, m2.a_2.h(constraints), 0, 10)
            } else {
                constraints
            }
        } else {
            val width: Float
            val height: Float

            // When the flag holds and one axis is fixed, the constraints' own m2.a_2.i and
            // m2.a_2.h are the target. Otherwise each finite painter component goes through
            // B.d_2.t with the matching pair (k and i, or j and h), and a non-finite one falls
            // back to m2.a_2.k or m2.a_2.j.
            if (hasBoundedWidth && (hasFixedWidth || hasFixedHeight)) {
                width = m2.a_2.i(constraints).toFloat()
                height = m2.a_2.h(constraints).toFloat()
            } else {
                val intrinsicWidth: Float = u1.d_2.e(painterSize)
                val intrinsicHeight: Float = u1.d_2.c(painterSize)
                width = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) {
                    B.d_2.t(intrinsicWidth, m2.a_2.k(constraints), m2.a_2.i(constraints))
                } else {
                    m2.a_2.k(constraints).toFloat()
                }

                height = if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) {
                    B.d_2.t(intrinsicHeight, m2.a_2.j(constraints), m2.a_2.h(constraints))
                } else {
                    m2.a_2.j(constraints).toFloat()
                }
            }

            // The target is scaled, rounded, and fitted by m2.b_2.g and m2.b_2.f against the
            // original constraints. Example: 120.4 by 80.6 left unchanged by scaleSize becomes 120
            // and 81.
            val scaledSize: Long = O5.t_2.k(width, height)
            val scaledSize2: Long = scaleSize(scaledSize)
            val sizeWidth: Float = u1.d_2.e(scaledSize2)
            val sizeHeight: Float = u1.d_2.c(scaledSize2)

            m2.a_2.b(constraints, m2.b_2.g(sizeWidth.roundToInt(), constraints), 0,
                m2.b_2.f(sizeHeight.roundToInt(), constraints), 0, 10)
        }
    }
}
