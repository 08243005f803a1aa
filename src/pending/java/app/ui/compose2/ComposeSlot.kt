/*
 * Packs sixteen composable bodies into one Function3 value. invoke reads kind to pick a body, and
 * that body casts the untyped state, callback and payload fields to the types it needs, so each
 * kind must be built with matching field types or a ClassCastException follows. Most bodies first
 * read the changed flags to decide whether they may skip. They then emit layout nodes through the
 * composer and cache click actions, focus targets and text states with
 * rememberedValue/updateRememberedValue inside replace groups, rebuilding a cached value only when
 * its inputs report a change. The bodies cover a hooks feed, text field decorations, bottom sheets
 * with text input or a grid, toolbar actions, lists, dropdowns, a profile header, an edit form, a
 * labeled menu item and a search field.
 */
package app.ui.compose2

import actions.EntryAction
import actions.PaddingFactory
import activity.ResultLauncher
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.Animations
import com.google.android.gms.internal.measurement.A1_2
import com.calvazo.android.ui.screens.explore.ExploreScreenMVIState
import com.calvazo.android.ui.screens.following_clips.FollowingClipsState
import com.calvazo.android.ui.screens.home.profile.ProfileHeaderViews
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedActions
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViews
import contextmenu.MenuItems
import contextmenu.MenuScope
import designsystem.DesignColors
import designsystem.DesignLocals
import designsystem.DesignTypography
import durations.DurationValue
import feedparts.CallbackAction
import feedparts.ClipListContent
import feedparts.FeedSingletons
import focus.FocusController
import focus.FocusTarget
import graphics.Colors
import graphics.Shapes
import grid.GridCellSpec
import gridlayout.LazyGrids
import icons.IconButtons
import input.TextInputValue
import inputsheet.DoneKeyboardAction
import inputsheet.InputSheetFocusEffect
import inputsheet.InputSheetSingletons
import inputsheet.SubmitAction
import itemlists.ItemList
import lambdas.ComposableLambdas
import launchers.LaunchAction
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.ContentPadding
import layout.InsetPadding
import layout.RowContentScope
import layout.RowPolicies
import layout.Spacers
import layout.WindowInsetsAccess
import layoutchecks.LayoutChecks
import lists.Lists
import loading.LoadingViews
import material.ButtonStyles
import material.Controls
import material.FieldDefaults
import material.IconViews
import material.Menus
import material.TextFields
import material.Texts
import material.TopBarDefaults
import material.TopBars
import menus.MenuEntryText
import namesheet.NameSheetFocusEffect
import namesheet.NameSheetSingletons
import node.NodeSetters
import options.ModelOption
import optionviews.OptionRows
import pager.PagerHandle
import pickers.PickerRows
import platform.CompositionLocals
import profileactions.ProfileCallback
import profileedit.EditFields
import resources.Strings
import runtime.ComposeRuntime
import runtime.RememberSentinel
import runtime.SnapshotState
import runtime.UiComposer
import runtime.UiComposerImpl
import searchfield.SearchFieldSingletons
import shape.RoundedShapes
import sheetactions.SheetNavigationIcon
import sheetactions.StateSetter
import sheetcontent.GridContent
import sheetcontent.SheetScreens
import sheetmodels.SheetModel
import stateactions.StateAction
import text.AutoSizing
import text.BasicTexts
import text.KeyboardActionsSpec
import text.KeyboardOptionsSpec
import textchecks.TextChecks
import textmodel.TextRanges
import textmodel.TextStyleSpec
import textstyle.TextAlignment
import theme.AppTheme
import transforms.Transforms
import ui.Alignments
import ui.BaseModifier
import ui.Modifiers
import unit.ScreenDensity
import units.Units
import vectors.VectorImage

