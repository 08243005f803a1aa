/*
 * Builds the purchase area as composable UI: a column container on a shadowed, rounded modifier
 * chain, and a clickable row button with an optional icon box and a weighted label. Each
 * composable works the same way. It computes a dirty bitmask from the caller's changed flags and
 * skips its body when the composer reports that nothing changed. Otherwise it emits layout nodes
 * with their measure policy, locals, key hash and modifier. It then registers a restart lambda
 * with the same arguments. PurchaseContainerWithDefaults resolves a default modifier and
 * defaultStyle from a defaults bitmask before delegating to PurchaseContainer.
 */
package app.paywall.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import checks.Preconditions
import click.ClickLambda
import com.google.android.gms.internal.measurement.z1_2
import composable.ComposableLambda
import composable.ComposableLambdaKt
import graphics.Color
import graphics.Shapes
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnMeasurePolicy
import layout.ColumnPolicies
import layout.ColumnScopeInstance
import layout.IntrinsicSize
import layout.RowMeasurePolicy
import layout.RowPolicies
import layout.SpacedArrangement
import layout.VerticalArrangement
import material.ComposableBlock
import material.Texts
import measure.MeasurePolicy
import node.NodeFactory
import node.NodeSetter
import node.UiNodeSetters
import restart.RestartLambda
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.LocalMap
import runtime.LocalValue
import runtime.RecomposeScope
import runtime.Updaters
import app.ui.components.ScreenContentLambda
import shadow.Shadows
import shapes.RoundedShapes
import style.LazyItems
import text.TextInheritance
import text.TextLocals
import ui.Alignment
import ui.Modifier
import ui.ModifierCompanion
import ui.Modifiers
import ui.VerticalAlignment

object PurchaseButtons {

    /**
     * This is the style used when PurchaseContainerWithDefaults is told to use the default style,
     * and it is built once in init.
     */
    @JvmField
    val defaultStyle: ContainerStyle

    init {
        val inherit = TextInheritance.Inherit
        val textLocal: LocalValue = TextLocals.local
        val inheritSecond = TextInheritance.Inherit
        val inheritThird = TextInheritance.Inherit
        val contentColor = Color.defaultContent
        // Uses the default container color first, the default content color for the next two
        // values, and that color at 0.38 alpha for the last two.
        defaultStyle = ContainerStyle(
            Color.defaultContainer,
            contentColor,
            contentColor,
            Color.withAlpha(0.38f, contentColor),
            Color.withAlpha(0.38f, contentColor),
        )
    }

