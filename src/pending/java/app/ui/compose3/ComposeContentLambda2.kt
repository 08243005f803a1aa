/*
 * Dispatches one two-argument function to one of fifteen behaviours chosen by kind: values 0 to
 * 13, plus a fallback for any other value. The two captured values are cast to whatever type the
 * chosen branch needs. Most branches are composable bodies: they take a Composer and changed
 * flags, skip when allowed, and otherwise either emit a layout node through the composer's node
 * sequence or forward to another content lambda. Branch 1 instead runs a node coordinator's layer
 * draw, branch 11 routes a paging viewport hint, and branch 13 reports semantics node changes.
 * Callers must pass arguments and captures of the types each branch casts to, or the cast throws
 * ClassCastException.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import capture.NodeChangeTracker
import changelist.DeactivateCurrentGroupOperation
import checks.Preconditions
import common.CommonLambdas
import draw.AlphaModifiers
import effects.StateLayerBlock
import graphics.DrawCanvas
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import layer.GraphicsLayer
import layout.Arrangements
import layout.BoxLayout
import layout.Insets
import layout.InsetsPaddings
import layout.PaddingValues
import layout.RowLayout
import layout.RowScopeImpl
import material.BarDimensions
import material.ButtonDimensions
import material.ContainerSizes
import material.ContentScope
import material.ContentSpacing
import material.RowContentScope
import material.ShapeTokens
import material.TabColors
import material.TextStyles
import material.TypographySet
import node.DrawBlock
import node.LayoutNodes
import node.NodeCoordinator
import node.NodeUpdaters
import paging.HintReceiver
import paging.LoadType
import paging.ViewportHint
import platform.AndroidComposeView
import platform.SemanticsIdHolder
import popup.PopupLambdas
import popup.PopupMeasurePolicy
import popup.PositionCallback
import popup.PositionTracker
import runtime.ColorState
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.ComposerSupport
import runtime.ComposerUtils
import runtime.MutableState
import semantics.SemanticsModifiers
import semantics.SemanticsNode
import semantics.TextSemanticsBlock
import text.Strings
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import widgets.ContentWrappers

/**
 * Both captures are stored untyped, so the same pair means different things for each kind.
 * Extending Lambda with arity 2 lets an instance stand wherever a two-argument Kotlin function is
 * expected.
 */
