/*
 * Packs several composable bodies into one two-argument function object. The composer arrives as
 * the first argument, a changed-flags number as the second, and kind picks the body. Each
 * constructor fixes kind and stores a ComposableLambda plus two extra values, first and second,
 * which the chosen branch casts back to its own types, so a value of the wrong type fails with
 * ClassCastException only when invoked. Kinds 0 and 2 hand off to LayoutSupport.layout or
 * NavigationLocals.provide, and kind 1 does the same behind a skip check. Kind 3 and the else
 * branch emit a layout node themselves: start, create or reuse, update, compose children, end.
 */
package app.ui.compose3

import animation.ContentEmitter
import com.google.android.gms.internal.measurement.z1_2
import composable.ComposableLambda
import composable.ComposableLambdas
import foundation.ScrollPosition
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnScopeInstance
import layout.SizeMode
import material.MaterialDimens
import material.SlotMeasurePolicy
import material.SlotState
import node.ComposeKeys
import node.ComposeScope
import platform.ComposeLayoutState
import platform.ComposeModifier
import platform.NavigationLocals
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.ComposerUtils
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer

class ComposeContentLambda private constructor(
    // Selects which of the merged lambda bodies runs.
    @JvmField val kind: Int,
    @JvmField val content: ComposableLambda,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    /**
     * Always produces kind 2, with scope as first and modifier as second; the trailing Int is
     * ignored.
     */
    constructor(scope: ComposeScope, modifier: ComposeModifier, d: ComposableLambda, @Suppress("UNUSED_PARAMETER") unused: Int) : this(
        kind = 2,
        content = d,
        first = scope,
        second = modifier,
    )

    /**
     * Takes kind straight from c, so the caller picks the branch; a and b become first and second
     * and must match the types that branch casts.
     */
    constructor(a: Any?, b: Any?, d: ComposableLambda, c: Int) : this(c, d, a, b)

    /**
     * Produces kind 4, which reaches the else branch: d is the main content, and d1 and d3 become
     * first and second, both read there as ComposableLambda.
     */
    constructor(d: ComposableLambda, d1: ComposableLambda, d3: ComposableLambda) : this(4, d, d1, d3)

    /**
     * Always produces kind 0, with modifier as first and policy as second; the trailing Int is
     * ignored.
     */
    constructor(modifier: Modifier, d: ComposableLambda, policy: ScopeHolder, @Suppress("UNUSED_PARAMETER") unused: Int) : this(
        kind = 0,
        content = d,
        first = modifier,
        second = policy,
    )

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        val a = Unit
        // Kinds 0 and 2 cast p1 but then discard it, passing a fixed value from
        // ComposerUtils.updateChangedFlags instead, so these two branches never skip.
        when (kind) {
            0 -> {
                val composer = p0 as Composer
                (p1 as Number).toInt()
                val changed = ComposerUtils.updateChangedFlags(49)
                val policy = second as ScopeHolder
                LayoutSupport.layout(
                    first as Modifier,
                    content,
                    policy,
                    composer,
                    changed,
                )
                return a
            }

            1 -> {
                val composer2 = p0 as Composer
                val intValue = (p1 as Number).toInt()
                // Low two bits equal to 2 mean the caller reports no changed inputs; shouldExecute
                // combines that with the low bit to decide between running the body and skipping
                // the whole group.
                val shouldRun = (intValue and 3) != 2
                val forced = intValue and 1
                val impl = composer2 as ComposerImpl
                if (impl.shouldExecute(forced, shouldRun)) {
                    NavigationLocals.provide(
                        first as ComposeLayoutState,
                        second as ComposeModifier,
                        content,
                        impl,
                        0,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return a
            }

            2 -> {
                val composer4 = p0 as Composer
                (p1 as Number).toInt()
                val changed = ComposerUtils.updateChangedFlags(1)
                NavigationLocals.provide(
                    first as ComposeScope,
                    second as ComposeModifier,
                    content,
                    composer4,
                    changed,
                )
                return a
            }

            3 -> {
                val composer5 = p0 as Composer
                // The same skip test, done inline: the branch jumps to the group end only when the
                // low two bits are 2 and the composer is currently skipping.
                if (((p1 as Number).toInt() and 3) == 2) {
                    val skipping = composer5 as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return a
                    }
                }
                val padding = MaterialDimens.itemPadding
                // first is the caller's Modifier; it and second, a ScrollPosition, go through
                // helper calls whose result is materialized below as the node's modifier.
                val padded = androidx.compose.foundation.layout.a_2.o(first as Modifier, 0.0f, padding, 1)
                val sizeMode = SizeMode.Min
                val scrollable = z1_2.D(androidx.compose.foundation.layout.a_2.r(padded), second as ScrollPosition, true)
                // The column measure policy is remembered through the composer for
                // Arrangements.columnDefault and Alignments.columnStart.
                val columnPolicy = ColumnPolicies.remember(Arrangements.columnDefault, Alignments.columnStart, composer5, 0)
                val keyHash = ComposerUtils.currentKeyHash(composer5)
                val impl = composer5 as ComposerImpl
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer5, scrollable)
                val factory = ComposeKeys.nodeFactory
                // A new node is created only while inserting; otherwise the node already at this
                // position is reused. Policy, locals, key hash and modifier are then set before
                // the children compose, and each startReusableNode needs its matching end(true).
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.applyUpdate(ComposeKeys.setMeasurePolicy, composer5, columnPolicy)
                ComposerUtils.applyUpdate(ComposeKeys.setLocalMap, composer5, localMap)
                val setKeyHash = ComposeKeys.setKeyHash
                // The key-hash update runs only on first insertion or when the remembered value
                // differs from the current hash, so an unchanged hash causes no write.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerUtils.applyUpdate(ComposeKeys.setModifier, composer5, materialized)
                // Children compose inside the node, with ColumnScopeInstance as their receiver.
                content.invoke(
                    ColumnScopeInstance.instance,
                    composer5,
                    6,
                )
                impl.end(true)
                return a
            }

            else -> {
                val composer6 = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2) {
                    val skipping = composer6 as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return a
                    }
                }
                val impl = composer6 as ComposerImpl
                // The slot state, the measure policy and its adapter are remembered across recompositions.
                var slotValue = impl.rememberedValue()
                // A slot that still holds this marker has never been written, so each of the three
                // remembered values below is created once, on first composition, and reused
                // afterwards. The reads must stay in this order, because each rememberedValue call
                // takes the next slot.
                val emptyMarker = ComposerCompanion.empty
                if (slotValue == emptyMarker) {
                    slotValue = SlotState()
                    impl.updateRememberedValue(slotValue)
                }
                val slotState = slotValue as SlotState
                val fillModifier = androidx.compose.foundation.layout.d_2.f(EmptyModifier.instance, 1.0f)
                // second is wrapped together with the remembered slotState, so it reaches the same
                // state instance the measure policy uses; the wrapper itself is remembered under a
                // fixed key.
                val wrapped = ComposableLambdas.rememberLambda(1236693605, ContentWrapperLambda(10, second as ComposableLambda, slotState), impl)
                // The list order decides the order in which the parts are combined: content first,
                // then first, then the wrapped second.
                val listOfNotNull =
                    listOf(
                        content,
                        first as ComposableLambda,
                        wrapped,
                    )
                var policyValue = impl.rememberedValue()
                if (policyValue == emptyMarker) {
                    // The policy captures the slotState from the first composition. Since that
                    // state is itself remembered, the policy and the wrapper keep pointing at one
                    // object across recompositions.
                    policyValue =
                        SlotMeasurePolicy(
                            slotState,
                        )
                    impl.updateRememberedValue(policyValue)
                }
                val policy = policyValue as MultiContentPolicy
                val combined: ComposableLambda =
                    LayoutSupport.combine(listOfNotNull)
                var adapterValue = impl.rememberedValue()
                if (adapterValue == emptyMarker) {
                    adapterValue = MultiContentPolicyAdapter(policy)
                    impl.updateRememberedValue(adapterValue)
                }
                val measurePolicy = adapterValue as ScopeHolder
                val pHashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, fillModifier)
                val factory = ComposeKeys.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.applyUpdate(ComposeKeys.setMeasurePolicy, impl, measurePolicy)
                ComposerUtils.applyUpdate(ComposeKeys.setLocalMap, impl, localMap)
                val setKeyHash = ComposeKeys.setKeyHash
                if (impl.inserting || impl.rememberedValue() != pHashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(pHashCode, impl, pHashCode, setKeyHash)
                }
                ComposerUtils.applyUpdate(ComposeKeys.setModifier, impl, materialized)
                // The three parts are merged into one lambda by LayoutSupport.combine and emitted
                // through ContentEmitter.emit rather than invoked directly.
                ContentEmitter.emit(0, combined, impl, true)
                return a
            }
        }
    }
}
