/*
 * Holds link-annotated text and composes the interactive parts for its links. The constructor
 * rebuilds the annotation ranges by splitting each range into parts and then freezes the result
 * into `annotatedText`. `renderLinks` walks the annotations of that text and, for each non-empty
 * one, composes a clickable, hover-aware box; when the link has styles, it tracks interaction
 * state through a remembered `n0_2` and a `PageLoadContinuation` effect. It then hands the state
 * flags and styles to `renderContent` as keys for a remembered effect. Both composable methods
 * follow the compose runtime's group, skip and restart-scope protocol, so every opened group is
 * closed on each path.
 */
package app.ui2

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.SpreadBuilder
import kotlinx.coroutines.CoroutineScope

class LinkedTextView(annotatedTextUrl: Y1.g_2) {
    /**
     * Starts as a state holder with a null value.
     */
    val cache: c1.m0_2 = c1.b_2.u(null)
    var annotatedText: Y1.g_2
    val spans: m1.q_2

    /**
     * Each range is replaced by the parts the splitter produces for it, so one input range can
     * become zero, one or several ranges, in the original order.
     */
    init {
        val splitter = A0.U_2(27)
        val builder = Y1.d_2(annotatedTextUrl)
        val ranges = builder.c
        val flattened = ArrayList<Y1.c_2>(ranges.size)
        for (rangeIndex in 0 until ranges.size) {
            val parts = splitter.invoke((ranges[rangeIndex] as Y1.c_2).a(Int.MIN_VALUE)) as List<*>
            val rebuilt = ArrayList<Y1.c_2>(parts.size)
            for (partIndex in 0 until parts.size) {
                val part = parts[partIndex] as Y1.e_2
                // Rebuilds each range from the part's four fields, keeping item, start, end and
                // tag.
                rebuilt.add(Y1.c_2(part.a, part.b, part.c, part.d))
            }
            flattened.addAll(rebuilt)
        }
        // The builder's own list is cleared and refilled, so `builder.k()` below sees only the
        // split ranges.
        ranges.clear()
        ranges.addAll(flattened)

        annotatedText = builder.k()

        spans = m1.q_2()
    }

