/*
 * Bundles many unrelated two-argument callbacks into one function object. kind picks the body, and
 * target supplies the one captured value, cast to whatever type that body needs. Most bodies take
 * a composer and changed flags and then call a view's Content, emit a layout node or show text,
 * returning Unit. The others are plain callbacks: sheet anchor calculation returns a Pair, a
 * transition phase check returns a Boolean, a modifier step returns a Modifier, and the paging
 * hint and item callbacks forward values. A target of the wrong type for its kind fails with
 * ClassCastException only when invoked.
 */
package app.ui.compose3

import animation.TransitionOwnerImpl
import animation.TransitionPhase
import gestures.AnchorSet
import gestures.AnchorsBuilder
import gestures.InteractionSource
import input.ItemReceiver
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.RowPolicies
import layout.RowScopeInstance
import layout.SpacerLayout
import material.BooleanStateSource
import material.ButtonActionState
import material.SheetAnchorsBuilder
import material.SheetDialogView
import material.SheetValue
import material.StyleTokens
import material.StyledText
import material.SwitchDefaults
import model.ItemData
import modifiers.ModifierSupport
import node.ComposeKeys
import paging.HintRules
import paging.HintState
import paging.LoadType
import paging.ViewportHint
import platform.ComposeHostView
import platform.ComposeViewBase
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import tokens.IndicatorTokens
import ui.Alignments
import ui.ComposedModifier
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierElement
import ui.ModifierMaterializer
import unit.ConstraintsSpec
import unit.SizeSpec
import window.DialogContentView
import window.PopupContentView

