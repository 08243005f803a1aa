/*
 * Renders one of four slots chosen by variant. Branch 0 calls c8.e_2.a and hands a
 * KeyedContentLambda to z5.a_2.c. Branch 1 builds clickable cells from a vb.a_2 list, branch 2
 * builds item rows with dividers, and the remaining branch builds a text field with a length
 * counter and an empty-text placeholder. Every branch first tests the changed mask against E() and
 * calls only V() when it matches. Otherwise each b0 or f0 it calls is paired with a later q, and
 * edits must keep those pairs balanced and in order.
 */
package app.share

import O1.z0_2
import X0.M3_2
import X0.S1_2
import X0.x3_2
import Y1.P_2
import c1.d0_2
import x0.j0_2
import x0.q0_2

class PaywallSlotLambda : Function3<Any?, c1.o_2, Int, Unit> {
    /**
     * Branches 0, 1 and 2 have their own cases, and any other value takes the text-field case,
     * including the 3 set by the first constructor.
     */
    @JvmField val variant: Int
    /**
     * The three slots are typed Any? so that one class can serve every branch. invoke casts them
     * for the chosen branch, so an argument of the wrong type throws ClassCastException only when
     * that branch runs. number is read differently in each branch.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val number: Int

    /**
     * Fixes variant at 3: primary is the field value, secondary goes to defaults.b, tertiary is
     * the P_2 given to every text, and number is the counter's limit.
     */
    constructor(primary: e2.w_2, secondary: v0.l_2, tertiary: P_2, number: Int) {
        variant = 3
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.number = number
    }

    /**
     * Fixes variant at 2: primary is the item list, tertiary is the per-item content, secondary is
     * the d0_2 the dismiss action is built from, and number is the source of the flags.
     */
    constructor(primary: gf.b_2, tertiary: k1.d_2, number: Int, secondary: d0_2) {
        variant = 2
        this.primary = primary
        this.tertiary = tertiary
        this.number = number
        this.secondary = secondary
    }

