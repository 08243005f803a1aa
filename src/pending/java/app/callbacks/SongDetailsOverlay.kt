/*
 * One Action3 type serves two Compose bodies, and variant chooses between them. The fields first,
 * second and third hold different things in each variant: three click actions for the menu, or the
 * UI state, view model and label for the column. invoke receives the padding (used only by variant
 * 1), the composer and a bit mask of changed inputs. The menu body caches its click handlers in
 * remembered slots. The column body emits one layout node and four animated-visibility blocks that
 * follow the current screen in the UI state.
 */
package app.callbacks

import actions.PairedAction
import app.songdetails.ProfileScreenState2
import app.songdetails.SongDetailsPanelContent
import base.UnitValue
import com.calvazo.android.ui.screens.songdetails.SongDetailsMainContent
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import compose.ComposeContext
import compose.ComposeContextImpl
import compose.MutableObservableValue
import compose.NodeUpdater
import compose.ObservableValue
import compose.SlotMarkers
import functions.Action
import functions.Action3
import helpers.ComposeHelpers
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnLayout
import layout.InnerPadding
import menu.MenuItems
import node.NodeOps
import ui.Alignments
import ui.ModifierMaterializer

/**
 * Composable content of the song details screen: variant 0 draws the items of the options dropdown menu,
 * variant 1 draws the column holding the main, lyrics, song art and more-options panels.
 */
class SongDetailsOverlay private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?,
) : Action3 {

    /**
     * Variant 1 stores the state in first, the view model in second and the label in third.
     */
    constructor(state: MutableObservableValue, viewModel: SongDetailsViewModel, flag: Boolean, label: String) :
        this(1, state, viewModel, flag, label)

    /**
     * Variant 0 stores onFirst in first, onSecond in second and onThird in third.
     */
    constructor(flag: Boolean, onFirst: Action, onSecond: Action, onThird: Action) :
        this(0, onFirst, onSecond, flag, onThird)

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = arg2 as ComposeContext
                val changed = (arg3 as Number).toInt()
                // Skips only when bit 0x10 is set and bit 0x1 is clear. For example, changed 16
                // gives 16 and may skip, while changed 17 gives 17 and redraws.
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).canSkip()) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposeContextImpl
                    // This outer group is closed at the end call after the if block, so the
                    // optional first item stays inside it whether or not it is shown.
                    impl.startReplaceGroup(-449371137)
                    val empty = SlotMarkers.EMPTY
                    // The first menu item is only shown when the flag is set.
                    if (flag) {
                        val firstText = OverlayMenuContent.firstText
                        impl.startReplaceGroup(-449343200)
                        val onFirst = first as Action
                        val firstChanged = impl.changed(onFirst)
                        var remembered = impl.rememberedValue()
                        // The adapter is rebuilt only when onFirst differs from the last
                        // composition or the slot is still empty; otherwise the same handler
                        // instance is reused.
                        if (firstChanged || remembered === empty) {
                            remembered = ActionAdapter(onFirst, 1)
                            impl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Action
                        // Closes the inner group before the item is emitted, so the remembered
                        // slot belongs to that group alone.
                        impl.end(false)
                        MenuItems.item(
                            firstText, onClick, null, OverlayMenuContent.firstContent, false, null, null,
                            impl, 3078, 500,
                        )
                    }
                    impl.end(false)
                    val secondText = OverlayMenuContent.secondText
                    impl.startReplaceGroup(-449315365)
                    val onSecond = second as Action
                    val secondChanged = impl.changed(onSecond)
                    val onThird = third as Action
                    // The non-short-circuit or means both changed calls run every time, so the
                    // number of slot checks never depends on the first result.
                    val anyChanged = secondChanged or impl.changed(onThird)
                    var remembered = impl.rememberedValue()
                    if (anyChanged || remembered === empty) {
                        // One remembered handler combines onSecond and onThird and is rebuilt when
                        // either of them changes.
                        remembered = PairedAction(22, onSecond, onThird)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    impl.end(false)
                    MenuItems.item(
                        secondText, onClick, null, OverlayMenuContent.secondContent, false, null, null,
                        impl, 3078, 500,
                    )
                }
                return UnitValue.INSTANCE
            }

            else -> {
                val padding = arg1 as InnerPadding
                val composer = arg2 as ComposeContext
                val changed = (arg3 as Number).toInt()
                var dirty = changed
                // When neither bit 2 nor bit 4 is given, dirty gains 4 if the padding changed and
                // 2 if it did not.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposeContextImpl).changed(padding)) 4 else 2)
                }
                // With changed 16 and unchanged padding, dirty is 18 and the body may skip. With
                // changed padding, dirty is 20, which masks to 16, so the column redraws.
                if ((dirty and 0x13) == 18 && (composer as ComposeContextImpl).canSkip()) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    // The column's modifier is derived from the incoming padding.
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.c,
                        padding,
                    )
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val impl = composer as ComposeContextImpl
                    // Key hash, local values and the materialized modifier are all captured before
                    // the node starts, then written into it below.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.nodeFactory
                    impl.startReusableNode()
                    // A new node is created from the factory only while inserting; otherwise the
                    // existing node at this position is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, composer, measurePolicy)
                    NodeUpdater.set(NodeOps.setLocals, composer, locals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current hash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeOps.setModifier, composer, materialized)
                    // These casts rely on the variant 1 constructor having stored the state in
                    // first and the view model in second.
                    val state: ObservableValue = first as MutableObservableValue
                    val viewModel = second as SongDetailsViewModel
                    val enabled = flag
                    // Each block shows only while screen equals its own value. Only the main panel
                    // also gets the label, passed on as a String.
                    ComposeHelpers.animatedVisibility(
                        (state.value as SongDetailsUiState).screen == ProfileScreenState2.Main, false, true,
                        ComposableLambdas.remember(
                            -1497762501,
                            SongDetailsMainContent(viewModel, enabled, third as String),
                            composer,
                        ),
                        composer, 27696, 4,
                    )
                    // Lyrics, song art and more options share SongDetailsPanelContent and are told
                    // apart by the indices 0, 1 and 2.
                    ComposeHelpers.animatedVisibility(
                        (state.value as SongDetailsUiState).screen == ProfileScreenState2.Lyrics, false, false,
                        ComposableLambdas.remember(-1249870542, SongDetailsPanelContent(viewModel, enabled, 0), composer),
                        composer, 24576, 14,
                    )
                    ComposeHelpers.animatedVisibility(
                        (state.value as SongDetailsUiState).screen == ProfileScreenState2.SongArt, false, false,
                        ComposableLambdas.remember(-1191888269, SongDetailsPanelContent(viewModel, enabled, 1), composer),
                        composer, 24576, 14,
                    )
                    ComposeHelpers.animatedVisibility(
                        (state.value as SongDetailsUiState).screen == ProfileScreenState2.MoreOptions, false, false,
                        ComposableLambdas.remember(-1133905996, SongDetailsPanelContent(viewModel, enabled, 2), composer),
                        composer, 24576, 14,
                    )
                    // Closes the reusable node started before the layout was built.
                    impl.end(true)
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
