/*
 * Lays out a single child for horizontal scrolling. `i` measures the child, caps the reported
 * width at the incoming maximum, and hands placement to a kind-0 `LayoutLambda`. That lambda feeds
 * the cursor and text layout into `scrollerPosition` and shifts the child left by the scroll
 * amount. `equals` and `hashCode` use all four constructor values, so an equal instance with
 * identical inputs compares equal.
 */
package app.ui2

/**
 * Horizontal Scroll Modifier.
 */
class HorizontalScrollModifier(
    val scrollerPosition: T0,
    val cursorOffset: Int,
    val transformedText: e2.C_2,
    val textLayoutResultProvider: Function0<*>,
) : L1.L_2 {

    override fun i(
        layoutDirection: L1.h0_2,
        measurable: L1.e0_2,
        constraints: Long,
    ): L1.g0_2 {
        val calculatedConstraints: Long
        // Compares the child's `u` measurement at the given height bound with the maximum width,
        // and keeps the original constraints only when the child is smaller.
        val maxConstrainedHeight =
            measurable.u(m2.a_2.h(constraints)) < (m2.a_2.i(constraints))

        // Measure with unbounded max width once the content is at least as wide as the max width
        calculatedConstraints = if (maxConstrainedHeight) constraints else (m2.a_2.b(
            constraints,
            0,
            Integer.MAX_VALUE,
            0,
            0,
            13
        ))

        // The child may come back wider than the parent allows; only the reported size is capped
        // below.
        val placeable = measurable.w(
            calculatedConstraints
        )

        // Example: a child 500 wide under a maximum of 300 reports 300, and the extra 200 becomes
        // the scrollable range.
        val mWidth = Math.min(
            placeable.a, m2.a_2.i(
                constraints
            )
        )

        // `mWidth` is passed both as the layout width and as the lambda's first value, which the
        // lambda hands to the scroller as the visible width.
        val res = L1.h0_2.I(
            layoutDirection,
            mWidth,
            placeable.b,
            LayoutLambda(mWidth, 0, this, layoutDirection, placeable),
        )

        return res
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollModifier) return false

        if (this.scrollerPosition != other.scrollerPosition) return false
        if (this.cursorOffset != other.cursorOffset) return false
        if (this.transformedText != other.transformedText) return false
        if (this.textLayoutResultProvider != other.textLayoutResultProvider) return false
        return true
    }

    /**
     * Combines the same four fields that `equals` compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset.hashCode()
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, " +
                "cursorOffset=$cursorOffset, transformedText=$transformedText, " +
                "textLayoutResultProvider=$textLayoutResultProvider)"
    }
}