class ComposeContentLambda2(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores first as firstCapture and content as secondCapture under the given kind. The flags
     * argument is not kept.
     */
    constructor(first: Any?, content: ComposableLambda, flags: Int, kind: Int) : this(kind, first, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val tabRowDefaultsKt = RowScopeImpl.instance
        val primary = 0.0f
        val opaque = 1.0f
        // This is the sentinel that rememberedValue returns for an empty slot. Comparing it with
        // === tells a first composition from a recomposition.
        val PHI = ComposerCompanion.empty
        // Every built modifier chain starts from this base Modifier.
        val num = ModifierCompanion.instance
        val any = Unit
        val e1 = this.firstCapture
        val e2 = this.secondCapture
        when (kind) {
            // Reusable content host: runs the content while active, otherwise deactivates the group
            0 -> {
                val composer = arg1 as Composer
                val changedFlags = (arg2 as Number).toInt()
                // This is true unless the low two bits equal 2. For example, flags 2 or 6 give
                // false, and flags 0 or 1 give true. shouldExecute receives it together with bit
                // 0.
                val changed = (changedFlags and 3) != 2
                val d = composer as ComposerImpl
                if (d.shouldExecute(changedFlags and 1, changed)) {
                    // The active flag goes to startReusableGroup and is then checked with changed.
                    // changed records the flag and reports whether it differs from the previous
                    // composition.
                    val value = (e1 as ActiveContentHolder).active.value as Boolean
                    d.startReusableGroup(value)
                    val activeChanged = d.changed(value)
                    if (value) {
                        (e2 as Function2<Any?, Any?, Any?>).invoke(d, 0)
                    } else {
                        // Deactivating is only allowed while this group has emitted no nodes.
                        // Otherwise a compose runtime error is raised.
                        if (d.groupNodeCount != 0) {
                            ComposerSupport.composeRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // While inserting there is no existing group content to deactivate, so
                        // nothing is recorded.
                        if (!d.inserting) {
                            if (!activeChanged) {
                                // The flag was already false last time, so the group is already
                                // deactivated and the reader just moves past it.
                                d.skipReaderToGroupEnd()
                            } else {
                                // The flag has just turned false. The group's start and end are
                                // captured before the reader moves past them.
                                val reader = d.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = d.changeListWriter
                                // Pending operations are flushed first, so the deactivate
                                // operation lands after them in the change list.
                                writer.pushPendingOperations(false)
                                val changeList = writer.changeList
                                changeList.operations.push(DeactivateCurrentGroupOperation.instance)
                                // Invalidations inside start..end are dropped, so nothing inside
                                // the deactivated group is scheduled to recompose.
                                ComposerSupport.removeInvalidationsInRange(d.invalidations, start, end)
                                d.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Leaving the group that started reuse ends reuse mode, and -1 marks that no
                    // group is reusing.
                    if (d.reusing && d.reader.parent == d.reusingGroup) {
                        d.reusingGroup = -1
                        d.reusing = false
                    }
                    d.end(false)
                } else {
                    // The body need not run, so the whole group is kept as it is.
                    d.skipToGroupEnd()
                }
                return any
            }
            // Layer draw block of a node coordinator
            1 -> {
                val renderContext = arg1 as DrawCanvas
                val density = arg2 as GraphicsLayer
                val coordinator = e1 as NodeCoordinator
                // The draw only happens for a placed layout node. The flag below records whether
                // this pass drew anything.
                if (coordinator.layoutNode.isPlaced()) {
                    // The canvas and parent layer are stored on the coordinator before the draw
                    // block runs. The block then runs under the owner's snapshot observer, which
                    // records its state reads with the coordinator as scope and
                    // onCommitAffectingLayer as the change handler.
                    coordinator.drawBlockCanvas = renderContext
                    coordinator.drawBlockParentLayer = density
                    (LayoutNodes.requireOwner(coordinator.layoutNode) as AndroidComposeView).snapshotObserver
                        .observeReads(coordinator, NodeCoordinator.onCommitAffectingLayer, e2 as DrawBlock)
                    coordinator.lastLayerDrawingWasSkipped = false
                } else {
                    coordinator.lastLayerDrawingWasSkipped = true
                }
                return any
            }
            2 -> {
                val composer: Composer = (arg1 as Composer)
                // The flags passed on are derived from updateChangedFlags(1). arg2 is never read
                // here.
                val l = ComposerUtils.updateChangedFlags(1)
                // The view and the content are handed on, so the content runs with the view's
                // Android composition locals provided.
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(
                    e1 as AndroidComposeView,
                    e2 as ComposableLambda,
                    composer,
                    l
                )
                return any
            }
            3 -> {
                val composer: Composer = (arg1 as Composer)
                val changedFlags = (arg2 as Number).toInt()
                // This skip rule is shared by the composable branches. When the low two bits of
                // the flags equal 2 and the composer is skipping, the group is skipped. Flags
                // whose low two bits differ from 2, such as 0 or 1, always run the body.
                if ((changedFlags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return any
                }
                // The label is read from a string resource through the composer.
                val label = Strings.getString(composer, 2131886697)
                val baseModifier = e1 as Modifier
                val minWidth = ContainerSizes.minWidth
                val maxWidth = ContainerSizes.maxWidth
                val modifier = androidx.compose.foundation.layout.d_2.s(baseModifier, minWidth, 0.0f, maxWidth, 10)
                val composerImpl = composer as ComposerImpl
                // The semantics block is rebuilt only when the label differs from the previous
                // composition or the slot is still empty. An unchanged label keeps the same block
                // instance.
                val zMutableAccessed = composerImpl.changed(label)
                var semanticsBlock: Any? = composerImpl.rememberedValue()
                if (zMutableAccessed || semanticsBlock === PHI) {
                    semanticsBlock = TextSemanticsBlock(label, 1)
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                val semanticsModifier = modifier.then(
                    SemanticsModifiers.semantics(num, false, semanticsBlock as Function1<Any?, Any?>)
                )
                val alignment = Alignments.topStart
                val measurePolicy = BoxLayout.boxMeasurePolicy(alignment, true)
                // The key hash and the composition local map are read before the node starts, so
                // both describe this position in the composition.
                val integer = composerImpl.compoundKeyHash.hashCode()
                val outerCoroutineContext = composerImpl.currentCompositionLocalMap()
                // Materializing resolves composed modifier elements against this composer before
                // the modifier is set on the node.
                val continuationA = ComposedModifiers.materialize(composerImpl, semanticsModifier)
                val companion = NodeUpdaters.factory
                // Nodes are emitted in this order. First a reusable node is started. It is created
                // when inserting and the existing one is used otherwise. Then the measure policy,
                // composition locals, key hash and modifier are applied, the children run, and
                // end(true) closes the node group. The setters need the current node, so they must
                // stay between create/use and end.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(companion)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.set(NodeUpdaters.setMeasurePolicy, composerImpl, measurePolicy)
                ComposerUtils.set(NodeUpdaters.setCompositionLocalMap, composerImpl, outerCoroutineContext)
                val companion_ = NodeUpdaters.setCompositeKeyHash
                // The key hash call runs when inserting or when the remembered slot holds a
                // different hash. An unchanged hash on recomposition skips it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != integer) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(integer, composerImpl, integer, companion_)
                }
                ComposerUtils.set(NodeUpdaters.setModifier, composerImpl, continuationA)
                val content = e2 as ComposableLambda
                // The children are emitted inside this node, before end closes it.
                content.invoke(composerImpl, 0)
                composerImpl.end(true)
                return any
            }
            4 -> {
                val composer: Composer = (arg1 as Composer)
                val changedFlags = (arg2 as Number).toInt()
                if ((changedFlags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return any
                }
                // The minimum width and height come from ButtonDimensions, and the captured
                // PaddingValues are applied to the result.
                val minWidth = ButtonDimensions.minWidth
                val minHeight = ButtonDimensions.minHeight
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.a(num, minWidth, minHeight),
                    e1 as PaddingValues
                )
                val arrangement = Arrangements.center
                val verticalAlignment = Alignments.centerVertically
                // The row arranges its children with Arrangements.center and aligns them with
                // Alignments.centerVertically.
                val rowMeasurePolicy_ = RowLayout.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                val integer = ComposerUtils.currentCompositeKeyHash(composer)
                val composerImpl = composer as ComposerImpl
                val outerCoroutineContext = composerImpl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materialize(composer, paddedModifier)
                val companion = NodeUpdaters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(companion)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.set(NodeUpdaters.setMeasurePolicy, composer, rowMeasurePolicy_)
                ComposerUtils.set(NodeUpdaters.setCompositionLocalMap, composer, outerCoroutineContext)
                val companion_ = NodeUpdaters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != integer) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(integer, composerImpl, integer, companion_)
                }
                ComposerUtils.set(NodeUpdaters.setModifier, composer, modifier)
                val content = e2 as Function3<Any?, Any?, Any?, Any?>
                // The content is called as a row-scope lambda with RowScopeImpl.instance as
                // receiver and flags 6.
                content.invoke(tabRowDefaultsKt, composer, 6)
                composerImpl.end(true)
                return any
            }
            5 -> {
                val composer = arg1 as Composer
                val integerI = (arg2 as Number).toInt()
                if ((integerI and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return any
                }
                // The children see the typography's label style as the provided text style.
                TextStyles.provideTextStyle(
                    (e1 as TypographySet).labelStyle,
                    e2 as Function2<Any?, Any?, Any?>,
                    composer,
                    0
                )
                return any
            }
            6 -> {
                val composer = arg1 as Composer
                val changedFlags = (arg2 as Number).toInt()
                if ((changedFlags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return any
                }
                // The weight is fixed at 1.0. That value passes the positive check and the clamp
                // to Float.MAX_VALUE unchanged.
                val fl = 1.0f
                if (!(fl > primary)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // true is passed as the fill argument of the weight element.
                val layoutWeightElement = LayoutWeightElement(
                    if (fl > Float.MAX_VALUE) Float.MAX_VALUE else fl,
                    true
                )
                val startPadding = ContentSpacing.start
                // The first value passed after the weight element is ContentSpacing.start when
                // firstCapture is non-null, and 0 otherwise. For example, a null capture gives 0.
                val modifier = androidx.compose.foundation.layout.a_2.q(
                    layoutWeightElement,
                    if (e1 != null) startPadding else 0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    10
                )
                val horizontalAlignment = Alignments.topStart
                val boxMeasurePolicy = BoxLayout.boxMeasurePolicy(horizontalAlignment, false)
                val integerR = ComposerUtils.currentCompositeKeyHash(composer)
                val composerImpl = composer as ComposerImpl
                val outerCoroutineContext = composerImpl.currentCompositionLocalMap()
                val modifier1 = ComposedModifiers.materialize(composer, modifier)
                val companion = NodeUpdaters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(companion)
                } else {
                    composerImpl.useNode()
                }
                val companion1 = NodeUpdaters.setMeasurePolicy
                ComposerUtils.set(companion1, composer, boxMeasurePolicy)
                val companion2 = NodeUpdaters.setCompositionLocalMap
                ComposerUtils.set(companion2, composer, outerCoroutineContext)
                val companion3 = NodeUpdaters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != integerR) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(integerR, composerImpl, integerR, companion3)
                }
                val companion4 = NodeUpdaters.setModifier
                ComposerUtils.set(companion4, composer, modifier1)
                // The content runs as the single child of the weighted box.
                val content = e2 as ComposableLambda
                content.invoke(composer, 0)
                composerImpl.end(true)
                return any
            }
            7 -> {
                val composer = arg1 as Composer
                val changedFlags = (arg2 as Number).toInt()
                if ((changedFlags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return any
                }
                val modifierF =
                    androidx.compose.foundation.layout.d_2.f(num, 1.0f)
                var modifier = InsetsPaddings.padding(modifierF, e1 as Insets)
                modifier = androidx.compose.foundation.layout.d_2.b(modifier, 0.0f, BarDimensions.height, 1)
                modifier = SemanticsModifiers.semantics(modifier, false, CommonLambdas(12))
                val horizontalAlignment = Alignments.centerVertically
                // The items are spaced by BarDimensions.itemSpacing and centred vertically.
                val columnMeasurePolicy_ = RowLayout.rowMeasurePolicy(
                    Arrangements.spacedBy(BarDimensions.itemSpacing),
                    horizontalAlignment,
                    composer,
                    54
                )
                val integerR = ComposerUtils.currentCompositeKeyHash(composer)
                val composerImpl = composer as ComposerImpl
                val outerCoroutineContext = composerImpl.currentCompositionLocalMap()
                val modifier1 = ComposedModifiers.materialize(composer, modifier)
                val companion = NodeUpdaters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(companion)
                } else {
                    composerImpl.useNode()
                }
                val companion1 = NodeUpdaters.setMeasurePolicy
                ComposerUtils.set(companion1, composer, columnMeasurePolicy_)
                val companion2 = NodeUpdaters.setCompositionLocalMap
                ComposerUtils.set(companion2, composer, outerCoroutineContext)
                val companion3 = NodeUpdaters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != integerR) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(integerR, composerImpl, integerR, companion3)
                }
                val companion4 = NodeUpdaters.setModifier
                ComposerUtils.set(companion4, composer, modifier1)
                val content = e2 as ComposableLambda
                // The content runs with RowScopeImpl.instance as receiver and flags 6.
                content.invoke(tabRowDefaultsKt, composer, 6)
                composerImpl.end(true)
                return any
            }
            // Tab indicator
            8 -> {
                val composer = arg1 as Composer
                val changedFlags = (arg2 as Number).toInt()
                if ((changedFlags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return any
                }
                // The base modifier is passed with the string "indicator".
                val modifier = androidx.compose.ui.layout.a_2.c(num, "indicator")
                val composerImpl = composer as ComposerImpl
                val state = e1 as ColorState
                // The layer block is rebuilt only when the colour state object changes or the slot
                // is empty. Recompositions with the same state reuse it.
                val stateChanged = composerImpl.changed(state)
                var layerBlock = composerImpl.rememberedValue()
                if (stateChanged || layerBlock === PHI) {
                    layerBlock = StateLayerBlock(state, 21)
                    composerImpl.updateRememberedValue(layerBlock)
                }
                val composableMetadata = androidx.compose.ui.graphics.a_2.a(
                    modifier,
                    layerBlock as Function1<Any?, Any?>
                )
                // The colour comes from the captured TabColors' indicatorColor, and ShapeTokens
                // token 5 is passed along with it.
                val contentColor = (e2 as TabColors).indicatorColor
                val elevationOverlay = ShapeTokens.fromToken(composerImpl, 5)
                val color = androidx.compose.foundation.a_2.c(
                    composableMetadata,
                    contentColor,
                    elevationOverlay
                )
                // A box is emitted with the finished modifier.
                BoxLayout.box(color, composerImpl, 0)
                return any
            }
            9 -> {
                val composer = arg1 as Composer
                val changedFlags = (arg2 as Number).toInt()
                if ((changedFlags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return any
                }
                // secondCapture must be non-null. A null scope throws NullPointerException before
                // firstCapture's content runs.
                val scope = (e2 as ContentScope?)!!
                (e1 as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
                return any
            }
            10 -> {
                val composer = arg1 as Composer
                val changedFlags = (arg2 as Number).toInt()
                if ((changedFlags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return any
                }
                val content = e1 as ComposableLambda
                // The captured RowContentScope is the receiver and 6 is passed as the flags.
                content.invoke(e2 as RowContentScope, composer, 6)
                return any
            }
            // Stores the hint on the receiver matching the load direction
            11 -> {
                // arg1 takes the prepend side and arg2 the append side. Any load type other than
                // PREPEND goes to the append receiver.
                val prependHint = arg1 as HintReceiver
                val appendHint = arg2 as HintReceiver
                val loadType = e1 as LoadType
                val hint = e2 as ViewportHint?
                if (loadType === LoadType.PREPEND) {
                    prependHint.hint = hint
                    // A null hint clears the stored hint but leaves the receiver's state
                    // untouched. A non-null hint is both stored and fed to state.update.
                    if (hint != null) {
                        prependHint.state.update(hint)
                    }
                } else {
                    appendHint.hint = hint
                    if (hint != null) {
                        appendHint.state.update(hint)
                    }
                }
                return any
            }
            12 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // The wrapper's flags come from updateChangedFlags(49), not from arg2, which is
                // only cast.
                val w = ComposerUtils.updateChangedFlags(49)
                val content = e2 as ComposableLambda
                // firstCapture must be the Modifier companion instance.
                ContentWrappers.wrap(
                    e1 as ModifierCompanion,
                    content,
                    composer,
                    w
                )
                return any
            }
            // Reports a changed semantics node unless its id is already known
            13 -> {
                val index = (arg1 as Number).toInt()
                val node = arg2 as SemanticsNode
                // The node id is checked against the holder's ids. A node that is not listed gets
                // onNodeChanged with the given index, then Unit is posted to updates.
                if (!(e1 as SemanticsIdHolder).ids.contains(node.id)) {
                    val tracker = e2 as NodeChangeTracker
                    tracker.onNodeChanged(index, node)
                    tracker.updates.post(any)
                }
                return any
            }
            else -> {
                val composer = (arg1 as Composer)
                val integerI = (arg2 as Number).toInt()
                val sum = ((integerI and 3) != 2)
                val d = composer as ComposerImpl
                if (d.shouldExecute(integerI and 1, sum)) {
                    // The remembered slots are read in a fixed order: semantics block, position
                    // callback, measure policy, then the key hash check. The slot table pairs them
                    // by position, so reordering these reads or making one conditional would pair
                    // values with the wrong slots.
                    var semanticsBlock = d.rememberedValue()
                    if (semanticsBlock === PHI) {
                        // The semantics block is stored once and never rebuilt.
                        semanticsBlock = PopupLambdas.semanticsBlock
                        d.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsModifier = SemanticsModifiers.semantics(num, false, semanticsBlock as Function1<Any?, Any?>)
                    val tracker = e1 as PositionTracker
                    // changedInstance compares by identity, so a different tracker object rebuilds
                    // the callback even if it is equal to the old one.
                    val sum2 = d.changedInstance(tracker)
                    var positionCallback = d.rememberedValue()
                    if (sum2 || positionCallback === PHI) {
                        positionCallback = PositionCallback(tracker, 1)
                        d.updateRememberedValue(positionCallback)
                    }
                    // Hidden until the position can be calculated
                    val positionedModifier = AlphaModifiers.alpha(
                        androidx.compose.ui.layout.a_2.e(semanticsModifier, positionCallback as Function1<Any?, Any?>),
                        if (tracker.canCalculatePosition) opaque else primary
                    )
                    // The content is read from the MutableState during composition, so replacing
                    // that state's value recomposes this scope with the new content.
                    val content = (e2 as MutableState).value as Function2<Any?, Any?, Any?>
                    var measurePolicy = d.rememberedValue()
                    if (measurePolicy === PHI) {
                        // A single shared measure policy instance is stored once and reused.
                        measurePolicy = PopupMeasurePolicy.instance
                        d.updateRememberedValue(measurePolicy)
                    }
                    val policy = measurePolicy as MeasurePolicy
                    val logger2 = d.compoundKeyHash.hashCode()
                    val bCurrentComposer_ = d.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(d, positionedModifier)
                    val companion = NodeUpdaters.factory
                    d.startReusableNode()
                    if (d.inserting) {
                        d.createNode(companion)
                    } else {
                        d.useNode()
                    }
                    ComposerUtils.set(NodeUpdaters.setMeasurePolicy, d, policy)
                    ComposerUtils.set(NodeUpdaters.setCompositionLocalMap, d, bCurrentComposer_)
                    val companion2 = NodeUpdaters.setCompositeKeyHash
                    // The key hash check here follows the same rule as in the other node branches.
                    if (d.inserting || d.rememberedValue() != logger2) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(logger2, d, logger2, companion2)
                    }
                    ComposerUtils.set(NodeUpdaters.setModifier, d, materialized)
                    // The content is emitted as the child of this node, which is measured by the
                    // stored policy.
                    content.invoke(d, 0)
                    d.end(true)
                } else {
                    // The body need not run, so the previous output of the group is kept.
                    d.skipToGroupEnd()
                }
                return any
            }
        }
    }
}