    /**
     * The caller picks variant, and the arguments must match that branch's casts; variant 0, for
     * example, needs a Function0 primary, a d0_2 secondary and a k1.d_2 tertiary.
     */
    constructor(primary: Any?, number: Int, secondary: Any?, tertiary: Function<*>, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.number = number
        this.secondary = secondary
        this.tertiary = tertiary
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: c1.o_2, changed: Int) {
        when (variant) {
            0 -> {
                // 0x11 is 17, so with changed 16 only V() runs when E() is true; any changed with
                // bit 1 set, such as 17, always renders.
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else {
                    c8.e_2.a(false, primary as Function0<Unit>, composer, 0, 1)
                    val contentFlags = number
                    // KeyedContentLambda gets all of number as its flags, but the mask here keeps
                    // only bit 8 and adds 0x6000: number 8 gives 0x6008, and number 7 gives
                    // 0x6000.
                    z5.a_2.c(
                        (secondary as d0_2).value, null, null, null,
                        k1.e_2.e(-1107085716, KeyedContentLambda(tertiary as k1.d_2, contentFlags), composer),
                        composer, (contentFlags and 8) or 0x6000, 14
                    )
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else {
                    // The list is field d of primary cast to List. Every element must be a vb.e_2,
                    // or the cast inside the loop throws.
                    val items = (primary as vb.a_2).d
                    val size = (items as List<*>).size
                    for (index in 0 until size) {
                        val entry = (items as List<*>)[index] as vb.e_2
                        val modifier = o1.r.b
                        // The size fraction is 1/number: number 3 gives about 0.333, and number 0
                        // gives Infinity, because float division does not throw.
                        val cellModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.f(modifier, 1.0f / number), hd.f_2.a, 0.0f, 2
                        )
                        val cornerRadius = 8f
                        val clippedModifier = Mf.a_2.s(cellModifier, F0.h_2.b(cornerRadius))
                        val impl = composer as c1.t_2
                        impl.b0(-201073439)
                        val onClick = secondary as Function1<Any?, Unit>
                        // This uses or rather than ||, so g(onClick) and i(entry) both run on
                        // every pass.
                        val clickChanged = impl.g(onClick) or impl.i(entry)
                        var clickAction = impl.P()
                        val emptySlot = c1.n_2.a
                        // A new hd.e_2 with tag 0 is built and stored with m0 only if onClick or
                        // entry changed, or if P() still returns c1.n_2.a. Otherwise the stored
                        // action is reused.
                        if (clickChanged || clickAction === emptySlot) {
                            clickAction = hd.e_2(onClick, entry, 0)
                            impl.m0(clickAction)
                        }
                        val onEntryClick = clickAction as Function0<Unit>
                        impl.q(false)
                        val clickableModifier = androidx.compose.foundation.c_2.d(15, onEntryClick, null, clippedModifier, false)
                        val spacing = x0.j_2.g(12f)
                        val start = o1.c_2.m
                        val cellPolicy = x0.s_2.a(spacing, start, impl, 6)
                        val cellHash = impl.T.hashCode()
                        val cellLocalMap = impl.m()
                        val cellMaterialized = o1.a_2.c(impl, clickableModifier)
                        val factory = N1.k.b
                        impl.f0()
                        // Every node repeats one sequence: f0, then l(factory) when S is true or
                        // p0() otherwise, then the setters for policy, local map, key hash and
                        // modifier.
                        if (impl.S) {
                            impl.l(factory)
                        } else {
                            impl.p0()
                        }
                        val setMeasurePolicy = N1.k.g
                        c1.b_2.A(setMeasurePolicy, impl, cellPolicy)
                        val setLocalMap = N1.k.f
                        c1.b_2.A(setLocalMap, impl, cellLocalMap)
                        val setKeyHash = N1.k.j
                        // The hash is passed to r only when S is true or P() returns a different
                        // value.
                        if (impl.S || impl.P() != cellHash) {
                            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(cellHash, impl, cellHash, setKeyHash)
                        }
                        val setModifier = N1.k.d
                        c1.b_2.A(setModifier, impl, cellMaterialized)
                        val boxPolicy = x0.n_2.d(o1.c_2.a, false)
                        val boxHash = impl.T.hashCode()
                        val boxLocalMap = impl.m()
                        val boxMaterialized = o1.a_2.c(impl, modifier)
                        impl.f0()
                        if (impl.S) {
                            impl.l(factory)
                        } else {
                            impl.p0()
                        }
                        c1.b_2.A(setMeasurePolicy, impl, boxPolicy)
                        c1.b_2.A(setLocalMap, impl, boxLocalMap)
                        if (impl.S || impl.P() != boxHash) {
                            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, impl, boxHash, setKeyHash)
                        }
                        c1.b_2.A(setModifier, impl, boxMaterialized)
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        val imageModifier = Mf.a_2.s(
                            androidx.compose.foundation.layout.a_2.d(
                                androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 1.0f, false
                            ),
                            F0.h_2.b(cornerRadius)
                        )
                        t6.k.c(
                            entry.d, null, imageModifier, A1.b_2(Ff.d_2.R(impl).c), A1.b_2(Ff.d_2.R(impl).c), null, impl,
                            48, 6, 31712
                        )
                        // The stats row is placed with boxScope.a and o1.c_2.g while the box is
                        // still open, so it sits inside the box.
                        val statsModifier = boxScope.a(modifier, o1.c_2.g)
                        val rowPolicy = q0_2.a(x0.j_2.a, o1.c_2.j, impl, 0)
                        val rowHash = impl.T.hashCode()
                        val rowLocalMap = impl.m()
                        val rowMaterialized = o1.a_2.c(impl, statsModifier)
                        impl.f0()
                        if (impl.S) {
                            impl.l(factory)
                        } else {
                            impl.p0()
                        }
                        c1.b_2.A(setMeasurePolicy, impl, rowPolicy)
                        c1.b_2.A(setLocalMap, impl, rowLocalMap)
                        if (impl.S || impl.P() != rowHash) {
                            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, impl, rowHash, setKeyHash)
                        }
                        c1.b_2.A(setModifier, impl, rowMaterialized)
                        val statPadding = 4f
                        // Each stat is padded by 4f and pairs a fixed resource id with entry.m or
                        // with entry.i.
                        z5.a_2.e(androidx.compose.foundation.layout.a_2.m(modifier, statPadding), 2131231533, entry.m, impl, 6)
                        z5.a_2.e(androidx.compose.foundation.layout.a_2.m(modifier, statPadding), 2131231601, entry.i, impl, 6)
                        // These two q(true) calls pair with the f0 calls of the row and then the
                        // box. The cell's f0 stays open until the entry ends, so the text column
                        // that follows sits beside the box inside the cell.
                        impl.q(true)
                        impl.q(true)
                        val textPolicy = x0.s_2.a(x0.j_2.c, start, impl, 0)
                        val textHash = impl.T.hashCode()
                        val textLocalMap = impl.m()
                        val textMaterialized = o1.a_2.c(impl, modifier)
                        impl.f0()
                        if (impl.S) {
                            impl.l(factory)
                        } else {
                            impl.p0()
                        }
                        c1.b_2.A(setMeasurePolicy, impl, textPolicy)
                        c1.b_2.A(setLocalMap, impl, textLocalMap)
                        if (impl.S || impl.P() != textHash) {
                            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(textHash, impl, textHash, setKeyHash)
                        }
                        c1.b_2.A(setModifier, impl, textMaterialized)
                        val titleStyle = Ff.d_2.U(impl).l
                        val titleColor = Ff.d_2.R(impl).g
                        M3_2.b(
                            entry.b, null, titleColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, impl, 0, 3120,
                            55290
                        )
                        val lineHeight = Ff.d_2.U(impl).o.b.c
                        impl.b0(1210417334)
                        // H is called on the value read from k(z0_2.h) to convert lineHeight,
                        // inside its own b0/q(false) pair.
                        val lineHeightDp = (impl.k(z0_2.h) as m2.c_2).H(lineHeight)
                        impl.q(false)
                        // Reserves room for two lines of description text
                        val descriptionModifier = androidx.compose.foundation.layout.d_2.h(modifier, lineHeightDp * 2)
                        val description = entry.c.replace("/n", " ")
                        val descriptionStyle = Ff.d_2.U(impl).o
                        M3_2.b(
                            description, descriptionModifier, Ff.d_2.R(impl).j, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                            descriptionStyle, impl, 0, 3120, 55288
                        )
                        // This mirrors the click action: the same or-evaluation and reset rule,
                        // keyed on tertiary and entry, but built with tag 1.
                        impl.b0(-287005319)
                        val onSecondaryClick = tertiary as Function1<Any?, Unit>
                        val secondaryChanged = impl.g(onSecondaryClick) or impl.i(entry)
                        var secondaryAction = impl.P()
                        if (secondaryChanged || secondaryAction === emptySlot) {
                            secondaryAction = hd.e_2(onSecondaryClick, entry, 1)
                            impl.m0(secondaryAction)
                        }
                        val onEntrySecondaryClick = secondaryAction as Function0<Unit>
                        impl.q(false)
                        val entryLabel = entry.f
                        s8.a_2.a(null, entry.h, entryLabel, 0L, 0L, onEntrySecondaryClick, impl, 0, 25)
                        // These q(true) calls pair with the text column's f0 and then the cell's,
                        // which closes the entry before the next index.
                        impl.q(true)
                        impl.q(true)
                    }
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else {
                    val items = primary as gf.b_2
                    items.forEachIndexed { index, item ->
                        val impl = composer as c1.t_2
                        impl.b0(-1873089105)
                        // The dismiss action is built from secondary and 14 only when P() returns
                        // c1.n_2.a, and it is then stored with m0, so later passes reuse it.
                        var dismissAction = impl.P()
                        if (dismissAction === c1.n_2.a) {
                            dismissAction = fe.i_2(secondary as d0_2, 14)
                            impl.m0(dismissAction)
                        }
                        // The flag mask for tertiary is ((number shr 3) and 8) or 0x30: number 64
                        // gives 8 or 48 = 56, and number 0 gives 48.
                        val onDismiss = dismissAction as Function0<Unit>
                        impl.q(false)
                        (tertiary as k1.d_2).invoke(item, onDismiss, impl, ((number shr 3) and 8) or 0x30)
                        impl.b0(1608280800)
                        // Divider between entries, not after the last one
                        if (index != items.lastIndex) {
                            impl.b0(-2079281647)
                            val colors = impl.k(Ac.j_2.h) as Ac.d_2
                            impl.q(false)
                            S1_2.f(null, 0.0f, colors.j, impl, 0, 3)
                        }
                        impl.q(false)
                    }
                }
            }
            else -> {
                // Only this branch reads receiver, which must be a Function2 taking the composer
                // and an int; it is forwarded to defaults.b.
                val innerTextField = receiver as Function2<c1.o_2, Int, Unit>
                var dirty = changed
                // As in KeyedContentLambda, when neither bit of mask 6 is set, i(innerTextField)
                // decides whether 4 or 2 is added.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as c1.t_2).i(innerTextField)) 4 else 2)
                }
                // 0x13 is 19, so this needs bits 2 and 16 set and bit 1 clear: changed 16 with i
                // false becomes 18, and the outcome then depends on E().
                if ((dirty and 0x13) == 18 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else {
                    val modifier = o1.r.b
                    val fillWidth = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    // This box holds only the counter. The q(true) right after the counter text
                    // pairs with its f0, so defaults.b and the placeholder come after the box.
                    val boxPolicy = x0.n_2.d(o1.c_2.a, false)
                    val impl = composer as c1.t_2
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = o1.a_2.c(composer, fillWidth)
                    val factory = N1.k.b
                    impl.f0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.p0()
                    }
                    c1.b_2.A(N1.k.g, composer, boxPolicy)
                    c1.b_2.A(N1.k.f, composer, localMap)
                    val setKeyHash = N1.k.j
                    if (impl.S || impl.P() != keyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    c1.b_2.A(N1.k.d, composer, materialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val fieldValue = primary as e2.w_2
                    val length = fieldValue.a.b.length
                    val maxLength = number
                    // For 12 chars and number 100, the counter reads 12/100.
                    val counter = "$length/$maxLength"
                    val counterModifier = boxScope.a(modifier, o1.c_2.i)
                    val text = fieldValue.a
                    val counterColor: Long
                    // Below the limit the counter uses colors.l; at or past it, for example 100 of
                    // 100, it uses colors.u_3. Each side opens and closes its own b0/q pairs.
                    if (text.b.length < maxLength) {
                        impl.b0(-609680667)
                        impl.b0(-2079281647)
                        val colors = impl.k(Ac.j_2.h) as Ac.d_2
                        impl.q(false)
                        counterColor = colors.l
                        impl.q(false)
                    } else {
                        impl.b0(-609588752)
                        impl.b0(-2079281647)
                        val colors = impl.k(Ac.j_2.h) as Ac.d_2
                        impl.q(false)
                        counterColor = colors.u_3
                        impl.q(false)
                    }
                    M3_2.b(
                        counter, counterModifier, counterColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, tertiary as P_2,
                        composer, 0, 0, 65528
                    )
                    impl.q(true)
                    val defaults = x3_2.a
                    val noPadding = 0f
                    val contentPadding = j0_2(noPadding, noPadding, noPadding, noPadding)
                    val noTransformation = e2.E_2.a
                    val cursorColor = Ff.d_2.R(composer).n
                    val focusedColor = Ff.d_2.R(composer).i
                    val unfocusedColor = Ff.d_2.R(composer).i
                    val transparent = v1.u_2.l
                    val fieldColors = x3_2.c(
                        focusedColor, unfocusedColor, transparent, transparent, 0L, cursorColor, transparent, transparent,
                        composer, 2147477196
                    )
                    // The low bits of dirty go into 0x70 and 0x36d80 is added: dirty 18 gives 144
                    // and 0x70 = 16, so the mask is 0x36d90.
                    defaults.b(
                        text.b, innerTextField, true, false, noTransformation, secondary as v0.l_2, null, null, null,
                        fieldColors, contentPadding, null, composer,
                        ((dirty shl 3) and 0x70) or 0x36d80, 102236160, 163776
                    )
                    // The placeholder is emitted after the decoration only while the text is
                    // empty, and it is padded by 4f through a_2.q.
                    if (text.b.length == 0) {
                        val placeholder = s8.a_2.w(composer, 2131887131)
                        val placeholderColor = Ff.d_2.R(composer).l
                        M3_2.b(
                            placeholder, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                            placeholderColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, tertiary as P_2, composer, 48,
                            0, 65528
                        )
                    }
                }
            }
        }
    }
}