    fun renderLinks(composer: c1.o_2?, changed: Int) {
        val composerImpl = composer as c1.t_2
        composerImpl.d0(1154651354)
        val i = composerImpl.i(this)
        // Bit 4 marks this receiver as changed and bit 2 as unchanged; these bits are added to the
        // caller's flags.
        val dirty = changed or if (i) 4 else 2
        // The body runs only when something changed or a forced run is requested; otherwise `V`
        // skips it and the earlier output is kept.
        if (composerImpl.S(dirty and 1, dirty and 3 != 2)) {
            val localUriHandler = composerImpl.k(O1.z0_2.r) as O1.g0_2

            val annotatedString = annotatedText
            val spansMutableList = annotatedString.a(annotatedString.b.length)
            var index = 0
            val itemsCount = spansMutableList.size
            while (index < itemsCount) {
                val span = spansMutableList[index] as Y1.e_2
                // Annotations whose start equals their end produce only an empty group, so nothing
                // clickable is composed for them.
                if (span.b != span.c) {
                    composerImpl.b0(725478935)
                    // `P` returns the slot's stored value, or the `c1.n_2.a` marker when there is
                    // none, which is how each remember below tells a first run from a later one.
                    var remembered = composerImpl.P()
                    val empty = c1.n_2.a
                    if (remembered === empty) {
                        remembered = o0.w0_2.h(composerImpl)
                    }
                    val indication = remembered as v0.l_2
                    // The layer modifier gets a lambda bound to this view and the current span.
                    val graphicsLayer = androidx.compose.ui.graphics.a_2.a(
                        o1.r.b,
                        A0.A_2(
                            15,
                            this,
                            span
                        )
                    )
                    // The semantics lambda depends on nothing, so it is created once and then
                    // reused.
                    var semantics = composerImpl.P()
                    if (semantics === empty) {
                        semantics = A0.U_2(28)
                        composerImpl.m0(semantics)
                    }
                    val composable = androidx.compose.foundation.a_2.e(
                        V1.o_2.a(
                            graphicsLayer,
                            false,
                            semantics as Function1<Any?, Unit>
                        ).m(b1_2(A.g_2(5, this, span))),
                        indication
                    )
                    val pointerHoverIconModifier = H1.t_2.f(composable, H1.t_2.c)
                    // The click handler is rebuilt whenever this view, the span or the URI handler
                    // changes, so it never opens a link from old data.
                    val z = composerImpl.i(this) or composerImpl.g(span) or composerImpl.i(localUriHandler)
                    var onClick = composerImpl.P()
                    if (z || onClick === empty) {
                        onClick = Ad.i_2(
                            5,
                            this,
                            span,
                            localUriHandler
                        )
                        composerImpl.m0(onClick)
                    }
                    x0.n_2.a(
                        androidx.compose.foundation.c_2.e(
                            pointerHoverIconModifier,
                            indication,
                            onClick as Function0<Unit>
                        ),
                        composerImpl,
                        0
                    )
                    // The cast assumes every annotation in this list is a `Y1.o_2` link.
                    val linkAnnotation = span.a as Y1.o_2
                    val useLinkStyles = linkAnnotation.b()
                    // The styled path is used only when at least one of the four styles is set;
                    // otherwise an empty group keeps the group structure matched.
                    if (useLinkStyles != null &&
                        (useLinkStyles.a != null || useLinkStyles.b != null || useLinkStyles.c != null || useLinkStyles.d != null)
                    ) {
                        composerImpl.b0(726303039)
                        // The linker is remembered without keys, so it lives as long as this slot
                        // and keeps the same interaction state across recompositions.
                        var rememberedLinker = composerImpl.P()
                        if (rememberedLinker === empty) {
                            rememberedLinker = n0_2(indication)
                            composerImpl.m0(rememberedLinker)
                        }
                        val linker = rememberedLinker as n0_2
                        val invoke = Unit
                        // The effect is created once and keyed on `Unit`, so it is launched once
                        // and not restarted by later recompositions.
                        var effect = composerImpl.P()
                        if (effect === empty) {
                            effect = G0.PageLoadContinuation(linker, null)
                            composerImpl.m0(effect)
                        }
                        c1.b_2.f(effect as Function2<CoroutineScope, Continuation<Unit>, Any?>, composerImpl, invoke)
                        // Three single bits of the linker's state are read separately; a change in
                        // any of them changes the key array below.
                        val stateBit2 =
                            (linker.b.j() and 2) != 0
                        val stateBit1 =
                            (linker.b.j() and 1) != 0
                        val stateBit4 =
                            (linker.b.j() and 4) != 0
                        val style = linkAnnotation.b()?.a
                        val hoveredStyle = linkAnnotation.b()?.b

                        val pressedStyle = linkAnnotation.b()?.c
                        val focusedStyle = linkAnnotation.b()?.d
                        // Seven keys: three state bits, then the plain, hovered, pressed and
                        // focused styles, in that order.
                        val shouldSplitByLineBreaks: Array<Any?> = mutableListOf<Any?>(
                            stateBit2,
                            stateBit1,
                            stateBit4,
                            style,
                            hoveredStyle,
                            pressedStyle,
                            focusedStyle,
                        ).toTypedArray()
                        // The state-change callback is rebuilt when this view or the span changes,
                        // not when the state bits change.
                        val changedKeys = composerImpl.i(this) or composerImpl.g(span)
                        var onStateChange = composerImpl.P()
                        if (changedKeys || onStateChange === empty) {
                            onStateChange = Cd.i_2(
                                6,
                                this,
                                span,
                                linker
                            )
                            composerImpl.m0(onStateChange)
                        }
                        // Moves this method's receiver-change bits from 4 into the 256 position
                        // that `renderContent` checks with mask 384.
                        renderContent(
                            shouldSplitByLineBreaks,
                            onStateChange as Function1<*, *>,
                            composerImpl,
                            dirty shl 6 and 896
                        )
                        // Closes the styled group, then the per-span group; both branches close
                        // one group so the counts stay balanced.
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(728331710)
                        composerImpl.q(false)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.b0(728345598)
                    composerImpl.q(false)
                }
                ++index
            }
        } else {
            composerImpl.V()
        }
        // Registers a restart lambda so the runtime can recompose this method alone with the same
        // `changed` flags.
        val restartScope = composerImpl.u()
        if (restartScope != null) {
            restartScope.d = B0.t0_2(changed, 3, this)
        }
    }

    /**
     * Composes nothing visible; it reruns `content` through an effect whenever the content, this
     * receiver or any key changes.
     */
    fun renderContent(
        shouldSplitByLineBreaks: Array<Any?>,
        content: Function1<*, *>,
        composer: c1.o_2?,
        changed: Int
    ) {
        val composerImpl = composer as c1.t_2
        composerImpl.d0(-2083052099)
        val int = shouldSplitByLineBreaks.size
        var withContent = changed
        // Content flags: 32 when `content` changed and 16 when not, computed only when the caller
        // left bits 48 empty.
        if (changed and 48 == 0) {
            withContent =
                withContent or if (composerImpl.i(content)) 32 else 16
        }
        var withReceiver = withContent

        if (changed and 384 == 0) {
            withReceiver = withContent or if (composerImpl.i(this)) 256 else 128
        }

        val base = withReceiver
        // The keys are compared inside a group sized by their count, so a different number of keys
        // is itself a change.
        composerImpl.Z(-358305778, int)

        var withKeys = base or if (composerImpl.e(int)) 4 else 0

        // Any key that differs from its stored value sets bit 4.
        for (key in shouldSplitByLineBreaks) {
            withKeys = withKeys or if (composerImpl.i(key)) 4 else 0
        }

        composerImpl.q(false)

        var dirty = withKeys

        // When no change bit was set in the low bits, bit 2 marks them as known unchanged, so the
        // skip test can work.
        if (withKeys and 14 == 0) {
            dirty = withKeys or 2
        }

        // Skips when none of the tracked inputs changed, unless bit 1 forces a run.
        if (composerImpl.S(dirty and 1, dirty and 147 != 146)) {
            // Puts `content` first and then the keys, so the combined array has one more entry
            // than `shouldSplitByLineBreaks`.
            val spreadBuilder = SpreadBuilder(2)
            spreadBuilder.add(content)
            spreadBuilder.addSpread(shouldSplitByLineBreaks)
            val target = spreadBuilder.toArray(arrayOfNulls<Any>(spreadBuilder.size()))

            val linker = this
            // The effect lambda is rebuilt when this view changes or when the content flag in bits
            // 112 equals 32.
            val changedKeys = composerImpl.i(linker) or (dirty and 112 == 32)
            var effect = composerImpl.P()
            if (changedKeys || effect === c1.n_2.a) {
                effect = t_2(linker, content, 1)
                composerImpl.m0(effect)
            }

            c1.b_2.e(
                target,
                effect as Function1<*, *>
            , composerImpl)
        } else {
            composerImpl.V()
        }

        // The restart lambda carries the same arguments, so a recomposition started from here
        // repeats this call.
        val restartScope = composerImpl.u()
        if (restartScope != null) {
            restartScope.d = B0.P_2(changed, 2, this, shouldSplitByLineBreaks, content)
        }
    }

    companion object {
        /**
         * Cuts a span so it ends no later than an offset taken from the last index of
         * `linkRange.b`: span 5..20 with an end of 12 becomes 5..12, while a span starting at 15
         * returns null.
         */
        @JvmStatic
        fun clipSpan(span: Y1.e_2, linkRange: Y1.L_2): Y1.e_2? {

            val linkRangeEnd = linkRange.b.c(linkRange.b.f - 1, false)

            if (span.b < linkRangeEnd)
                return Y1.e_2.a(span, null, Math.min(span.c, linkRangeEnd), 11)
            return null
        }
    }
}
