/*
 * Emits a clipped horizontal row with three draggable parts: a start image, a weighted box holding
 * a faint bar and a small rounded handle, and an end image. Each part gets its own delta,
 * drag-start and drag-stop objects. These are kept in the composer's remembered slots and rebuilt
 * only when the inputs they capture change. The delta objects capture uiState and timeBoxLayout
 * plus onFirstClick, onThirdClick or onSecondClick. The drag-stop objects share onSelectionChanged
 * and take the three states with the dragged part's own state first. The row node is opened first
 * and closed last, and the box node is closed before the end image is emitted.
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
import shapes.RoundShapes
import theme.AppColors
import app.theme.AppTheme
import timeboxdrag.DragDeltaHandler
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import units.Density
import values.LongValue

/**
 * invoke only reads these fields. The three MutableState fields are handed to nothing but the
 * drag-start and drag-stop objects.
 */
class ActionButtonsRow(
    @JvmField val timeBoxLayout: TimeBoxModifiers,
    @JvmField val startColor: Long,
    @JvmField val endColor: Long,
    @JvmField val uiState: Density,
    @JvmField val onFirstClick: (Any?) -> Unit,
    @JvmField val onSelectionChanged: () -> Unit,
    @JvmField val onSecondClick: (Any?) -> Unit,
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    @JvmField val thirdState: MutableState<Any?>,
    @JvmField val onThirdClick: (Any?) -> Unit,
) : Function2<Composer, Int, Unit> {

    /**
     * When the low two flag bits equal 2 and the composer reports skipping, the earlier output is
     * kept by jumping to the group end. Any other flag value composes everything below.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val composerImpl = composer as ComposerImpl
        if ((flags and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            return
        }
        // startColor and endColor are wrapped as a LongValue pair for timeBoxLayout.forRange. The
        // resulting modifier is then clipped to the clipShape of the current Shapes local.
        val range = Pair(LongValue(startColor), LongValue(endColor))
        val timeBoxModifier = timeBoxLayout.forRange(range)
        val rowModifier = ClipModifiers.clip(
            timeBoxModifier,
            (composerImpl.consume(ShapeLocals.shapes) as Shapes).clipShape
        )

        // Row node holding the start handle, the draggable track and the end handle
        val rowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0)
        // The key hash, local map and materialized modifier are gathered before the node starts,
        // and the setters below apply them to it.
        val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        composerImpl.startReusableNode()
        // inserting is true on the first pass, so a node is built from nodeFactory. Later passes
        // reuse the existing node and the setters only update it.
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
        val startFill = d_2.c(modifierRoot, 1.0f)
        // edgeSize is passed for both the start image and the end image.
        val edgeSize = 24f
        val startModifier = d_2.t(startFill, edgeSize)
        val horizontal = Orientation.Horizontal
        // Each remember block lives in its own replace group with a fixed key, and every
        // startReplaceGroup here is paired with end(false).
        composerImpl.startReplaceGroup(-478413236)
        val density = uiState
        // Boolean or does not short-circuit, so changed runs for every input on every pass. A
        // difference in uiState, timeBoxLayout or onFirstClick forces a new delta object.
        val startChanged = composerImpl.changed(density) or composerImpl.changed(timeBoxLayout)
        val firstCallback = onFirstClick
        val startDeltaChanged = startChanged or composerImpl.changed(firstCallback)
        var startDelta = composerImpl.rememberedValue()
        val empty = ComposerCompanion.Empty
        // Empty marks a slot that holds nothing yet, so the first pass always builds the object.
        // This call passes 1 as the trailing value, while the middle and end parts pass 2 and 3.
        if (startDeltaChanged || startDelta === empty) {
            startDelta = DragDeltaHandler(density, firstCallback, timeBoxLayout, 1)
            composerImpl.updateRememberedValue(startDelta)
        }
        val startOnDelta = startDelta as (Any?) -> Unit
        composerImpl.end(false)
        // The remembered delta object is handed to Draggable.rememberState, which gives the start
        // image its own drag state.
        val startState = Draggable.rememberState(startOnDelta, composer)
        composerImpl.startReplaceGroup(-478404457)
        var startDragStart = composerImpl.rememberedValue()
        // Only the Empty check guards this slot, so this drag-start object is built once with
        // firstState and then kept on later passes.
        if (startDragStart === empty) {
            startDragStart = DragStartHandler(firstState, null, 0)
            composerImpl.updateRememberedValue(startDragStart)
        }
        val startOnDragStart = startDragStart as Function3<Any?, Any?, Any?, Any?>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(-478402082)
        val selectionCallback = onSelectionChanged
        val startSelectionChanged = composerImpl.changed(selectionCallback)
        var startDragStop = composerImpl.rememberedValue()
        // This object is rebuilt only when onSelectionChanged changes. It receives firstState
        // first, then secondState and thirdState, with the same trailing 0 as the start object.
        if (startSelectionChanged || startDragStop === empty) {
            startDragStop = DragStopHandler(selectionCallback, firstState, secondState, thirdState, null, 0)
            composerImpl.updateRememberedValue(startDragStop)
        }
        val startOnDragStop = startDragStop as Function3<Any?, Any?, Any?, Any?>
        composerImpl.end(false)
        // All three parts call draggable the same way: horizontal orientation, their own state,
        // start and stop objects, and 156 as the last argument.
        ComposeResources.image(
            startPainter,
            startDescription,
            Draggable.draggable(startModifier, startState, horizontal, false, null, false, startOnDragStart, startOnDragStop, false, 156),
            composer,
            0
        )

        // Weighted track box with the middle drag handle
        val trackAlignment = Alignments.boxAlignment
        val trackFill = d_2.c(modifierRoot, 1.0f)
        // The weight is checked before it is attached. The fixed 1.0 passes, and the weight with
        // fill true lets the box take the row width left after its unweighted siblings.
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        val trackModifier = trackFill.then(LayoutWeightElement(1.0f, true))
        val trackPolicy = BoxLayout.measurePolicy(trackAlignment, false)
        // The box node repeats the row's node sequence, reusing the same factory and setters.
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
        // Theme colours are read inside a replace group. The bar uses handleColor at alpha 0.5 on
        // a rectangle, so it is a faint form of the handle placed after it in the box.
        val colorsLocal = AppTheme.localColors
        val trackColors = composerImpl.consume(colorsLocal) as AppColors
        composerImpl.end(false)
        val trackColor = ColorUtils.withAlpha(0.5f, trackColors.handleColor)
        val rectangle = BasicShapes.rectangle
        EmptyBox.place(composer, androidx.compose.foundation.a_2.c(parentSize, trackColor, rectangle))
        // handleOffset appears twice in the handle's modifier chain, and the result is clipped to
        // RoundShapes.round before the full handleColor background is applied.
        val handleOffset = 4f
        val handleModifier = ClipModifiers.clip(
            d_2.q(
                androidx.compose.foundation.layout.a_2.q(modifierRoot, 0.0f, handleOffset, 0.0f, 0.0f, 13),
                16f,
                handleOffset
            ),
            RoundShapes.round
        )
        // This reuses the group key from the bar's colour read, so the two colour reads sit under
        // identical keys.
        composerImpl.startReplaceGroup(-2079281647)
        val handleColors = composerImpl.consume(colorsLocal) as AppColors
        composerImpl.end(false)
        val handleBackground = androidx.compose.foundation.a_2.c(handleModifier, handleColors.handleColor, rectangle)
        composerImpl.startReplaceGroup(-1766408515)
        // The middle delta object follows the start one but captures onThirdClick and passes 2 as
        // the trailing value.
        val middleChanged = composerImpl.changed(density) or composerImpl.changed(timeBoxLayout)
        val thirdCallback = onThirdClick
        val middleDeltaChanged = middleChanged or composerImpl.changed(thirdCallback)
        var middleDelta = composerImpl.rememberedValue()
        if (middleDeltaChanged || middleDelta === empty) {
            middleDelta = DragDeltaHandler(density, thirdCallback, timeBoxLayout, 2)
            composerImpl.updateRememberedValue(middleDelta)
        }
        val middleOnDelta = middleDelta as (Any?) -> Unit
        composerImpl.end(false)
        val middleState = Draggable.rememberState(middleOnDelta, composer)
        composerImpl.startReplaceGroup(-1766399052)
        var middleDragStart = composerImpl.rememberedValue()
        if (middleDragStart === empty) {
            // This is built once with secondState and trailing 1, as only the Empty check guards
            // it.
            middleDragStart = DragStartHandler(secondState, null, 1)
            composerImpl.updateRememberedValue(middleDragStart)
        }
        val middleOnDragStart = middleDragStart as Function3<Any?, Any?, Any?, Any?>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(-1766396591)
        val middleSelectionChanged = composerImpl.changed(selectionCallback)
        var middleDragStop = composerImpl.rememberedValue()
        if (middleSelectionChanged || middleDragStop === empty) {
            // secondState goes first here, followed by firstState and thirdState.
            middleDragStop = DragStopHandler(selectionCallback, secondState, firstState, thirdState, null, 1)
            composerImpl.updateRememberedValue(middleDragStop)
        }
        val middleOnDragStop = middleDragStop as Function3<Any?, Any?, Any?, Any?>
        composerImpl.end(false)
        EmptyBox.place(
            composer,
            Draggable.draggable(handleBackground, middleState, horizontal, false, null, false, middleOnDragStart, middleOnDragStop, false, 156)
        )
        // end(true) closes the box node. Without it, the end image below would become a child of
        // the box instead of a sibling inside the row.
        composerImpl.end(true)

        // End handle
        val endPainter = ComposeHelpers.painter(2131231083, composer, 0)
        val endDescription = ComposeResources.string(composer, 2131886514)
        val endModifier = d_2.t(d_2.c(modifierRoot, 1.0f), edgeSize)
        composerImpl.startReplaceGroup(-478327734)
        val endChanged = composerImpl.changed(density) or composerImpl.changed(timeBoxLayout)
        val secondCallback = onSecondClick
        val endDeltaChanged = endChanged or composerImpl.changed(secondCallback)
        var endDelta = composerImpl.rememberedValue()
        if (endDeltaChanged || endDelta === empty) {
            endDelta = DragDeltaHandler(density, secondCallback, timeBoxLayout, 3)
            composerImpl.updateRememberedValue(endDelta)
        }
        val endOnDelta = endDelta as (Any?) -> Unit
        composerImpl.end(false)
        val endState = Draggable.rememberState(endOnDelta, composer)
        composerImpl.startReplaceGroup(-478319015)
        var endDragStart = composerImpl.rememberedValue()
        if (endDragStart === empty) {
            endDragStart = DragStartHandler(thirdState, null, 2)
            composerImpl.updateRememberedValue(endDragStart)
        }
        val endOnDragStart = endDragStart as Function3<Any?, Any?, Any?, Any?>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(-478316578)
        val endSelectionChanged = composerImpl.changed(selectionCallback)
        var endDragStop = composerImpl.rememberedValue()
        if (endSelectionChanged || endDragStop === empty) {
            // thirdState goes first, followed by firstState and secondState.
            endDragStop = DragStopHandler(selectionCallback, thirdState, firstState, secondState, null, 2)
            composerImpl.updateRememberedValue(endDragStop)
        }
        val endOnDragStop = endDragStop as Function3<Any?, Any?, Any?, Any?>
        composerImpl.end(false)
        ComposeResources.image(
            endPainter,
            endDescription,
            Draggable.draggable(endModifier, endState, horizontal, false, null, false, endOnDragStart, endOnDragStop, false, 156),
            composer,
            0
        )
        // This closes the row node, which was the first node opened and so must be the last one
        // closed.
        composerImpl.end(true)
    }
}