class MultiCaseLambda(
    @JvmField val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField val kind: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    /**
     * Lets callers pass a ComposeViewBase directly; the middle Int is ignored.
     */
    constructor(view: ComposeViewBase, @Suppress("UNUSED_PARAMETER") unused: Int, kind: Int) : this(view, kind)

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        val emptyModifier = EmptyModifier.instance
        val fallback = false
        val done = Unit
        // Despite its name, this holds target, which each branch casts to its own type.
        val composer = target
        when (kind) {
            0 -> {
                val composer2 = p0 as Composer
                val intValue = (p1 as Number).toInt()
                val shouldRun = (intValue and 3) != 2
                val forced = intValue and 1
                val impl = composer2 as ComposerImpl
                if (impl.shouldExecute(forced, shouldRun)) {
                    // target must be a list of composable bodies. Each entry composes inside its
                    // own virtual node, so entries get separate groups and node positions in list
                    // order.
                    val listOfNotNull =
                        composer as List<Function2<Any?, Any?, Any?>>
                    val size: Int = listOfNotNull.size
                    for (index in 0 until size) {
                        val assistChip = listOfNotNull[index]
                        // The hash is read again for each entry, after the previous entry's node
                        // has been ended.
                        val pHashCode = impl.compoundKeyHash.hashCode()
                        val factory = ComposeKeys.virtualNodeFactory
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        val setKeyHash = ComposeKeys.setKeyHash
                        if (impl.inserting || impl.rememberedValue() != pHashCode) {
                            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(pHashCode, impl, pHashCode, setKeyHash)
                        }
                        assistChip.invoke(impl, 0)
                        impl.end(true)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }

            1 -> {
                val composer5 = p0 as Composer
                val intValue = (p1 as Number).toInt()
                val shouldRun = (intValue and 3) != 2
                val forced = intValue and 1
                val impl = composer5 as ComposerImpl
                if (impl.shouldExecute(forced, shouldRun)) {
                    (composer as ComposeViewBase).Content(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }

            2 -> {
                val composer6 = p0 as Composer
                (p1 as Number).toInt()
                // Kinds 2, 4, 12 and the else branch run the view's Content without any skip
                // check, passing fixed flags from updateChangedFlags.
                val changed = ComposerUtils.updateChangedFlags(1)
                (composer as ComposeHostView).Content(composer6, changed)
                return done
            }

            3 -> {
                val composer7 = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2) {
                    val skipping = composer7 as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return done
                    }
                }
                // Emits a single row node through ComposeKeys.nodeFactory, unlike kind 0's virtual
                // nodes. The row policy is remembered for Arrangements.rowDefault and
                // Alignments.rowCenter, and target runs as the row content with RowScopeInstance
                // as receiver.
                val rowPolicy = RowPolicies.remember(Arrangements.rowDefault, Alignments.rowCenter, composer7, 54)
                val keyHash = ComposerUtils.currentKeyHash(composer7)
                val impl = composer7 as ComposerImpl
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer7, emptyModifier)
                val factory = ComposeKeys.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.applyUpdate(ComposeKeys.setMeasurePolicy, composer7, rowPolicy)
                ComposerUtils.applyUpdate(ComposeKeys.setLocalMap, composer7, localMap)
                val setKeyHash = ComposeKeys.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerUtils.applyUpdate(ComposeKeys.setModifier, composer7, materialized)
                (composer as Function3<Any?, Any?, Any?, Any?>).invoke(
                    RowScopeInstance.instance,
                    composer7,
                    6,
                )
                impl.end(true)
                return done
            }

            4 -> {
                val composer8 = p0 as Composer
                (p1 as Number).toInt()
                val changed = ComposerUtils.updateChangedFlags(1)
                (composer as SheetDialogView).Content(composer8, changed)
                return done
            }

            5 -> {
                // p0 carries the measured size, and p1 the constraints, of which only the height
                // is used. SheetAnchorsBuilder fills an AnchorsBuilder, whose anchor map is then
                // both wrapped in an AnchorSet and searched for the initial value.
                val packedSize = (p0 as SizeSpec).packed
                val height = ConstraintsSpec.heightOf((p1 as ConstraintsSpec).value)
                val stateSource = composer as BooleanStateSource
                val anchorsSpec =
                    SheetAnchorsBuilder(
                        height,
                        packedSize,
                        stateSource,
                    )
                val builder = AnchorsBuilder()
                anchorsSpec.invoke(builder)
                val anchors = builder.anchors
                val anchorSet = AnchorSet(anchors)
                val ordinal = (stateSource.sheetState.currentValue.value as SheetValue).ordinal
                // A visible sheet starts at the partial anchor if present, else at the expanded one.
                var initial = SheetValue.Hidden
                // Ordinal 0 leaves Hidden, ordinals 1 and 2 search the anchors, and any other
                // ordinal throws NoWhenBranchMatchedException. For example, ordinal 2 with anchors
                // only for Hidden and Expanded picks Expanded. With neither PartiallyExpanded nor
                // Expanded anchored, the result stays Hidden.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) throw NoWhenBranchMatchedException()
                    if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                        initial = SheetValue.PartiallyExpanded
                    } else if (anchors.containsKey(SheetValue.Expanded)) {
                        initial = SheetValue.Expanded
                    }
                }
                return Pair(
                    anchorSet,
                    initial,
                )
            }

            6 -> {
                val composer9 = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2) {
                    val skipping = composer9 as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return done
                    }
                }
                // The empty modifier passes through a helper together with the string, then
                // through withStyle using StyleTokens.resolve, and finally through a helper that
                // also receives target as InteractionSource and the switch indication.
                // SpacerLayout emits the result.
                val withId = androidx.compose.ui.layout.a_2.c(emptyModifier, "indicatorRipple")
                val indicatorSize = IndicatorTokens.size
                val styled = ModifierSupport.withStyle(withId, StyleTokens.resolve(composer9, 5))
                val indication = SwitchDefaults.indication(false, 0.0f, 0L, composer9, 0, 7)
                SpacerLayout.emit(
                    androidx.compose.foundation.d_2.a(
                        styled,
                        composer as InteractionSource,
                        indication,
                    ),
                    composer9,
                    0,
                )
                return done
            }

            7 -> {
                val composer10 = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2) {
                    val skipping = composer10 as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return done
                    }
                }
                // Shows the label text of target; every other argument is passed as null, zero or
                // false.
                StyledText.show((composer as ButtonActionState).label.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070)
                return done
            }

            8 -> {
                // p0 and p1 hold the current prepend and append hints, and target is the new hint.
                // Each direction is checked on its own, so one hint may replace both, either or
                // neither, and each replaced hint is also offered to that direction's sink.
                val prependHint = p0 as HintState
                val appendHint = p1 as HintState
                val currentPrepend: ViewportHint = prependHint.hint
                val prependType = LoadType.PREPEND
                val hint = composer as ViewportHint
                if (HintRules.shouldPrioritize(hint, currentPrepend, prependType)) {
                    prependHint.hint = hint
                    prependHint.sink.offer(hint)
                }
                if (HintRules.shouldPrioritize(hint, appendHint.hint, LoadType.APPEND)) {
                    appendHint.hint = hint
                    appendHint.sink.offer(hint)
                }
                return done
            }

            9 -> {
                val initialPhase = p0 as TransitionPhase
                val targetPhase = p1 as TransitionPhase
                val postExit = TransitionPhase.PostExit
                // Returns true only when both phases are PostExit and the target's transition is
                // no longer active; every other combination returns false.
                return if (initialPhase == postExit && targetPhase == postExit && !(composer as TransitionOwnerImpl).transitionState.active) true else fallback
            }

            10 -> {
                val base = p0 as Modifier
                // Acts as one step of building a modifier chain: base is the chain so far and
                // element is the next piece.
                var element: Modifier = p1 as ModifierElement
                // A ComposedModifier is expanded by calling its factory with the empty modifier
                // and target as composer, then materializing that result, so the chain receives
                // concrete elements. Other elements are appended unchanged.
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
                    val owner = composer as Composer
                    element =
                        ModifierMaterializer.materializeComposed(
                            owner,
                            factory.invoke(emptyModifier, owner, 0),
                        )
                }
                return base.then(element)
            }

            11 -> {
                val index = (p0 as Number).toInt()
                val item = p1 as ItemData
                (composer as ItemReceiver).accept(index, item)
                return done
            }

            // Kind 12 and the else branch follow kind 2, but for popup and dialog content views.
            12 -> {
                val composer11 = p0 as Composer
                (p1 as Number).toInt()
                val changed = ComposerUtils.updateChangedFlags(1)
                (composer as PopupContentView).Content(composer11, changed)
                return done
            }

            else -> {
                val composer12 = p0 as Composer
                (p1 as Number).toInt()
                val changed = ComposerUtils.updateChangedFlags(1)
                (composer as DialogContentView).Content(composer12, changed)
                return done
            }
        }
    }
}
