/*
 * Packs several unrelated callbacks into one class, like `DispatchLambda`: `kind` picks a branch
 * and `owner`, `target`, `third` and `initialState` carry its inputs. Kind 0 places a horizontally
 * scrolled text child, kind 1 forwards a navigation argument builder to the route serializer, kind
 * 2 records state reads for a derived value, and any other kind places an array of children with
 * alignment. Each of the last two constructors fixes its own kind and stores its arguments in the
 * shared fields.
 */
package app.ui2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.serialization.RouteSerializerKt
import kotlinx.serialization.KSerializer

class LayoutLambda : Function1<Any?, Any?>
{
    val kind: Int
    val owner: Any?
    val target: Any?
    val third: Any?
    val initialState: Int

    /**
     * The integer comes before the kind here; `HorizontalScrollModifier` passes (mWidth, 0, ...),
     * so `initialState` is the width and `kind` is 0.
     */
    constructor(initialState: Int, kind: Int, owner: Any?, target: Any?, third: Any?)
    {
        this.kind = kind
        this.owner = owner
        this.target = target
        this.third = third
        this.initialState = initialState
    }

    /**
     * Fixes kind 1; `index` is kept in `initialState` and forwarded unchanged with the serializer,
     * map and name.
     */
    constructor(serializer: KSerializer<*>, index: Int, arguments: Map<*, *>, name: String)
    {
        kind = 1
        owner = serializer
        initialState = index
        target = arguments
        third = name
    }

    /**
     * Fixes kind 3, which reaches the else branch; `width` is stored as `initialState` and used as
     * the space each child is aligned in.
     */
    constructor(placeables: Array<L1.s0_2>, alignment: x0.r0_2, width: Int, offsets: IntArray)
    {
        kind = 3
        owner = placeables
        target = alignment
        initialState = width
        third = offsets
    }

    public override fun invoke(p1: Any?): Any?
    {
        when (kind)
        {
            0 ->
            {
                val scope = p1 as L1.r0_2
                val modifier = owner as HorizontalScrollModifier
                val cursorOffset = modifier.cursorOffset
                val w = modifier.textLayoutResultProvider.invoke() as W0_2?
                val layoutResult = w?.a
                // Only an Rtl direction sets the flag; any other direction is treated as left to
                // right.
                val isRtl = ((target as L1.h0_2).layoutDirection == m2.m_2.Rtl)
                val placeable = third as L1.s0_2
                val compose = h0_2.l(scope, cursorOffset, modifier.transformedText, layoutResult, isRtl, placeable.a)
                // The scroller is updated with the cursor rectangle, the visible width and the
                // child's full width before placement reads its offset.
                modifier.scrollerPosition.a(
                    t0.L0_2.Horizontal, compose, initialState, placeable.a
                )
                // The child is drawn at the negative, rounded scroll offset: an offset of 120.4
                // places it at x = -120, y = 0.
                L1.r0_2.k(scope, placeable, Math.round(-(modifier.scrollerPosition.a.j())), 0)
                return Unit
            }
            1 ->
            {
                p1 as NavArgumentBuilder
                return RouteSerializerKt.c(
                    owner as KSerializer<*>,
                    initialState,
                    target as Map<*, *>,
                    third as String,
                    p1,
                )
            }
            2 ->
            {
                // Reading the derived state from inside its own calculation is rejected with an
                // exception.
                if (p1 === (owner as c1.H_2))
                {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                } else if (p1 is app.tasks.B_2)
                {
                    val snapshotMutatedVersion: Int =
                        (target as k1.f_2).a - initialState

                    val recordedReads = third as m0.N_2

                    val value = p1

                    val i = recordedReads.a(value)

                    // A value not yet recorded gets `Int.MAX_VALUE`, so the min below always takes
                    // the new version for it.
                    val currentVersion = if (i >= 0) recordedReads.c[i] else Int.MAX_VALUE

                    // Keeps the earliest version: with `target.a` = 7 and `initialState` = 3 the
                    // new version is 4; an existing 2 stays 2, and an absent entry becomes 4.
                    val therePreviousReads = Math.min(snapshotMutatedVersion, currentVersion)

                    recordedReads.h(therePreviousReads, p1)
                }

                return Unit
            }
            else ->
            {
                val scope = p1 as L1.r0_2

                val placeables = owner as Array<L1.s0_2>

                val len = placeables.size

                var index = 0

                while (index < len)
                {
                    val placeable = placeables[index]

                    val parentData: Any? = placeable.B()

                    val alignment =
                        if (parentData is x0.p0_2) parentData.c else null

                    val n = target as x0.r0_2

                    // Free space for the child: `initialState` 100 and `placeable.b` 40 leave 60
                    // for the alignment to split.
                    val i = initialState - placeable.b

                    // A child's own alignment from `x0.p0_2` parent data wins; otherwise the
                    // alignment held in the target's `b` is used, always with Ltr direction for
                    // the child's own alignment.
                    val requestedAlignment = if (alignment != null)
                    {
                        alignment.d(i, m2.m_2.Ltr)
                    }
                    else
                    {
                        (n.b as o1.j_2).a(0, i)
                    }

                    // Each child takes its entry in `third` for one coordinate and the aligned
                    // offset for the other, so `third` needs at least as many entries as there are
                    // children.
                    L1.r0_2.i(
                        scope,
                        placeable,
                        (third as IntArray)[index],
                        requestedAlignment,
                    )

                    index += 1
                }

                return Unit
            }
        }
    }
}