    @JvmStatic
    fun PurchaseContainer(
        style: ContainerStyle,
        modifier: Modifier,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        // The cast accepts only a ComposerImpl; any other Composer throws ClassCastException.
        val impl = composer as ComposerImpl
        impl.startRestartGroup(621449936)
        // Each parameter owns a slot of bits starting at bit 1: style is masked by 0x6 (4 means
        // changed, 2 means same), modifier by 0x30 and content by 0x180.
        var dirty: Int
        // Bits already set in `changed` are trusted; the rest are computed from the arguments.
        if ((changed and 6) == 0) {
            dirty = (if (impl.changed(style)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(content)) 256 else 128)
        }
        // The body runs unless bit 0 is clear and every slot reads same. For example, changed = 0
        // with all three unchanged gives 2|16|128 = 146, which stays 146 when masked by 0x93, so
        // the composer may skip.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val background = androidx.compose.foundation.a_2.c(
                Shadows.shadow(
                    modifier,
                    CommentsViewModel.shadowElevation,
                    RoundedShapes.rounded(CommentsViewModel.cornerRadius),
                    28
                ),
                style.containerColor,
                Shapes.rectangle
            )
            val intrinsicMin = IntrinsicSize.Min
            val scrolled = z1_2.D(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.r(background),
                    0.0f,
                    CommentsViewModel.verticalPadding,
                    1
                ),
                z1_2.B(impl),
                true
            )
            // Moves the content slot from bits 7-9 up to bits 10-12, and the content invoke below
            // shifts it down to bits 4-6. For example, content flag 256 becomes 2048 here and 32
            // after that shift, so the lambda gets 32 | 6 = 38.
            val contentChanged = (dirty shl 3) and 0x1c00
            val measurePolicy: ColumnMeasurePolicy =
                ColumnPolicies.columnMeasurePolicy(Arrangements.verticalStart, Alignment.start, impl, 0)
            val hashCode = impl.compoundKeyHash.hashCode()
            val locals: LocalMap = impl.currentLocals()
            val materialized = Modifiers.materialize(impl, scrolled)
            val factory: NodeFactory = UiNodeSetters.constructor
            // Emits one layout node: the existing node is reused unless inserting, then the
            // measure policy, locals, key hash and materialized modifier are set before children
            // compose.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updaters.set(UiNodeSetters.setMeasurePolicy, impl, measurePolicy)
            Updaters.set(UiNodeSetters.setLocals, impl, locals)
            val setHash: NodeSetter = UiNodeSetters.setCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode, impl, hashCode, setHash)
            }
            Updaters.set(UiNodeSetters.setModifier, impl, materialized)
            content.invoke(ColumnScopeInstance.instance, impl, ((contentChanged shr 6) and 0x70) or 6)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        // A non-null scope means this call can be recomposed on its own, so the lambda captures
        // the original arguments and changed value for that rerun.
        val scope: RecomposeScope? = impl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(changed, 20, style, modifier, content)
        }
    }

    @JvmStatic
    fun LabeledButton(
        text: String,
        style: ContainerStyle,
        modifier: Modifier,
        leadingContent: ((Color, Composer, Int) -> Unit)?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1027365588)
        var dirty: Int
        // Six slots are used: text at 0x6, a constant true compared at 0x30, style at 0x180,
        // modifier at 0xc00, leadingContent at 0x6000 and onClick at 0x30000.
        if ((changed and 6) == 0) {
            dirty = (if (impl.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedBoolean(true)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(style)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changedInstance(leadingContent)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (impl.changedInstance(onClick)) 131072 else 65536)
        }
        // The mask 0x12493 picks bit 0 plus the low bit of each slot, and 74898 is the pattern
        // where every slot reads same, so the body is skipped only then.
        if (impl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val verticalAlignment: VerticalAlignment = CommentsViewModel.verticalAlignment
            val top: VerticalArrangement = Arrangements.top
            val spacing = CommentsViewModel.itemSpacing
            val arrangement: SpacedArrangement = Arrangements.spacedBy(spacing)
            // The remembered click handler is rebuilt when the true slot or onClick reports
            // changed. For example, a new onClick puts 131072 in its slot, giving invalid = 1.
            val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((0x70000 and dirty) == 131072) 1 else 0)
            var clickHandler = impl.rememberedValue()
            // Composers.empty marks a slot with nothing remembered yet, so the first composition
            // always creates the handler.
            if (invalid != 0 || clickHandler === Composers.empty) {
                clickHandler = ClickLambda(onClick, 16)
                impl.updateRememberedValue(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val clickable = androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.c_2.d(12, clickHandler as () -> Unit, text, modifier, true),
                1.0f
            )
            val minWidth = CommentsViewModel.minWidth
            val maxWidth = CommentsViewModel.maxWidth
            val height = CommentsViewModel.height
            val padded = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.r(clickable, minWidth, height, maxWidth, height),
                spacing,
                0.0f,
                2
            )
            // Row children are spaced by itemSpacing and aligned with verticalAlignment.
            val rowPolicy: RowMeasurePolicy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, impl, 54)
            val hashCode = impl.compoundKeyHash.hashCode()
            val locals: LocalMap = impl.currentLocals()
            val materialized = Modifiers.materialize(impl, padded)
            val factory: NodeFactory = UiNodeSetters.constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy: NodeSetter = UiNodeSetters.setMeasurePolicy
            Updaters.set(setMeasurePolicy, impl, rowPolicy)
            val setLocals: NodeSetter = UiNodeSetters.setLocals
            Updaters.set(setLocals, impl, locals)
            val setHash: NodeSetter = UiNodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode, impl, hashCode, setHash)
            }
            val setModifier: NodeSetter = UiNodeSetters.setModifier
            Updaters.set(setModifier, impl, materialized)
            // Separate replace-group keys for the null and non-null cases keep composition
            // consistent when leadingContent appears or disappears between recompositions.
            if (leadingContent == null) {
                impl.startReplaceGroup(-1483499797)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1483499796)
                val base = ModifierCompanion.instance
                val iconSize = CommentsViewModel.iconSize
                val iconModifier = androidx.compose.foundation.layout.d_2.n(base, iconSize, 0.0f, iconSize, iconSize, 2)
                val boxPolicy: MeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.topStart, false)
                val iconHashCode = impl.compoundKeyHash.hashCode()
                val iconLocals: LocalMap = impl.currentLocals()
                val iconMaterialized = Modifiers.materialize(impl, iconModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.set(setMeasurePolicy, impl, boxPolicy)
                Updaters.set(setLocals, impl, iconLocals)
                if (impl.inserting || impl.rememberedValue() != iconHashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(iconHashCode, impl, iconHashCode, setHash)
                }
                Updaters.set(setModifier, impl, iconMaterialized)
                val iconColor = style.iconColor
                // The icon receives style.iconColor, and passing 0 as changed leaves every slot of
                // the lambda to be computed from its arguments.
                leadingContent.invoke(Color(iconColor), impl, 0)
                impl.end(true)
                impl.end(false)
            }
            val textColor = style.textColor
            val textStyle = LazyItems(
                textColor,
                CommentsViewModel.labelFontSize,
                CommentsViewModel.labelFontWeight,
                null,
                CommentsViewModel.labelFontFamily,
                CommentsViewModel.labelLetterSpacing,
                CommentsViewModel.labelLineHeight,
                16613240
            )
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The label takes the remaining row width through a weight of 1.0. Its changed value
            // forwards the text slot (dirty and 0xe) and adds 0x180000.
            Texts.text(
                text,
                LayoutWeightElement(1.0f, true),
                textStyle,
                null,
                0,
                false,
                1,
                0,
                null,
                impl,
                (dirty and 0xe) or 0x180000,
                952
            )
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        // The restart lambda receives every argument plus changed so a recomposition of this scope
        // repeats the same call.
        val scope: RecomposeScope? = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ScreenContentLambda(text, style, modifier, leadingContent, onClick, changed)
        }
    }

    /**
     * Bit 1 of defaults selects the default modifier and bit 2 selects defaultStyle. A null
     * argument whose bit is clear fails at the non-null assertion when the body runs.
     */
    @JvmStatic
    fun PurchaseContainerWithDefaults(
        modifier: Modifier?,
        style: ContainerStyle?,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var currentModifier = modifier
        var currentStyle = style
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1430784946)
        val modifierDefault = defaults and 1
        val baseDirty: Int
        // A defaulted parameter's slot is forced to its all-set value (6 for modifier, 0x30 for
        // style), so no comparison is made for it.
        if (modifierDefault != 0) {
            baseDirty = changed or 6
        } else {
            baseDirty = (if (impl.changed(currentModifier)) 4 else 2) or changed
        }
        val styleDefault = defaults and 2
        // Unlike the other two, content is compared on every call regardless of the caller's bits.
        val dirty = (if (styleDefault != 0) baseDirty or 0x30 else baseDirty or (if (impl.changed(currentStyle)) 32 else 16)) or
            (if (impl.changedInstance(content)) 256 else 128)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // Defaults are substituted only when the body runs, so a skipped call keeps the passed
            // values for the restart lambda.
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.instance
            }
            if (styleDefault != 0) {
                currentStyle = defaultStyle
            }
            // Slots are swapped into PurchaseContainer's order: modifier bits move up to slot 1,
            // style bits move down to slot 0, and content is fixed at 0x180. For example, modifier
            // changed (4) with style defaulted (0x30) gives 32 | 6 | 0x180 = 422.
            PurchaseContainer(
                currentStyle!!,
                currentModifier!!,
                ComposableLambdaKt.rememberLambda(860259975, ComposableBlock(16, content, currentStyle), impl),
                impl,
                ((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)
            )
        } else {
            impl.skipToGroupEnd()
        }
        // The values resolved above are captured so a restart reuses them together with the
        // original defaults bits.
        val finalModifier = currentModifier
        val finalStyle = currentStyle
        val scope: RecomposeScope? = impl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(finalModifier, finalStyle, content, changed, defaults)
        }
    }
}
