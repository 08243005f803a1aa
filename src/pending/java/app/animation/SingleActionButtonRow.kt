/*
 * Emits a clipped horizontal row with one draggable start image followed by a weighted box that
 * only draws a faint bar. There is no middle handle and no end image. The start image's delta,
 * drag-start and drag-stop objects are kept in the composer's remembered slots. The delta object
 * is rebuilt when uiState, timeBoxLayout or onFirstClick changes, and the drag-stop object when
 * onSelectionChanged changes. The row node opens first, the box node inside it second, and both
 * are closed in reverse order at the end.
 */
package app.animation

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import checks.Preconditions
import com.calvazo.android.common_ui.components.timebox.TimeBoxModifiers
import drawing.ClipModifiers
import gestures.Draggable
import gestures.Orientation
import graphics.BasicShapes
import graphics.ColorUtils
import layouts.Arrangements
import layouts.BoxLayout
import layouts.EmptyBox
import layouts.RowLayout
import material.ShapeLocals
import material.Shapes
import node.UiNodeSetters
import painting.ComposeHelpers
import resources.ComposeResources
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.MutableState
import runtime.NodeUpdater
import theme.AppColors
import app.theme.AppTheme
import timeboxdrag.DragDeltaHandler
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import units.Density
import values.LongValue

/**
 * Only onFirstClick feeds drag deltas. All three states still reach the drag-stop object, and
 * firstState also reaches the drag-start object.
 */
class SingleActionButtonRow(
    @JvmField val timeBoxLayout: TimeBoxModifiers,
    @JvmField val startColor: Long,
    @JvmField val endColor: Long,
    @JvmField val uiState: Density,
    @JvmField val onFirstClick: (Any?) -> Unit,
    @JvmField val onSelectionChanged: () -> Unit,
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    @JvmField val thirdState: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val composerImpl = composer as ComposerImpl
        // When the low two flag bits equal 2 and the composer is skipping, the previous output is
        // kept. Otherwise the whole row is composed.
        if ((flags and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            return
        }
        // startColor and endColor form the LongValue pair passed to timeBoxLayout.forRange. That
        // modifier is clipped to the theme's clipShape.
        val range = Pair(LongValue(startColor), LongValue(endColor))
        val timeBoxModifier = timeBoxLayout.forRange(range)
        val rowModifier = ClipModifiers.clip(
            timeBoxModifier,
            (composerImpl.consume(ShapeLocals.shapes) as Shapes).clipShape
        )

        // Row node holding the start handle and the track
        val rowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0)
        val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        composerImpl.startReusableNode()
        // The first pass builds the row node from nodeFactory, and later passes reuse it so that
        // only the setters update it.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocals = UiNodeSetters.setLocals
        NodeUpdater.set(setLocals, composer, rowLocals)
        val setKeyHash = UiNodeSetters.setKeyHash
        // Store the composite key hash only when the node is new or its key changed
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        NodeUpdater.set(setModifier, composer, rowMaterialized)

        // Start handle
        val startPainter = ComposeHelpers.painter(2131231082, composer, 0)
        val startDescription = ComposeResources.string(composer, 2131886513)
        val modifierRoot = ModifierCompanion.INSTANCE
        val startModifier = d_2.t(d_2.c(modifierRoot, 1.0f), 24f)
        val horizontal = Orientation.Horizontal
        composerImpl.startReplaceGroup(1298431703)
        val density = uiState
        // Boolean or runs each changed call on every pass, so every input's comparison is
        // refreshed even when an earlier one already differs.
        val startChanged = composerImpl.changed(density) or composerImpl.changed(timeBoxLayout)
        val firstCallback = onFirstClick
        val startDeltaChanged = startChanged or composerImpl.changed(firstCallback)
        var startDelta = composerImpl.rememberedValue()
        val empty = ComposerCompanion.Empty
        // An Empty slot or any changed input builds a new delta object, here with trailing value
        // 4.
        if (startDeltaChanged || startDelta === empty) {
            startDelta = DragDeltaHandler(density, firstCallback, timeBoxLayout, 4)
            composerImpl.updateRememberedValue(startDelta)
        }
        val startOnDelta = startDelta as (Any?) -> Unit
        composerImpl.end(false)
        val startState = Draggable.rememberState(startOnDelta, composer)
        composerImpl.startReplaceGroup(1298440482)
        var startDragStart = composerImpl.rememberedValue()
        val first = firstState
        // Only the Empty check guards this slot, so the drag-start object keeps the firstState it
        // captured on the first pass.
        if (startDragStart === empty) {
            startDragStart = DragStartHandler(first, null, 3)
            composerImpl.updateRememberedValue(startDragStart)
        }
        val startOnDragStart = startDragStart as Function3<Any?, Any?, Any?, Any?>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(1298442857)
        val selectionCallback = onSelectionChanged
        val selectionChanged = composerImpl.changed(selectionCallback)
        var startDragStop = composerImpl.rememberedValue()
        // The stop object is rebuilt only when onSelectionChanged changes. It takes firstState,
        // secondState and thirdState in that order, with trailing value 3.
        if (selectionChanged || startDragStop === empty) {
            val third = thirdState
            val second = secondState
            startDragStop = DragStopHandler(selectionCallback, first, second, third, null, 3)
            composerImpl.updateRememberedValue(startDragStop)
        }
        val startOnDragStop = startDragStop as Function3<Any?, Any?, Any?, Any?>
        composerImpl.end(false)
        // The image uses horizontal orientation with its remembered state and its start and stop
        // objects, and passes 156 as the last argument.
        ComposeResources.image(
            startPainter,
            startDescription,
            Draggable.draggable(startModifier, startState, horizontal, false, null, false, startOnDragStart, startOnDragStop, false, 156),
            composer,
            0
        )

        // Weighted track box
        val trackAlignment = Alignments.boxAlignment
        val trackFill = d_2.c(modifierRoot, 1.0f)
        // The weight is checked before it is attached. With fill true, the box takes the row width
        // left after the start image.
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        val trackModifier = trackFill.then(LayoutWeightElement(1.0f, true))
        val trackPolicy = BoxLayout.measurePolicy(trackAlignment, false)
        // The box node follows the same sequence as the row: gather the key hash, locals and
        // modifier, then create or reuse the node and apply them.
        val trackKeyHash = composerImpl.compositeKeyHash.hashCode()
        val trackLocals = composerImpl.currentCompositionLocalMap()
        val trackMaterialized = ComposedModifiers.materialize(composer, trackModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, trackPolicy)
        NodeUpdater.set(setLocals, composer, trackLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != trackKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(trackKeyHash, composerImpl, trackKeyHash, setKeyHash)
        }
        NodeUpdater.set(setModifier, composer, trackMaterialized)
        val parentSize = b_2.a.b()
        composerImpl.startReplaceGroup(-2079281647)
        // Theme colours are read inside a replace group. The bar draws handleColor at alpha 0.5 on
        // a rectangle.
        val trackColors = composerImpl.consume(AppTheme.localColors) as AppColors
        composerImpl.end(false)
        EmptyBox.place(
            composer,
            androidx.compose.foundation.a_2.c(parentSize, ColorUtils.withAlpha(0.5f, trackColors.handleColor), BasicShapes.rectangle)
        )
        // The first end(true) closes the box, whose only child is the bar, and the second closes
        // the row, in reverse order of opening.
        composerImpl.end(true)
        composerImpl.end(true)
    }
}