/**
 * Composable content taking a receiver, the composer and the changed flags; [kind] selects which content runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlot(
    val kind: Int,
    val state: Any?,
    val callback: Any?,
    val payload: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 14, the labeled menu item. labelProvider goes to state and is invoked to produce
     * the label string, content goes to callback and is handed on as the item's content, and
     * onClick goes to payload.
     */
    constructor(
        labelProvider: Function2<Any?, Any?, Any?>,
        content: Function3<Any?, Any?, Any?, Any?>,
        onClick: Function0<Unit>
    ) : this(14, labelProvider, content, onClick)

    // The first argument is the form state, the other two back the field editors.
    constructor(
        formState: SnapshotState<*>,
        editNameState: SnapshotState<*>,
        editHandleState: SnapshotState<*>
    ) : this(13, editNameState, editHandleState, formState)

    /**
     * Body names run one ahead of kind: kind 0 uses renderBoxSlot, kind 1 renderBoxSlot2 and so on
     * up to kind 14, which uses renderBoxSlot15. Any other value, negatives included, falls
     * through to renderSearchField. Every body returns Unit, which becomes the result of invoke.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        return when (kind) {
            0 -> renderBoxSlot(receiver, composerArg, flagsArg)
            1 -> renderBoxSlot2(receiver, composerArg, flagsArg)
            2 -> renderBoxSlot3(receiver, composerArg, flagsArg)
            3 -> renderBoxSlot4(receiver, composerArg, flagsArg)
            4 -> renderBoxSlot5(receiver, composerArg, flagsArg)
            5 -> renderBoxSlot6(receiver, composerArg, flagsArg)
            6 -> renderBoxSlot7(receiver, composerArg, flagsArg)
            7 -> renderBoxSlot8(receiver, composerArg, flagsArg)
            8 -> renderBoxSlot9(receiver, composerArg, flagsArg)
            9 -> renderBoxSlot10(receiver, composerArg, flagsArg)
            10 -> renderBoxSlot11(receiver, composerArg, flagsArg)
            11 -> renderBoxSlot12(receiver, composerArg, flagsArg)
            12 -> renderBoxSlot13(receiver, composerArg, flagsArg)
            13 -> renderBoxSlot14(receiver, composerArg, flagsArg)
            14 -> renderBoxSlot15(receiver, composerArg, flagsArg)
            else -> renderSearchField(receiver, composerArg, flagsArg)
        }
    }

    // Hooks feed once loaded and non-empty, otherwise a loading indicator.
    private fun renderBoxSlot(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // The receiver is the ContentPadding handed to this body. It is checked for change and
        // also feeds the outer modifier.
        val contentPadding = receiver as ContentPadding
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        // When bits 1–2 of changed are both 0, the caller gave no stability information for the
        // padding, so the composer is asked directly: 4 marks the padding as changed and 2 as
        // unchanged. For example, changed 16 with an equal padding becomes 16 or 2 = 18.
        val flags = if ((changed and 6) == 0) {
            changed or (if ((composer as UiComposerImpl).changed(contentPadding)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs bit 0 clear, bit 1 set and bit 4 set. With 18 from the example above and
        // a composer in skipping mode, the whole group is skipped and nothing below runs. A
        // changed padding gives 20, and 20 and 0x13 = 16, so the body renders again.
        if ((flags and 0x13) == 18) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val modifier = A1_2.C(androidx.compose.foundation.layout.d_2.c, contentPadding)
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
        val impl = composer as UiComposerImpl
        // The compound key hash is read before the node starts, so it reflects this call's
        // position. It is compared further down with the value remembered for the node.
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(composer, modifier)
        val constructor = NodeSetters.CONSTRUCTOR
        // Every layout in this file follows the same node sequence. startReusableNode comes first.
        // Then createNode runs while the composer is inserting new content, or useNode runs when
        // it walks existing content. Next come the measure policy, locals, key hash and modifier
        // setters, and a matching end(true) closes the node. Dropping or reordering any step puts
        // the composer's slots out of step with the nodes.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy)
        ComposeRuntime.set(NodeSetters.SET_LOCALS, composer, localMap)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        // The key-hash setter call runs only when the node is new or the remembered hash differs
        // from the current one, so an unchanged position costs no update.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeRuntime.set(NodeSetters.SET_MODIFIER, composer, materialized)
        // payload must be a SnapshotState holding HooksFeedUiState. Reading its value here ties
        // this body to that state, so changes to isLoading or hooks cause it to recompose.
        val hooksState = payload as SnapshotState<*>
        // The feed shows only when isLoading is false and hooks is non-empty. Loading with old
        // hooks still present and a finished load with an empty list both fall to the loading
        // indicator.
        if (!(hooksState.value as HooksFeedUiState).isLoading &&
            !(hooksState.value as HooksFeedUiState).hooks.isEmpty()
        ) {
            // Each branch gets its own replace group with its own key. Switching between feed and
            // indicator therefore replaces the group contents instead of matching slots across two
            // different shapes.
            impl.startReplaceGroup(383310778)
            val value = hooksState.value as HooksFeedUiState
            // state is cast to PagerHandle and callback to HooksFeedActions. The feed receives the
            // value just read, not the SnapshotState.
            HooksFeedViews.hooksFeed(state as PagerHandle, value, callback as HooksFeedActions, composer, 0)
            impl.end(false)
        } else {
            impl.startReplaceGroup(383256094)
            LoadingViews.loadingIndicator(null, composer, 0, 1)
            impl.end(false)
        }
        // This end(true) closes the box node started above, while the end(false) calls only close
        // replace groups.
        impl.end(true)
        return Unit
    }

    // Text field decoration: a placeholder while empty, followed by an optional formatted duration.
    private fun renderBoxSlot2(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // The receiver is the inner text field lambda. changedInstance compares it by identity, so
        // a new lambda instance counts as changed even if it behaves the same.
        val innerTextField = receiver as Function2<Any?, Any?, Any?>
        val composer = composerArg as UiComposer
        var changed = (flagsArg as Number).toInt()
        if ((changed and 6) == 0) {
            // The inference matches renderBoxSlot, but here it writes back into changed so the
            // inferred bits can be forwarded to innerTextField later.
            changed = changed or if ((composer as UiComposerImpl).changedInstance(innerTextField)) 4 else 2
        }
        if ((changed and 0x13) == 18) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val fill = androidx.compose.foundation.layout.d_2.c
        // The same 8 is passed to the inner modifier call and to RoundedShapes.rounded for the
        // surface background, so editing it changes both.
        val radius = 8f
        val modifier = androidx.compose.foundation.a_2.c(
            androidx.compose.foundation.layout.a_2.o(fill, radius, 0.0f, 2),
            AppTheme.colors(composer).surface,
            RoundedShapes.rounded(radius)
        )
        val verticalAlignment = Alignments.CENTER_VERTICALLY
        // The row spreads its children with SPACE_BETWEEN and centers them vertically. The
        // weighted text box comes first, and the optional duration text follows it at the end.
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, verticalAlignment, composer, 54)
        val impl = composer as UiComposerImpl
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(composer, modifier)
        val constructor = NodeSetters.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        ComposeRuntime.set(setMeasurePolicy, composer, rowPolicy)
        val setLocals = NodeSetters.SET_LOCALS
        ComposeRuntime.set(setLocals, composer, localMap)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        ComposeRuntime.set(setModifier, composer, materialized)
        if (!(1.0f > 0.0)) {
            LayoutChecks.invalidArgument("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true gives the inner box all the row width left over after the
        // duration text.
        val element = LayoutWeightElement(1.0f, true)
        // CENTER_START places either the placeholder or the field at the leading edge, vertically
        // centered.
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER_START, false)
        val boxKeyHash = impl.compoundKeyHash.hashCode()
        val boxLocalMap = impl.currentCompositionLocalMap()
        val boxMaterialized = Modifiers.materialize(composer, element)
        // This is a second node nested in the row. It is closed by the end(true) after the
        // placeholder/field branch, so the duration text is emitted back in the outer row.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(setMeasurePolicy, composer, boxPolicy)
        ComposeRuntime.set(setLocals, composer, boxLocalMap)
        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxKeyHash, impl, boxKeyHash, setKeyHash)
        }
        ComposeRuntime.set(setModifier, composer, boxMaterialized)
        // callback must be the current TextInputValue. While its annotated text has length 0, the
        // placeholder is shown and innerTextField is not composed at all. Once a character exists,
        // only the field is composed.
        if ((callback as TextInputValue).annotated.text.length == 0) {
            impl.startReplaceGroup(442800344)
            // payload is read as a nullable String only to choose a resource: null picks one
            // string resource and any non-null value picks the other. The payload text itself is
            // never shown.
            val placeholder = Strings.stringResource(composer, if ((payload as String?) == null) 2131886119 else 2131887036)
            val style = AppTheme.typography(composer).bodySmall
            Texts.text(
                placeholder, null, AppTheme.colors(composer).mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65530
            )
            impl.end(false)
        } else {
            impl.startReplaceGroup(443403387)
            // Only bits 1–3 (0xe) are forwarded, which is the inferred state of innerTextField
            // itself. For example, 18 and 0xe = 2.
            innerTextField.invoke(composer, changed and 0xe)
            impl.end(false)
        }
        impl.end(true)
        // A fixed-key replace group wraps the optional duration, so the slots around it line up
        // whether or not a duration is present.
        impl.startReplaceGroup(-1482514680)
        // state is a nullable DurationValue. When it is null, nothing follows the text box.
        // Otherwise its rawValue is formatted by Units.formatDuration and shown in muted bodySmall
        // text.
        val duration = state as DurationValue?
        if (duration != null) {
            val durationText = Units.formatDuration(duration.rawValue)
            val style = AppTheme.typography(composer).bodySmall
            Texts.text(
                durationText, null, AppTheme.colors(composer).mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65530
            )
        }
        // First closes the duration group, then the outer row node.
        impl.end(false)
        impl.end(true)
        return Unit
    }

    /**
     * Hands column content to SheetScreens.sheetBody, with state as the SheetModel, callback as
     * the one-argument selection handler and payload as a no-argument callback. It emits no node
     * of its own.
     */
    private fun renderBoxSlot3(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val scope = receiver as ColumnContentScope
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        // Bodies that take a scope receiver do not infer the receiver's state. They may skip only
        // when (changed and 0x11) == 16, that is with bit 4 set and the force bit 0 clear. Changed
        // 17 has the force bit set, so 17 and 0x11 = 17 and the body runs.
        if ((changed and 0x11) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val model = state as SheetModel
        val onSelect = callback as Function1<Any?, Unit>
        SheetScreens.sheetBody(0, payload as Function0<Unit>, onSelect, composer, model)
        return Unit
    }

    // Bottom sheet with a header, a prefilled text field, a checkbox row and a confirm button.
    private fun renderBoxSlot4(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val scope = receiver as ColumnContentScope
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        // EMPTY marks a slot with nothing remembered yet. Each cache below compares with ===, so
        // any stored value, null included, counts as present.
        val empty = RememberSentinel.EMPTY
        val impl = composer as UiComposerImpl
        // The FocusTarget is created once for this position and kept across recompositions. The
        // text field modifier and the launched focus effect below therefore use the same instance.
        impl.startReplaceGroup(140224084)
        var focusHolder = impl.rememberedValue()
        if (focusHolder === empty) {
            focusHolder = FocusTarget()
            impl.updateRememberedValue(focusHolder)
        }
        val focusRequester = focusHolder as FocusTarget
        impl.end(false)
        // This group converts the status bar's top inset to dp, using the density taken from
        // LOCAL_DENSITY.
        impl.startReplaceGroup(140226149)
        val densityLocal = CompositionLocals.LOCAL_DENSITY
        val density = impl.consume(densityLocal) as ScreenDensity
        val insets = WindowInsetsAccess.current(impl)
        val sameDensity = impl.consume(densityLocal) as ScreenDensity
        val topInset = density.toDp(insets.statusBars.insets().top)
        impl.end(false)
        val base = BaseModifier.INSTANCE
        // The last float passed to the outermost modifier call is Configuration.screenHeightDp
        // minus that inset. For example, an 800 dp screen with a 24 dp status bar gives 776 dp, so
        // the value leaves out the status bar area and follows rotation or inset changes.
        val sheetModifier = androidx.compose.foundation.layout.d_2.j(
            androidx.compose.foundation.layout.d_2.b(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.a_2.c(base, AppTheme.colors(impl).background, Shapes.RECTANGLE),
                    1.0f
                ),
                0.0f, 128f, 1
            ),
            0.0f,
            (impl.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp - topInset,
            1
        )
        val top = Arrangements.TOP
        val start = Alignments.START
        // The outer column stacks the header box above the content column, both aligned to the
        // start.
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(impl, sheetModifier)
        val constructor = NodeSetters.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        ComposeRuntime.set(setMeasurePolicy, impl, columnPolicy)
        val setLocals = NodeSetters.SET_LOCALS
        ComposeRuntime.set(setLocals, impl, localMap)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        ComposeRuntime.set(setModifier, impl, materialized)
        // The header box holds the title, centered in the box, and a close icon aligned to
        // CENTER_END. 64f is passed to its modifier call.
        val headerModifier = androidx.compose.foundation.layout.d_2.h(
            androidx.compose.foundation.layout.d_2.f(base, 1.0f), 64f
        )
        val headerPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
        val headerKeyHash = impl.compoundKeyHash.hashCode()
        val headerLocalMap = impl.currentCompositionLocalMap()
        val headerMaterialized = Modifiers.materialize(impl, headerModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(setMeasurePolicy, impl, headerPolicy)
        ComposeRuntime.set(setLocals, impl, headerLocalMap)
        if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(headerKeyHash, impl, headerKeyHash, setKeyHash)
        }
        ComposeRuntime.set(setModifier, impl, headerMaterialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val titleModifier = boxScope.a(base, Alignments.CENTER)
        Texts.text(
            Strings.stringResource(impl, 2131886334), titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, AppTheme.typography(impl).title, impl, 0, 0, 65532
        )
        val closeModifier = boxScope.a(base, Alignments.CENTER_END)
        // The single padding value of 16 is reused for the close icon, the content column, the
        // text field, the spacers and the grid, so changing it shifts all of them together.
        val padding = 16f
        // state must be a Function0. The close icon button invokes it.
        IconButtons.iconButton(
            androidx.compose.foundation.layout.a_2.m(closeModifier, padding), 2131230931, "Close", false,
            state as Function0<Unit>, null, false, false, null, false, false, impl, 384, 8168
        )
        // Closes the header box. Everything after this goes into the content column.
        impl.end(true)
        val contentModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.d_2.f(base, 1.0f), padding, 0.0f, 2
        )
        val contentPolicy = ColumnPolicies.columnMeasurePolicy(top, start, impl, 0)
        val contentKeyHash = impl.compoundKeyHash.hashCode()
        val contentLocalMap = impl.currentCompositionLocalMap()
        val contentMaterialized = Modifiers.materialize(impl, contentModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(setMeasurePolicy, impl, contentPolicy)
        ComposeRuntime.set(setLocals, impl, contentLocalMap)
        if (impl.inserting || impl.rememberedValue() != contentKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(contentKeyHash, impl, contentKeyHash, setKeyHash)
        }
        ComposeRuntime.set(setModifier, impl, contentMaterialized)
        impl.startReplaceGroup(-2128812674)
        // The text state is seeded from payload only the first time this slot is filled. The slot
        // has no key, so a later payload value does not reset what the user typed. The initial
        // range is the text length twice, e.g. "abc" gives range(3, 3).
        var textHolder = impl.rememberedValue()
        if (textHolder === empty) {
            val initialText = payload as String
            val length = initialText.length
            textHolder = ComposeRuntime.mutableStateOf(TextInputValue(initialText, TextRanges.range(length, length), 4))
            impl.updateRememberedValue(textHolder)
        }
        val textState = textHolder as SnapshotState<*>
        impl.end(false)
        // The focus manager comes from the composition locals. The Done action captures it, so the
        // action is rebuilt whenever a different instance arrives.
        val focusManager = impl.consume(CompositionLocals.LOCAL_FOCUS_MANAGER) as FocusController
        val fieldStyle = TextStyleSpec.copyOf(
            AppTheme.typography(impl).body, 0L, 0L, null, null, 0L, 0L, null, 16744447
        )
        val transparent = Colors.TRANSPARENT
        val fieldColors = FieldDefaults.colors(
            0L, 0L, transparent, transparent, 0L, 0L, transparent, transparent, impl, 2147477455
        )
        val fieldModifier = androidx.compose.ui.focus.a_2.a(
            androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(base, 1.0f), 180f),
                0.0f, padding, 1
            ),
            focusRequester
        )
        val value = textState.value as TextInputValue
        val keyboardOptions = KeyboardOptionsSpec(7, 117)
        impl.startReplaceGroup(-2128755233)
        val focusManagerChanged = impl.changedInstance(focusManager)
        var doneHolder = impl.rememberedValue()
        if (focusManagerChanged || doneHolder === empty) {
            doneHolder = DoneKeyboardAction(focusManager, 0)
            impl.updateRememberedValue(doneHolder)
        }
        val onDone = doneHolder as Function1<Any?, Unit>
        impl.end(false)
        val keyboardActions = KeyboardActionsSpec(onDone, null, 62)
        impl.startReplaceGroup(-2128764884)
        // The value-change setter has no keys because textState is itself remembered at this
        // position, so the two stay paired for as long as the position lives.
        var setterHolder = impl.rememberedValue()
        if (setterHolder === empty) {
            setterHolder = StateSetter(textState, 18)
            impl.updateRememberedValue(setterHolder)
        }
        val onValueChange = setterHolder as Function1<Any?, Unit>
        impl.end(false)
        // The field gets the value read from textState, and the setter writes back into the same
        // state. Each edit therefore recomposes this body with the new value and re-evaluates the
        // confirm button's enabled flag.
        TextFields.outlinedTextField(
            value, onValueChange, fieldModifier, false, fieldStyle, InputSheetSingletons.label, null, keyboardOptions,
            keyboardActions, 3, 0, null, fieldColors, impl, 12582960, 100859904, 3833688
        )
        Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.h(base, padding))
        impl.startReplaceGroup(-2128748168)
        // The checkbox state starts false and, like the text, lasts across recompositions only
        // while this position stays in the composition.
        var checkedHolder = impl.rememberedValue()
        if (checkedHolder === empty) {
            checkedHolder = ComposeRuntime.mutableStateOf(false)
            impl.updateRememberedValue(checkedHolder)
        }
        val checkedState = checkedHolder as SnapshotState<*>
        impl.end(false)
        val rowModifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.layout.d_2.f(base, 1.0f), 0.0f, 0.0f, 0.0f, 8f, 7
        )
        val verticalAlignment = Alignments.CENTER_VERTICALLY
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.CENTER, verticalAlignment, impl, 54)
        val rowKeyHash = impl.compoundKeyHash.hashCode()
        val rowLocalMap = impl.currentCompositionLocalMap()
        val rowMaterialized = Modifiers.materialize(impl, rowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(setMeasurePolicy, impl, rowPolicy)
        ComposeRuntime.set(setLocals, impl, rowLocalMap)
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        ComposeRuntime.set(setModifier, impl, rowMaterialized)
        val labelModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 0.0f, 12f, 0.0f, 11)
        val label = Strings.stringResource(impl, 2131887104)
        val labelStyle = AppTheme.typography(impl).label
        Texts.text(
            label, labelModifier, AppTheme.colors(impl).mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            labelStyle, impl, 48, 0, 65528
        )
        // The checkbox is drawn at 80% in both axes. Scaling does not change the space it takes in
        // the row.
        val checkboxModifier = Transforms.scale(base, 0.8f, 0.8f)
        val checkboxColors = Controls.checkboxColors(
            AppTheme.colors(impl).accent, AppTheme.colors(impl).outline, 0L, 0L, impl, 65532
        )
        val checked = checkedState.value as Boolean
        impl.startReplaceGroup(1162649926)
        var checkedSetterHolder = impl.rememberedValue()
        if (checkedSetterHolder === empty) {
            checkedSetterHolder = StateSetter(checkedState, 19)
            impl.updateRememberedValue(checkedSetterHolder)
        }
        val onCheckedChange = checkedSetterHolder as Function1<Any?, Unit>
        impl.end(false)
        androidx.compose.material3.a_2.a(checked, onCheckedChange, checkboxModifier, false, checkboxColors, impl, 432, 88)
        impl.end(true)
        val buttonModifier = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
        val buttonColors = ButtonStyles.colors(AppTheme.colors(impl).primary, 0L, impl, 14)
        // Confirm is enabled only when the text differs from "". A single space still enables it.
        val hasText = (textState.value as TextInputValue).annotated.text != ""
        impl.startReplaceGroup(-2128704579)
        val onConfirm = callback as Function2<Any?, Any?, Unit>
        // The confirm action is rebuilt only when onConfirm changes. textState and checkedState
        // are remembered instances that never change identity here, so they need no keys.
        // EntryAction receives the states themselves rather than their current values.
        val confirmChanged = impl.changed(onConfirm)
        var confirmHolder = impl.rememberedValue()
        if (confirmChanged || confirmHolder === empty) {
            confirmHolder = EntryAction(13, onConfirm, textState, checkedState)
            impl.updateRememberedValue(confirmHolder)
        }
        val onClick = confirmHolder as Function0<Unit>
        impl.end(false)
        Controls.button(
            onClick, buttonModifier, hasText, null, buttonColors, null, null, null, InputSheetSingletons.buttonText,
            impl, 805306416, 488
        )
        Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.h(base, padding))
        impl.startReplaceGroup(-2128693485)
        // The focus effect is remembered once and launched with Unit as its key. It therefore
        // starts when this position enters the composition and is not restarted by recomposition.
        var effectHolder = impl.rememberedValue()
        if (effectHolder === empty) {
            effectHolder = InputSheetFocusEffect(focusRequester, null)
            impl.updateRememberedValue(effectHolder)
        }
        val focusEffect = effectHolder as Function2<Any?, Any?, Any?>
        impl.end(false)
        ComposeRuntime.launchedEffect(focusEffect, impl, Unit)
        // Closes the content column, then the sheet column.
        impl.end(true)
        impl.end(true)
        return Unit
    }

    // Bottom sheet with a header and a grid of items.
    private fun renderBoxSlot5(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val scope = receiver as ColumnContentScope
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val base = BaseModifier.INSTANCE
        val empty = RememberSentinel.EMPTY
        val impl = composer as UiComposerImpl
        // This is the same inset-to-dp group as in the text sheet. The resulting height value is
        // passed on without the background call that sheet uses.
        impl.startReplaceGroup(-275724074)
        val densityLocal = CompositionLocals.LOCAL_DENSITY
        val density = impl.consume(densityLocal) as ScreenDensity
        val insets = WindowInsetsAccess.current(impl)
        val sameDensity = impl.consume(densityLocal) as ScreenDensity
        val topInset = density.toDp(insets.statusBars.insets().top)
        impl.end(false)
        val sheetModifier = androidx.compose.foundation.layout.d_2.j(
            androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.f(base, 1.0f), 0.0f, 128f, 1),
            0.0f,
            (impl.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp - topInset,
            1
        )
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(impl, sheetModifier)
        val constructor = NodeSetters.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        ComposeRuntime.set(setMeasurePolicy, impl, columnPolicy)
        val setLocals = NodeSetters.SET_LOCALS
        ComposeRuntime.set(setLocals, impl, localMap)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        ComposeRuntime.set(setModifier, impl, materialized)
        val headerModifier = androidx.compose.foundation.layout.d_2.h(
            androidx.compose.foundation.layout.d_2.f(base, 1.0f), 64f
        )
        val headerPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
        val headerKeyHash = impl.compoundKeyHash.hashCode()
        val headerLocalMap = impl.currentCompositionLocalMap()
        val headerMaterialized = Modifiers.materialize(impl, headerModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(setMeasurePolicy, impl, headerPolicy)
        ComposeRuntime.set(setLocals, impl, headerLocalMap)
        if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(headerKeyHash, impl, headerKeyHash, setKeyHash)
        }
        ComposeRuntime.set(setModifier, impl, headerMaterialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val title = Strings.stringResource(impl, 2131887082)
        impl.startReplaceGroup(1997692114)
        // The title style here comes from DesignLocals.TYPOGRAPHY, not from AppTheme as in the
        // other sheets.
        val typography = impl.consume(DesignLocals.TYPOGRAPHY) as DesignTypography
        impl.end(false)
        val titleStyle = typography.title
        Texts.text(
            title, boxScope.a(base, Alignments.CENTER), 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
            null, titleStyle, impl, 0, 0, 65020
        )
        val closeModifier = boxScope.a(base, Alignments.CENTER_END)
        val padding = 16f
        // In this kind, payload rather than state is the close callback. The meaning of each field
        // differs per kind.
        IconButtons.iconButton(
            androidx.compose.foundation.layout.a_2.m(closeModifier, padding), 2131230931, "Close", false,
            payload as Function0<Unit>, null, false, false, null, false, false, impl, 384, 8168
        )
        impl.end(true)
        val gridModifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.layout.d_2.f(base, 1.0f), 0.0f, 0.0f, 0.0f, padding, 7
        )
        val cells = GridCellSpec(100)
        val spacing = 8f
        // The value 8 is used for all four sides of the grid's content padding and for the gap
        // between items.
        val gridPadding = InsetPadding(spacing, spacing, spacing, spacing)
        val arrangement = Arrangements.spacedBy(spacing)
        impl.startReplaceGroup(-222678304)
        // state must be an ArrayList. changedInstance compares it by identity, so adding to the
        // same list in place does not rebuild the grid content lambda.
        val items = state as ArrayList<*>
        val itemsChanged = impl.changedInstance(items)
        val onItemClick = callback as Function1<Any?, Unit>
        // Kotlin's `or` does not short-circuit, so both changed calls run on every pass. This
        // keeps the composer reading the same slots in the same order each time.
        val anyChanged = itemsChanged or impl.changed(onItemClick)
        var contentHolder = impl.rememberedValue()
        if (anyChanged || contentHolder === empty) {
            contentHolder = GridContent(items, onItemClick, 11)
            impl.updateRememberedValue(contentHolder)
        }
        val gridContent = contentHolder as Function1<Any?, Unit>
        impl.end(false)
        LazyGrids.verticalGrid(
            cells, gridModifier, null, gridPadding, null, arrangement, null, false, null, gridContent, impl, 1575984,
            0, 948
        )
        // Closes the sheet column. The header box was already closed by its own end(true).
        impl.end(true)
        return Unit
    }

    // Bottom sheet with a top bar, a prefilled text field and a submit button.
    private fun renderBoxSlot6(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val scope = receiver as ColumnContentScope
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val impl = composer as UiComposerImpl
        // As in the other text sheet, a single FocusTarget is kept for this position and shared by
        // the field and the launched focus effect.
        impl.startReplaceGroup(-862611175)
        var focusHolder = impl.rememberedValue()
        val empty = RememberSentinel.EMPTY
        if (focusHolder === empty) {
            focusHolder = FocusTarget()
            impl.updateRememberedValue(focusHolder)
        }
        val focusRequester = focusHolder as FocusTarget
        impl.end(false)
        impl.startReplaceGroup(-862609110)
        val densityLocal = CompositionLocals.LOCAL_DENSITY
        val density = impl.consume(densityLocal) as ScreenDensity
        val insets = WindowInsetsAccess.current(impl)
        val sameDensity = impl.consume(densityLocal) as ScreenDensity
        val topInset = density.toDp(insets.statusBars.insets().top)
        impl.end(false)
        val title = NameSheetSingletons.title
        // The navigation icon is wrapped as a composable lambda whose content is
        // SheetNavigationIcon. That content holds state, cast to Function0, as its callback.
        val navigationIcon = ComposableLambdas.composableLambda(
            -620791580, SheetNavigationIcon(state as Function0<Unit>, 1), impl
        )
        // The top bar is emitted before the sheet column, not inside it. It therefore lands in
        // whatever layout invoked this body, above the column.
        TopBars.topAppBar(
            title, null, navigationIcon, null, 0.0f, null,
            TopBarDefaults.colors(AppTheme.colors(impl).background, AppTheme.colors(impl).background, impl, 28),
            impl, 390, 186
        )
        val base = BaseModifier.INSTANCE
        val filled = androidx.compose.foundation.layout.d_2.f(
            androidx.compose.foundation.a_2.c(base, AppTheme.colors(impl).background, Shapes.RECTANGLE), 1.0f
        )
        val padding = 16f
        val sheetModifier = androidx.compose.foundation.layout.d_2.j(
            androidx.compose.foundation.layout.d_2.b(
                androidx.compose.foundation.layout.a_2.o(filled, padding, 0.0f, 2), 0.0f, 128f, 1
            ),
            0.0f,
            (impl.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp - topInset,
            1
        )
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(impl, sheetModifier)
        val constructor = NodeSetters.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(NodeSetters.SET_MEASURE_POLICY, impl, columnPolicy)
        ComposeRuntime.set(NodeSetters.SET_LOCALS, impl, localMap)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeRuntime.set(NodeSetters.SET_MODIFIER, impl, materialized)
        // The text state is seeded from payload only on first composition. Later payload values
        // leave the typed text untouched.
        impl.startReplaceGroup(1337834179)
        var textHolder = impl.rememberedValue()
        if (textHolder === empty) {
            val initialText = payload as String
            val length = initialText.length
            textHolder = ComposeRuntime.mutableStateOf(TextInputValue(initialText, TextRanges.range(length, length), 4))
            impl.updateRememberedValue(textHolder)
        }
        val textState = textHolder as SnapshotState<*>
        impl.end(false)
        val focusManager = impl.consume(CompositionLocals.LOCAL_FOCUS_MANAGER) as FocusController
        val fieldStyle = TextStyleSpec.copyOf(
            AppTheme.typography(impl).body, 0L, 0L, null, null, 0L, 0L, null, 16744447
        )
        val transparent = Colors.TRANSPARENT
        val fieldColors = FieldDefaults.colors(
            0L, 0L, transparent, transparent, 0L, 0L, transparent, transparent, impl, 2147477455
        )
        val fieldModifier = androidx.compose.ui.focus.a_2.a(
            androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(base, 1.0f), 180f),
                0.0f, padding, 1
            ),
            focusRequester
        )
        val value = textState.value as TextInputValue
        val keyboardOptions = KeyboardOptionsSpec(7, 117)
        impl.startReplaceGroup(1337891620)
        val focusManagerChanged = impl.changedInstance(focusManager)
        var doneHolder = impl.rememberedValue()
        if (focusManagerChanged || doneHolder === empty) {
            doneHolder = DoneKeyboardAction(focusManager, 1)
            impl.updateRememberedValue(doneHolder)
        }
        val onDone = doneHolder as Function1<Any?, Unit>
        impl.end(false)
        val keyboardActions = KeyboardActionsSpec(onDone, null, 62)
        impl.startReplaceGroup(1337881969)
        var setterHolder = impl.rememberedValue()
        if (setterHolder === empty) {
            setterHolder = StateSetter(textState, 22)
            impl.updateRememberedValue(setterHolder)
        }
        val onValueChange = setterHolder as Function1<Any?, Unit>
        impl.end(false)
        TextFields.outlinedTextField(
            value, onValueChange, fieldModifier, false, fieldStyle, NameSheetSingletons.label, null, keyboardOptions,
            keyboardActions, 3, 0, null, fieldColors, impl, 12582960, 100859904, 3833688
        )
        Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.h(base, padding))
        val buttonModifier = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
        val buttonColors = ButtonStyles.colors(AppTheme.colors(impl).primary, 0L, impl, 14)
        // Submit is enabled only while the text differs from "". An empty field disables it.
        val hasText = (textState.value as TextInputValue).annotated.text != ""
        impl.startReplaceGroup(1337907224)
        // callback must be a one-argument function. SubmitAction wraps it together with textState
        // and is rebuilt only when the function changes.
        val onSubmit = callback as Function1<Any?, Unit>
        val submitChanged = impl.changed(onSubmit)
        var submitHolder = impl.rememberedValue()
        if (submitChanged || submitHolder === empty) {
            submitHolder = SubmitAction(onSubmit, textState, 3)
            impl.updateRememberedValue(submitHolder)
        }
        val onClick = submitHolder as Function0<Unit>
        impl.end(false)
        Controls.button(
            onClick, buttonModifier, hasText, null, buttonColors, null, null, null, NameSheetSingletons.buttonText,
            impl, 805306416, 488
        )
        Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.h(base, padding))
        impl.startReplaceGroup(1337918040)
        var effectHolder = impl.rememberedValue()
        if (effectHolder === empty) {
            effectHolder = NameSheetFocusEffect(focusRequester, null)
            impl.updateRememberedValue(effectHolder)
        }
        val focusEffect = effectHolder as Function2<Any?, Any?, Any?>
        impl.end(false)
        // The focus effect is launched with Unit as its key, so it starts once when the sheet
        // appears.
        ComposeRuntime.launchedEffect(focusEffect, impl, Unit)
        // A single end(true) closes the sheet column, because the top bar above was emitted by its
        // own call and is not a node opened here.
        impl.end(true)
        return Unit
    }

    /**
     * Lazy-list item body. It builds one click action from the ItemList in state, the String in
     * callback and the one-argument function in payload, then shows FeedSingletons.itemContent as
     * a clickable theme item.
     */
    private fun renderBoxSlot7(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val itemScope = receiver as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val impl = composer as UiComposerImpl
        impl.startReplaceGroup(-640172420)
        val items = state as ItemList
        // changed compares by equality, so an equal but new ItemList or key keeps the cached
        // action. Any real difference among the three inputs replaces the cached EntryAction with
        // a new one.
        val itemsChanged = impl.changed(items)
        val key = callback as String
        val keyChanged = itemsChanged or impl.changed(key)
        val onSelect = payload as Function1<Any?, Unit>
        val anyChanged = keyChanged or impl.changed(onSelect)
        var clickHolder = impl.rememberedValue()
        if (anyChanged || clickHolder === RememberSentinel.EMPTY) {
            clickHolder = EntryAction(items, key, onSelect)
            impl.updateRememberedValue(clickHolder)
        }
        val onClick = clickHolder as Function0<Unit>
        impl.end(false)
        AppTheme.clickableItem(null, onClick, 0L, FeedSingletons.itemContent, impl, 3072, 5)
        return Unit
    }

    // Top bar actions; the hooks feed button only shows when its gate is enabled.
    private fun renderBoxSlot8(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val rowScope = receiver as RowContentScope
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val base = BaseModifier.INSTANCE
        val impl = composer as UiComposerImpl
        // The gated button sits in its own replace group. Turning the gate on or off then leaves
        // the slots of the button after it untouched.
        impl.startReplaceGroup(92634953)
        // payload is the SnapshotState holding ExploreScreenMVIState. Both the gate flag and the
        // unread flag are read from it, so a change to either recomposes the row.
        val exploreState = payload as SnapshotState<*>
        if ((exploreState.value as ExploreScreenMVIState).isHooksFeedGateEnabled) {
            val modifier = androidx.compose.foundation.layout.a_2.o(base, 8f, 0.0f, 2)
            val description = Strings.stringResource(impl, 2131886904)
            // hasUnreadNotifications is compared with `== true`, so null and false both produce
            // false.
            val hasUnread = (exploreState.value as ExploreScreenMVIState).hasUnreadNotifications == true
            IconButtons.iconButton(
                modifier, 2131231524, description, false, state as Function0<Unit>, null, false, false, null, false,
                hasUnread, impl, 6, 4072
            )
        }
        impl.end(false)
        // This second button is shown on every pass and invokes callback, which must be a
        // Function0.
        IconButtons.iconButton(
            androidx.compose.foundation.layout.a_2.o(base, 8f, 0.0f, 2), 2131231344,
            Strings.stringResource(impl, 2131887065), false, callback as Function0<Unit>, null, false, false, null,
            false, false, impl, 6, 8168
        )
        return Unit
    }

    private fun renderBoxSlot9(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // The receiver padding is used twice. It is wrapped by PaddingFactory inside
        // Modifiers.composed for the modifier, and it is also passed as the list's content
        // padding.
        val insetPadding = receiver as ContentPadding
        val composer = composerArg as UiComposer
        var changed = (flagsArg as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as UiComposerImpl).changed(insetPadding)) 4 else 2
        }
        if ((changed and 0x13) == 18) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val modifier = Modifiers.composed(BaseModifier.INSTANCE, PaddingFactory(insetPadding, 16))
        val impl = composer as UiComposerImpl
        impl.startReplaceGroup(-312297707)
        val clipsState = state as FollowingClipsState
        // state is a FollowingClipsState compared by identity. callback and payload are the two
        // one-argument handlers, compared by equality. Any change rebuilds the ClipListContent
        // that defines the list's items.
        val stateChanged = impl.changedInstance(clipsState)
        val onClipClick = callback as Function1<Any?, Unit>
        val clickChanged = stateChanged or impl.changed(onClipClick)
        val onSecondAction = payload as Function1<Any?, Unit>
        val anyChanged = clickChanged or impl.changed(onSecondAction)
        var contentHolder = impl.rememberedValue()
        if (anyChanged || contentHolder === RememberSentinel.EMPTY) {
            contentHolder = ClipListContent(clipsState, onClipClick, onSecondAction)
            impl.updateRememberedValue(contentHolder)
        }
        val listContent = contentHolder as Function1<Any?, Unit>
        impl.end(false)
        // (changed shl 6) and 0x380 moves the padding's inferred bits 1–3 up to bits 7–9. For
        // example, changed 18 becomes 1152, and masking with 0x380 leaves 128.
        Lists.lazyColumn(
            modifier, null, insetPadding, null, null, null, false, null, listContent, impl,
            (changed shl 6) and 0x380, 506
        )
        return Unit
    }

    // One dropdown item per map entry.
    private fun renderBoxSlot10(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val scope = receiver as ColumnContentScope
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        // Here the skip test and the skip share one condition. When the body is not skipped, every
        // map entry is emitted.
        if ((changed and 0x11) == 16 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            // state must be a Map, and an empty map emits no items. Each entry gets its own text
            // lambda built from MenuEntryText and its own cached click action.
            for (entry in (state as Map<*, *>).entries) {
                val text = ComposableLambdas.composableLambda(-2038558288, MenuEntryText(entry, 11), composer)
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(63891694)
                val onSelect = callback as Function1<Any?, Unit>
                // The replace group key is the same on every loop pass, so cached actions are
                // matched by position. If the map's order changes, changedInstance(entry) detects
                // the different entry at that position and rebuilds the action.
                val anyChanged = impl.changed(onSelect) or impl.changedInstance(entry)
                var clickHolder = impl.rememberedValue()
                if (anyChanged || clickHolder === RememberSentinel.EMPTY) {
                    // payload must be a SnapshotState. It goes into EntryAction together with the
                    // handler and the entry.
                    clickHolder = EntryAction(24, onSelect, entry, payload as SnapshotState<*>)
                    impl.updateRememberedValue(clickHolder)
                }
                val onClick = clickHolder as Function0<Unit>
                impl.end(false)
                Menus.dropdownItem(text, onClick, null, null, false, null, null, impl, 6, 508)
            }
        }
        return Unit
    }

    // Dropdown options separated by dividers.
    private fun renderBoxSlot11(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val scope = receiver as ColumnContentScope
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val options = state as ArrayList<*>
            // state must be an ArrayList of ModelOption. The index serves only to decide where
            // dividers go.
            options.forEachIndexed { index, element ->
                val option = element as ModelOption
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(1866119266)
                val onSelect = callback as Function1<Any?, Unit>
                // changed(option) compares by equality, so an equal option at the same position
                // keeps its cached action.
                val anyChanged = impl.changed(onSelect) or impl.changed(option)
                var clickHolder = impl.rememberedValue()
                if (anyChanged || clickHolder === RememberSentinel.EMPTY) {
                    clickHolder = EntryAction(25, onSelect, option, payload as SnapshotState<*>)
                    impl.updateRememberedValue(clickHolder)
                }
                val onClick = clickHolder as Function0<Unit>
                impl.end(false)
                OptionRows.optionRow(option, onClick, null, impl, 0)
                // A divider follows every option except the last. With 3 options, dividers follow
                // indices 0 and 1. A single option gets none, and an empty list emits nothing.
                impl.startReplaceGroup(1534524651)
                if (index != options.lastIndex) {
                    impl.startReplaceGroup(-2079281647)
                    // Divider colors come from DesignLocals.COLORS, read inside a nested group.
                    val colors = impl.consume(DesignLocals.COLORS) as DesignColors
                    impl.end(false)
                    Controls.divider(null, 0.0f, colors.divider, impl, 0, 3)
                }
                impl.end(false)
            }
        }
        return Unit
    }

    /**
     * Lazy item body that gives PickerRows.pickerRow two actions. One is a toggle over the
     * SnapshotState in payload. The other is a launch action built from the ResultLauncher in
     * state and the Context in callback.
     */
    private fun renderBoxSlot12(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val itemScope = receiver as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val impl = composer as UiComposerImpl
            impl.startReplaceGroup(-247826848)
            var toggleHolder = impl.rememberedValue()
            val empty = RememberSentinel.EMPTY
            if (toggleHolder === empty) {
                // The toggle has no keys, so it stays bound to the payload state seen on first
                // composition at this position.
                toggleHolder = StateAction(payload as SnapshotState<*>, 16)
                impl.updateRememberedValue(toggleHolder)
            }
            val onToggle = toggleHolder as Function0<Unit>
            impl.end(false)
            impl.startReplaceGroup(-247820336)
            val launcher = state as ResultLauncher
            val launcherChanged = impl.changedInstance(launcher)
            val context = callback as Context
            // The launcher and the context are both compared by identity. A new instance of either
            // replaces the cached LaunchAction.
            val anyChanged = launcherChanged or impl.changedInstance(context)
            var launchHolder = impl.rememberedValue()
            if (anyChanged || launchHolder === empty) {
                launchHolder = LaunchAction(1, launcher, context)
                impl.updateRememberedValue(launchHolder)
            }
            val onLaunch = launchHolder as Function0<Unit>
            impl.end(false)
            PickerRows.pickerRow(onToggle, onLaunch, impl, 6)
        }
        return Unit
    }

    /**
     * Profile header item. It copies five fields out of the ProfileScreenState in state and caches
     * one ProfileCallback for each handler: callback for followers and payload for following.
     */
    private fun renderBoxSlot13(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val itemScope = receiver as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            // The fields are read on every pass that is not skipped. The state object is not
            // change-checked here, so the header always receives its current values.
            val profileState = state as ProfileScreenState
            val avatarImageUrl = profileState.avatarImageUrl
            val userName = profileState.userName
            val userHandle = profileState.userHandle
            val followerCount = profileState.followerCount
            val followingCount = profileState.followingCount
            val impl = composer as UiComposerImpl
            impl.startReplaceGroup(1542302107)
            val onFollowers = callback as Function0<Unit>
            // Each handler has its own group and its own changed check, so replacing one handler
            // leaves the other cached wrapper untouched.
            val followersChanged = impl.changed(onFollowers)
            var followersHolder = impl.rememberedValue()
            val empty = RememberSentinel.EMPTY
            if (followersChanged || followersHolder === empty) {
                followersHolder = ProfileCallback(onFollowers, 9)
                impl.updateRememberedValue(followersHolder)
            }
            val onFollowersClick = followersHolder as Function0<Unit>
            impl.end(false)
            impl.startReplaceGroup(1542306651)
            val onFollowing = payload as Function0<Unit>
            val followingChanged = impl.changed(onFollowing)
            var followingHolder = impl.rememberedValue()
            if (followingChanged || followingHolder === empty) {
                followingHolder = ProfileCallback(onFollowing, 10)
                impl.updateRememberedValue(followingHolder)
            }
            val onFollowingClick = followingHolder as Function0<Unit>
            impl.end(false)
            ProfileHeaderViews.profileHeader(
                avatarImageUrl, userName, userHandle, followerCount, followingCount, onFollowersClick,
                onFollowingClick, impl, 0
            )
        }
        return Unit
    }

    // Edit profile form: avatar, display name and handle.
    private fun renderBoxSlot14(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val padding = receiver as ContentPadding
        val composer = composerArg as UiComposer
        val changed = (flagsArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val base = BaseModifier.INSTANCE
            // The column modifier is built first, and the background from DesignLocals.COLORS is
            // applied to the result with a rectangle shape.
            val columnModifier = androidx.compose.foundation.layout.a_2.o(base, 16f, 0.0f, 2)
                .then(androidx.compose.foundation.layout.d_2.c)
            val impl = composer as UiComposerImpl
            impl.startReplaceGroup(-2079281647)
            val colors = impl.consume(DesignLocals.COLORS) as DesignColors
            impl.end(false)
            val backgroundModifier = androidx.compose.foundation.a_2.c(columnModifier, colors.background, Shapes.RECTANGLE)
            // The column centers its children horizontally and puts 8 between them.
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.spacedBy(8f), Alignments.CENTER_HORIZONTALLY, composer, 54
            )
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(composer, backgroundModifier)
            val constructor = NodeSetters.CONSTRUCTOR
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            ComposeRuntime.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = NodeSetters.SET_LOCALS
            ComposeRuntime.set(setLocals, composer, localMap)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            ComposeRuntime.set(setModifier, composer, materialized)
            // The avatar sits in a centered box of its own. That box is closed by the end(true)
            // straight after the avatar call.
            val avatarBoxModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 96f, 0.0f, 0.0f, 13)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
            val boxKeyHash = impl.compoundKeyHash.hashCode()
            val boxLocalMap = impl.currentCompositionLocalMap()
            val boxMaterialized = Modifiers.materialize(composer, avatarBoxModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(setMeasurePolicy, composer, boxPolicy)
            ComposeRuntime.set(setLocals, composer, boxLocalMap)
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            ComposeRuntime.set(setModifier, composer, boxMaterialized)
            val avatarModifier = androidx.compose.foundation.layout.d_2.p(
                androidx.compose.foundation.layout.a_2.o(base, 0.0f, 32f, 1), 100f
            )
            // payload is the form SnapshotState holding EditProfileScreenState. Each read of its
            // value below ties this body to it, so edits to the avatar, name or handle recompose
            // the form.
            val formState = payload as SnapshotState<*>
            A1_2.i(
                avatarModifier, (formState.value as EditProfileScreenState).avatarImageUrl,
                (formState.value as EditProfileScreenState).displayName, "Edit Avatar", composer, 3078, 0
            )
            impl.end(true)
            val displayNameLabel = Strings.stringResource(composer, 2131886873)
            val displayName = (formState.value as EditProfileScreenState).displayName
            impl.startReplaceGroup(114735033)
            var nameHolder = impl.rememberedValue()
            val empty = RememberSentinel.EMPTY
            if (nameHolder === empty) {
                // The name editor action wraps state, which is the edit-name SnapshotState
                // supplied by the three-state constructor. It is remembered without keys.
                nameHolder = StateAction(state as SnapshotState<*>, 21)
                impl.updateRememberedValue(nameHolder)
            }
            val onEditName = nameHolder as Function0<Unit>
            impl.end(false)
            EditFields.editableField(null, displayNameLabel, displayName, onEditName, composer, 3072)
            val handleLabel = Strings.stringResource(composer, 2131887248)
            val userHandle = (formState.value as EditProfileScreenState).userHandle
            // A null handle is shown as an empty string rather than passed on as null.
            val handleText = userHandle ?: ""
            impl.startReplaceGroup(114743039)
            var handleHolder = impl.rememberedValue()
            if (handleHolder === empty) {
                // callback holds the edit-handle SnapshotState. Like the name action, it is
                // remembered without keys.
                handleHolder = StateAction(callback as SnapshotState<*>, 22)
                impl.updateRememberedValue(handleHolder)
            }
            val onEditHandle = handleHolder as Function0<Unit>
            impl.end(false)
            EditFields.editableField(null, handleLabel, handleText, onEditHandle, composer, 3072)
            // Closes the form column.
            impl.end(true)
        }
        return Unit
    }

    // Labeled menu item; the label must not be blank.
    private fun renderBoxSlot15(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val menuScope = receiver as MenuScope
        val composer = composerArg as UiComposer
        var changed = (flagsArg as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as UiComposerImpl).changed(menuScope)) 4 else 2
        }
        // Instead of returning early, this body asks shouldExecute. For example, changed 18 gives
        // shouldRender false and forceFlag 0, so a composer in skipping mode goes to the else
        // branch. Changed 20 or any odd value renders.
        val shouldRender = (changed and 0x13) != 18
        val forceFlag = changed and 1
        val impl = composer as UiComposerImpl
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            // state is invoked as a composable with flags 0 and must return a String. Any other
            // result fails the cast.
            val label = (state as Function2<Any?, Any?, Any?>).invoke(impl, 0) as String
            // A blank label such as "  " is passed to TextChecks.invalidArgument with the message,
            // before the item is built.
            if (label.isBlank()) {
                TextChecks.invalidArgument("Label must not be blank")
            }
            // The flags are shifted into bits 7–9. For example, changed 20 becomes 1280, and
            // masking with 0x380 leaves 256.
            val changedBits = (changed shl 6) and 0x380
            val onClick = payload as Function0<Unit>
            // callback is passed on as the item's three-argument content, and payload as its click
            // handler.
            MenuItems.labeledItem(
                label, menuScope, BaseModifier.INSTANCE, callback as Function3<Any?, Any?, Any?, Any?>, onClick, impl,
                changedBits
            )
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }

    // Text field decoration with a leading icon, a placeholder while empty and a fading clear button.
    private fun renderSearchField(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val innerTextField = receiver as Function2<Any?, Any?, Any?>
        val composer = composerArg as UiComposer
        var changed = (flagsArg as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as UiComposerImpl).changedInstance(innerTextField)) 4 else 2
        }
        if ((changed and 0x13) == 18) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val base = BaseModifier.INSTANCE
        // The outer row puts 4 between the leading icon, the weighted text area and the clear
        // button.
        val spacing = Arrangements.spacedBy(4f)
        val verticalAlignment = Alignments.CENTER_VERTICALLY
        // As in renderBoxSlot2, 8 is both the inner modifier's first float and the surface's
        // corner radius.
        val radius = 8f
        val modifier = androidx.compose.foundation.a_2.c(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.o(base, radius, 0.0f, 2), 1.0f
            ),
            AppTheme.colors(composer).surface,
            RoundedShapes.rounded(radius)
        )
        val rowPolicy = RowPolicies.rowMeasurePolicy(spacing, verticalAlignment, composer, 54)
        val impl = composer as UiComposerImpl
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(composer, modifier)
        val constructor = NodeSetters.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        ComposeRuntime.set(setMeasurePolicy, composer, rowPolicy)
        val setLocals = NodeSetters.SET_LOCALS
        ComposeRuntime.set(setLocals, composer, localMap)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        ComposeRuntime.set(setModifier, composer, materialized)
        impl.startReplaceGroup(-2002840527)
        // state is an optional VectorImage. When it is null, no icon is drawn, and the replace
        // group keeps the following slots aligned either way.
        val leadingIcon = state as VectorImage?
        if (leadingIcon != null) {
            IconViews.icon(
                leadingIcon, null, androidx.compose.foundation.layout.d_2.p(base, 24f),
                AppTheme.colors(composer).mutedText, composer, 432, 0
            )
        }
        impl.end(false)
        if (!(1.0f > 0.0)) {
            LayoutChecks.invalidArgument("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true gives the inner row all the width not used by the icon and the
        // clear button.
        val element = LayoutWeightElement(1.0f, true)
        val innerRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 0)
        val innerKeyHash = impl.compoundKeyHash.hashCode()
        val innerLocalMap = impl.currentCompositionLocalMap()
        val innerMaterialized = Modifiers.materialize(composer, element)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(setMeasurePolicy, composer, innerRowPolicy)
        ComposeRuntime.set(setLocals, composer, innerLocalMap)
        if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        ComposeRuntime.set(setModifier, composer, innerMaterialized)
        // A box sized by the base modifier stacks the field and the placeholder at CENTER_START.
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER_START, false)
        val boxKeyHash = impl.compoundKeyHash.hashCode()
        val boxLocalMap = impl.currentCompositionLocalMap()
        val boxMaterialized = Modifiers.materialize(composer, base)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(setMeasurePolicy, composer, boxPolicy)
        ComposeRuntime.set(setLocals, composer, boxLocalMap)
        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxKeyHash, impl, boxKeyHash, setKeyHash)
        }
        ComposeRuntime.set(setModifier, composer, boxMaterialized)
        // Unlike renderBoxSlot2, the inner text field is composed on every pass. While the text is
        // empty, the placeholder is stacked with it in the same box.
        innerTextField.invoke(composer, changed and 0xe)
        impl.startReplaceGroup(-582422631)
        // Here the text comes from callback as a plain String, not a TextInputValue. It decides
        // both the placeholder and the clear button's target alpha.
        val text = callback as String
        if (text.length == 0) {
            val placeholder = Strings.stringResource(composer, 2131887067)
            // The placeholder style is bodySmall with its color replaced by mutedText.
            val placeholderStyle = TextStyleSpec.copyOf(
                AppTheme.typography(composer).bodySmall, AppTheme.colors(composer).mutedText, 0L, null, null, 0L, 0L,
                null, 16777214
            )
            // AutoSizing.stepBased gets 4, 8 sp and bodySmall's font size, so the placeholder's
            // size range depends on the theme's bodySmall setting.
            val maxFontSize = AppTheme.typography(composer).bodySmall.spanStyle.fontSize
            BasicTexts.basicText(
                placeholder, null, placeholderStyle, null, 0, false, 1, 0,
                AutoSizing.stepBased(4, Units.sp(8), maxFontSize), composer, 1572864, 442
            )
        }
        // Closes the placeholder group, then the box, then the weighted inner row, in that order.
        impl.end(false)
        impl.end(true)
        impl.end(true)
        // The alpha animates toward 1 when the text is non-empty and toward 0 when it is empty,
        // and it recomposes this body as it changes.
        val alphaState = Animations.animateFloat(if (text.length > 0) 1.0f else 0.0f, null, null, composer, 0, 30)
        // The clear button is enabled only while alpha is above 0.2. While fading out, it stops
        // taking clicks once alpha reaches 0.2, e.g. at 0.15 it is still faintly visible but
        // disabled.
        val clearEnabled = (alphaState.value as Number).toFloat() > 0.2f
        val clearModifier = IconButtons.alpha(base, (alphaState.value as Number).toFloat())
        impl.startReplaceGroup(-2002788790)
        // payload must be a one-argument function. CallbackAction wraps it and is rebuilt only
        // when the function changes.
        val onClear = payload as Function1<Any?, Unit>
        val clearChanged = impl.changed(onClear)
        var clearHolder = impl.rememberedValue()
        if (clearChanged || clearHolder === RememberSentinel.EMPTY) {
            clearHolder = CallbackAction(26, onClear)
            impl.updateRememberedValue(clearHolder)
        }
        val onClearClick = clearHolder as Function0<Unit>
        impl.end(false)
        Controls.iconButton(onClearClick, clearModifier, clearEnabled, null, SearchFieldSingletons.clearIcon, composer, 196608, 24)
        // Closes the outer search row opened at the top of this body.
        impl.end(true)
        return Unit
    }
}
