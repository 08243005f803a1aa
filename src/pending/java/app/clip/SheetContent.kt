/*
 * Draws one of three Compose bodies, chosen by kind. With 0 it wraps a list item in a surface
 * around ItemContent. With 1 it builds a bottom sheet that lists string options with single
 * selection and an optional confirm button. Any other value builds a bottom sheet with one text
 * field and a confirm button. The same seven constructor fields are cast to different types in
 * each branch, so a caller must pass objects that match its kind or a ClassCastException follows.
 * Each branch emits groups and nodes in a fixed order, because the composer finds remembered
 * values by position.
 */
package app.clip

import material.TextFields
import material.Texts
import material.Controls
import material.HostState
import material.FieldDefaults
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import runtime.LocalKey
import kotlin.jvm.internal.Intrinsics

// Composable content for the song sheets and list items; kind picks which one is drawn.
class SheetContent(
    val title: Any?,
    val onDismiss: Any?,
    val options: Any?,
    val message: Any?,
    val onConfirm: Any?,
    val onSelect: Any?,
    val label: Any?,
    val kind: Int
) : functions.Callable3 {
    /**
     * Called by the composer with the receiver scope, the composer and the changed bits. It always
     * returns the shared unit value, so the nodes it emits are its only output. Kinds 0 and 1 are
     * matched exactly; every other value, negative or large, falls through to the text-field
     * sheet.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val rectangle = graphics.Shapes.rectangle
        // Every branch starts its modifier chains from this same empty modifier and paints
        // backgrounds with the same rectangle shape.
        val modifier = ui.Modifiers.empty
        val unit = base.UnitValue.instance
        // Fields are copied to locals, and what each one holds depends on the branch, which casts
        // it to the type that branch needs.
        val labelArg = label
        val confirmArg = onConfirm
        val messageArg = message
        val optionsArg = options
        val selectArg = onSelect
        val dismissArg = onDismiss
        val titleArg = title
        when (kind) {
            0 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val rawComposer = composerArg as runtime.Composer
                // changedArg must be a Number. For example, 16 gives 16 and 17 = 16, so the
                // composer may skip if it allows it, while 17 or 0 never equals 16 and forces a
                // full draw.
                val flags = (changedArg as Number).toInt()
                // Fails with an exception before anything is emitted if the item scope is null.
                Intrinsics.checkNotNullParameter(itemScope, "\$this\$item")
                // Only skip when nothing changed and the composer allows skipping.
                if ((flags and 17) != 16 || !(rawComposer as runtime.ComposerImpl).isSkipping())
                {
                    // The item title is looked up from string resources on every pass that is not
                    // skipped, then handed to ItemContent.
                    val itemTitle = resources.StringResources.get(rawComposer, R.string.token_removed)
                    // In this branch title holds the screen state, onDismiss a controller,
                    // onSelect the screen actions, label a mutable value, options a scope, message
                    // a host state and onConfirm a handler.
                    val screenState = titleArg as ScreenState
                    val controller = dismissArg as controllers.Controller
                    val actions = selectArg as ScreenActions
                    val state = labelArg as runtime.MutableValue
                    val taskScope = optionsArg as scopes.Scope
                    val hostState = messageArg as HostState
                    val handler = confirmArg as handlers.Handler
                    // The content lambda has a fixed key, so the composer matches it to the same
                    // slot on every pass and ItemContent keeps its remembered state.
                    widgets.Surfaces.surface(null, composable.ComposableLambdas.lambda(
                        952597482,
                        ItemContent(screenState, controller, taskScope, hostState, handler, actions, itemTitle, state),
                        rawComposer),
                        rawComposer, 48, 1)
                }
                else
                 (rawComposer as runtime.ComposerImpl).skipToGroupEnd()
                // Returned whether the item was drawn or skipped.
                return unit
            }

            // Option-picker sheet. title is the header text, onDismiss the close action, options a
            // List of String, label the MutableValue with the current choice, onSelect a callback
            // taking the chosen option, onConfirm the confirm callback and message the button
            // text.
            1 -> {
                val columnScope = scope as layout.ColumnScope
                val rawComposer = composerArg as runtime.Composer
                // Same skip test as the item branch, applied to the sheet's column scope.
                val flags = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(columnScope, "\$this\$ModalBottomSheet")
                if ((flags and 17) != 16 || !(rawComposer as runtime.ComposerImpl).isSkipping())
                {
                    val composer = rawComposer as runtime.ComposerImpl
                    // Density and insets are read inside their own group, so the locals they
                    // consume keep a fixed slot position on later passes.
                    composer.startGroup(-1040975989)
                    val densityLocal: LocalKey = platform.Locals.density
                    val density = composer.consume(densityLocal) as metrics.Density
                    val insetsCache = layout.SystemInsets.cache
                    val insets = layout.SystemInsetsProvider.current(composer)
                    val density2 = composer.consume(densityLocal) as metrics.Density
                    // Converts the status bar's top inset from pixels to dp with the current
                    // density. For example, 63 px at density 2.625 gives 24 dp, so an 800 dp tall
                    // screen caps the sheet at 776 dp.
                    val topInsetDp = density.toDp(insets.statusBars.current().top)
                    composer.endGroup(false)
                    composer.startGroup(-2079281647)
                    val colorsLocal: LocalKey = theme.ThemeLocals.colors
                    // The theme color scheme supplies the surface color that paints the sheet
                    // background.
                    val colors = composer.consume(colorsLocal) as theme.ColorScheme
                    composer.endGroup(false)
                    // Sheet never grows past the screen height minus the top inset.
                    val sheetModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.a_2.c(modifier, colors.surface, rectangle),
                                1.0f), 0.0f, 128, 1),
                        0.0f, (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration)
                            .screenHeightDp - topInsetDp, 1)
                    val topArrangement = layout.Arrangements.top
                    val startAlignment = ui.Alignments.start
                    // The sheet is a column with top arrangement and start alignment, so children
                    // stack in the order they are emitted below.
                    val columnRule = layout.Columns.measureRule(topArrangement, startAlignment, composer, 0)
                    // The key hash, current locals and materialized modifier are captured before
                    // the node starts, so they describe this column node.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentLocals()
                    val materialized = ui.Materializer.materialize(composer, sheetModifier)
                    val nodeFactory = node.NodeOps.create
                    composer.startNode()
                    // The first pass creates a new layout node and later passes reuse the one at
                    // this position, so emission order must stay the same between passes.
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val setMeasureRule = node.NodeOps.setMeasureRule
                    runtime.Runtime.set(setMeasureRule, composer, columnRule)
                    val setLocals = node.NodeOps.setLocals
                    runtime.Runtime.set(setLocals, composer, locals)
                    val setKeyHash = node.NodeOps.setKeyHash
                    // The key hash is written only for a new node or when the remembered hash
                    // differs; an unchanged hash on recomposition skips the write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash))
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                            keyHash, composer, keyHash, setKeyHash
                        )
                    val setModifier = node.NodeOps.setModifier
                    runtime.Runtime.set(setModifier, composer, materialized)
                    // The value 16 goes to every spacer and to the close button and list modifier
                    // calls in this sheet, so changing it moves all those gaps together.
                    val spacing = 16f
                    layout.Layouts.spacer(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    val headerModifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 64)
                    // The header is a box node with the title aligned to the center and the close
                    // button to the center end, so both share one row without pushing each other.
                    val boxRule = layout.Boxes.measureRule(ui.Alignments.topStart, false)
                    val headerKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val headerLocals = composer.currentLocals()
                    val headerMaterialized = ui.Materializer.materialize(composer, headerModifier)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    runtime.Runtime.set(setMeasureRule, composer, boxRule)
                    runtime.Runtime.set(setLocals, composer, headerLocals)
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash))
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                            headerKeyHash, composer, headerKeyHash, setKeyHash
                        )
                    runtime.Runtime.set(setModifier, composer, headerMaterialized)
                    val titleModifier = boxScope.a(modifier, ui.Alignments.center)
                    composer.startGroup(1997692114)
                    // Typography is read in its own group, like the colors above, to keep slot
                    // positions stable.
                    val typography = composer.consume(theme.ThemeLocals.typography) as theme.Typography
                    composer.endGroup(false)
                    val titleStyle = typography.title
                    Texts.text(titleArg as String, titleModifier, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
                    // Tapping close calls onDismiss, which must be a Callable0.
                    icons.IconButtons.iconButton(
                        androidx.compose.foundation.layout.a_2.m(
                            boxScope.a(modifier, ui.Alignments.centerEnd), spacing),
                        R.drawable.ic_close, "Close", false, dismissArg as functions.Callable0,
                        null, false, false, null, false, false, composer, 384, 8168)
                    // Ends the header box before the option list begins, so the list is emitted
                    // after the header inside the sheet column.
                    composer.endGroup(true)
                    composer.startGroup(-2079281647)
                    // Colors are read again for the list background, which uses the same surface
                    // color as the sheet.
                    val listColors = composer.consume(colorsLocal) as theme.ColorScheme
                    composer.endGroup(false)
                    val listModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.a_2.c(modifier, listColors.surface, rectangle),
                            1.0f), spacing, 0.0f, 2)
                    val listRule = layout.Columns.measureRule(topArrangement, startAlignment, composer, 0)
                    val listKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val listLocals = composer.currentLocals()
                    val listMaterialized = ui.Materializer.materialize(composer, listModifier)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    runtime.Runtime.set(setMeasureRule, composer, listRule)
                    runtime.Runtime.set(setLocals, composer, listLocals)
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), listKeyHash))
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                            listKeyHash, composer, listKeyHash, setKeyHash
                        )
                    runtime.Runtime.set(setModifier, composer, listMaterialized)
                    composer.startGroup(-1394873324)
                    // options must be a List, and each element is cast to String, so a non-String
                    // entry throws when the loop reaches it.
                    val optionList = optionsArg as List<*>
                    val iterator = optionList.iterator()
                    // index counts rows for the divider test. The negative check catches
                    // wraparound past Int.MAX_VALUE and throws instead of continuing.
                    var index = 0
                    val empty = runtime.Markers.empty
                    val selected = labelArg as runtime.MutableValue
                    while (true) {
                        val hasNext = iterator.hasNext()
                        if (!hasNext)
                            break
                        val item = iterator.next()
                        val nextIndex = index + 1
                        if (index < 0) {
                            collections.Indexing.throwOverflow()
                            throw NullPointerException()
                        }
                        val option = item as String
                        // A row is marked selected when its text equals label's current value. If
                        // label holds "Rock", only the "Rock" row is highlighted; if it holds
                        // null, no row is.
                        val isSelected = Intrinsics.areEqual(selected.getValue(), option)
                        // Each row's click action is remembered in its own group and rebuilt only
                        // when the option or the onSelect callback changes, so recompositions pass
                        // optionRow the same instance.
                        composer.startGroup(-726518474)
                        val optionChanged = composer.changed(option)
                        val selectHandler = selectArg as functions.Callable1
                        val changed = optionChanged or composer.changed(selectHandler)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered == empty) {
                            // SelectAction is built from the row's option, the onSelect callback
                            // and the shared selection state.
                            val selectAction = choice.SelectAction(option, selectHandler, selected)
                            composer.updateRememberedValue(selectAction)
                            remembered = selectAction
                        }
                        val onClick = remembered as functions.Callable0
                        composer.endGroup(false)
                        rows.OptionRows.optionRow(null, onClick, option, isSelected, composer, 0)
                        // With three options, dividers follow rows 0 and 1 only. A single option
                        // gets none, and an empty list emits no rows and no dividers.
                        composer.startGroup(-1394861779)
                        // Divider between rows, not after the last one.
                        if (index < optionList.size - 1) {
                            composer.startGroup(-2079281647)
                            val dividerColors = composer.consume(theme.ThemeLocals.colors) as theme.ColorScheme
                            composer.endGroup(false)
                            Controls.divider(null, 0.5f, dividerColors.divider, composer, 48, 1)
                        }
                        composer.endGroup(false)
                        index = nextIndex
                    }
                    composer.endGroup(false)
                    layout.Layouts.spacer(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    // The button shows only when message is non-empty and onConfirm differs from a
                    // default Callable0 that is built once and remembered. An empty message hides
                    // the button without reading that default.
                    composer.startGroup(-1394850458)
                    composer.startGroup(-1394851059)
                    val messageText = messageArg as String
                    var showButton = messageText.length > 0
                    val confirmHandler = confirmArg as functions.Callable1
                    if (showButton) {
                        composer.startGroup(-1394849602)
                        var cachedDefault = composer.rememberedValue()
                        if (cachedDefault == empty) {
                            cachedDefault = androidx.navigation.internal.a_2(2)
                            composer.updateRememberedValue(cachedDefault)
                        }
                        val defaultAction = cachedDefault as functions.Callable0
                        composer.endGroup(false)
                        // showButton turns false when the passed handler equals the remembered
                        // default, so passing that same object hides the button even when there is
                        // text.
                        showButton = !Intrinsics.areEqual(confirmHandler, defaultAction)
                    }
                    composer.endGroup(false)
                    if (showButton) {
                        val buttonModifier = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                        // Confirm stays disabled until an option is chosen, that is, while label
                        // holds null.
                        val enabled = selected.getValue() != null
                        val contentPadding = material.ButtonDefaults.contentPadding
                        val buttonColors = material.ButtonDefaults.colors(
                            if (system.DarkMode.isOn(composer)) graphics.Colors.white else graphics.Colors.black,
                            0L, composer, 14)
                        composer.startGroup(-1394837342)
                        // ConfirmAction holds the handler and the selection state and is rebuilt
                        // only when the handler changes. The same MutableValue is therefore held
                        // across passes.
                        val handlerChanged = composer.changed(confirmHandler)
                        var rememberedConfirm = composer.rememberedValue()
                        if (handlerChanged || rememberedConfirm == empty) {
                            val confirmAction = sheets.ConfirmAction(confirmHandler, selected)
                            composer.updateRememberedValue(confirmAction)
                            rememberedConfirm = confirmAction
                        }
                        val onConfirmClick = rememberedConfirm as functions.Callable0
                        composer.endGroup(false)
                        // ButtonLabel gets message and 0 here, while the text-field sheet passes
                        // its label and 1.
                        Controls.button(onConfirmClick, buttonModifier, enabled, null, buttonColors, null, null, null,
                            composable.ComposableLambdas.lambda(-1407085235,
                                sheets.ButtonLabel(messageText, 0), composer),
                            composer, 805306416, 488)
                        layout.Layouts.spacer(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    }
                    nodes.Groups.close(composer, false, true, true)
                }
                else
                 (rawComposer as runtime.ComposerImpl).skipToGroupEnd()
                return unit
            }

            else -> {
                // Text-entry sheet. title is the header text, onDismiss the close action, onSelect
                // the initial text String, options the FocusTarget for the field, message a
                // Callable0 for keyboard done, onConfirm the button callback and label the button
                // text.
                val columnScope = scope as layout.ColumnScope
                val rawComposer = composerArg as runtime.Composer
                val flags = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(columnScope, "\$this\$ModalBottomSheet")
                if ((flags and 17) != 16 || !(rawComposer as runtime.ComposerImpl).isSkipping())
                {
                    val composer = rawComposer as runtime.ComposerImpl
                    composer.startGroup(-1216798524)
                    val densityLocal: LocalKey = platform.Locals.density
                    val density = composer.consume(densityLocal) as metrics.Density
                    val insetsCache = layout.SystemInsets.cache
                    val insets = layout.SystemInsetsProvider.current(composer)
                    val density2 = composer.consume(densityLocal) as metrics.Density
                    val topInsetDp = density.toDp(insets.statusBars.current().top)
                    composer.endGroup(false)
                    // Same height cap as the option sheet, but the background color comes from the
                    // app palette instead of the theme local.
                    val sheetModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.a_2.c(
                                    modifier, palette.Palette.colors(composer).background, rectangle),
                                    1.0f), 0.0f, 128, 1),
                        0.0f, (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration)
                            .screenHeightDp - topInsetDp, 1)
                    val topArrangement = layout.Arrangements.top
                    val startAlignment = ui.Alignments.start
                    val columnRule = layout.Columns.measureRule(topArrangement, startAlignment, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentLocals()
                    val materialized = ui.Materializer.materialize(composer, sheetModifier)
                    val nodeFactory = node.NodeOps.create
                    composer.startNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val setMeasureRule = node.NodeOps.setMeasureRule
                    runtime.Runtime.set(setMeasureRule, composer, columnRule)
                    val setLocals = node.NodeOps.setLocals
                    runtime.Runtime.set(setLocals, composer, locals)
                    val setKeyHash = node.NodeOps.setKeyHash
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash))
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                            keyHash, composer, keyHash, setKeyHash
                        )
                    val setModifier = node.NodeOps.setModifier
                    runtime.Runtime.set(setModifier, composer, materialized)
                    val fullWidth = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    val spacing = 16f
                    // This header takes the spacing value inside its own modifier chain, and no
                    // spacer is emitted before it as in the option sheet.
                    val headerModifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.q(
                            fullWidth, 0.0f, spacing, 0.0f, 0.0f, 13), 64)
                    val boxRule = layout.Boxes.measureRule(ui.Alignments.topStart, false)
                    val headerKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val headerLocals = composer.currentLocals()
                    val headerMaterialized = ui.Materializer.materialize(composer, headerModifier)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    runtime.Runtime.set(setMeasureRule, composer, boxRule)
                    runtime.Runtime.set(setLocals, composer, headerLocals)
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash))
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                            headerKeyHash, composer, headerKeyHash, setKeyHash
                        )
                    runtime.Runtime.set(setModifier, composer, headerMaterialized)
                    val titleModifier = boxScope.a(modifier, ui.Alignments.center)
                    // The title style comes from the palette typography rather than the theme
                    // typography local.
                    val titleStyle = palette.Palette.typography(composer).title
                    Texts.text(titleArg as String, titleModifier, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
                    icons.IconButtons.iconButton(
                        androidx.compose.foundation.layout.a_2.m(boxScope.a(modifier, ui.Alignments.centerEnd), spacing),
                        R.drawable.ic_close, "Close", false, dismissArg as functions.Callable0, null, false,
                        false, null, false, false, composer, 384, 8168)
                    composer.endGroup(true)
                    // The body is a second column, below the header, that holds the field and the
                    // button.
                    val bodyModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), spacing, 0.0f, 2)
                    val bodyRule = layout.Columns.measureRule(topArrangement, startAlignment, composer, 0)
                    val bodyKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val bodyLocals = composer.currentLocals()
                    val bodyMaterialized = ui.Materializer.materialize(composer, bodyModifier)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    runtime.Runtime.set(setMeasureRule, composer, bodyRule)
                    runtime.Runtime.set(setLocals, composer, bodyLocals)
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bodyKeyHash))
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                            bodyKeyHash, composer, bodyKeyHash, setKeyHash
                        )
                    runtime.Runtime.set(setModifier, composer, bodyMaterialized)
                    composer.startGroup(1661914872)
                    // The field text is remembered only on the first pass, when the slot holds the
                    // empty marker, so later changes to onSelect do not reset what the user typed.
                    var storedText = composer.rememberedValue()
                    val empty = runtime.Markers.empty
                    // Initial field value with the cursor placed after the text.
                    if (storedText == empty) {
                        val initialText = selectArg as String
                        // For "Song" the range is (4, 4), a collapsed cursor after the last
                        // character; an empty string gives (0, 0).
                        val cursorRange = textstyle.TextRanges.range(initialText.length, initialText.length)
                        storedText = runtime.Runtime.stateOf(editing.TextValue(initialText, cursorRange, 4))
                        composer.updateRememberedValue(storedText)
                    }
                    val textState = storedText as runtime.MutableValue
                    composer.endGroup(false)
                    // The focus controller is read from locals and later handed to the keyboard
                    // done action.
                    val focusController = composer.consume(platform.Locals.focusManager) as focus.FocusController
                    // options is cast to FocusTarget and passed as the last argument of the
                    // field's modifier chain.
                    val fieldModifier = androidx.compose.ui.focus.a_2.a(
                        androidx.compose.foundation.layout.d_2.h(
                            androidx.compose.foundation.layout.a_2.q(
                                androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                                0.0f, spacing, 0.0f, 0.0f, 13), 96),
                                optionsArg as focus.FocusTarget)
                    val currentValue = textState.getValue() as editing.TextValue
                    val keyboardOptions = keyboard.KeyboardOptions.create(1, 113)
                    composer.startGroup(1661948363)
                    // The done action is rebuilt when the focus controller instance or the done
                    // handler changes. changedInstance compares by identity, changed by equality.
                    val focusChanged = composer.changedInstance(focusController)
                    val doneHandler = messageArg as functions.Callable0
                    val changed = focusChanged or composer.changed(doneHandler)
                    var rememberedDone = composer.rememberedValue()
                    if (changed || rememberedDone == empty) {
                        // DoneAction is built from the focus controller, the message callback and
                        // 1.
                        val doneAction = sheets.DoneAction(focusController, doneHandler, 1)
                        composer.updateRememberedValue(doneAction)
                        rememberedDone = doneAction
                    }
                    val onKeyboardDone = rememberedDone as functions.Callable1
                    composer.endGroup(false)
                    val keyboardActions = keyboard.KeyboardActions(onKeyboardDone, null, 62)
                    val bodyStyle = palette.Palette.typography(composer).body
                    // The field text uses the palette body style at 32 sp in the palette text
                    // color.
                    val fontSize = units.TextUnits.sp(32)
                    val fieldStyle = textstyle.TextStyle.copy(bodyStyle,
                        palette.Palette.colors(composer).text, fontSize, null, null, 0L, 0L, null, 16744444)
                    val fieldDefaults = FieldDefaults.instance
                    val transparent = graphics.Colors.transparent
                    // Several field colors come from the palette field and cursor colors; the rest
                    // are transparent.
                    val fieldColors = FieldDefaults.colors(
                        palette.Palette.colors(composer).field, palette.Palette.colors(composer).field, transparent, transparent, 0L,
                        palette.Palette.colors(composer).cursor, transparent, transparent, composer, 2147477196)
                    composer.startGroup(1661935378)
                    // The value-change setter is remembered once with no keys, because it only
                    // needs textState, which itself stays remembered for the life of this slot.
                    var rememberedSetter = composer.rememberedValue()
                    if (rememberedSetter == empty) {
                        val setter = input.StateSetter(textState, 21)
                        composer.updateRememberedValue(setter)
                        rememberedSetter = setter
                    }
                    val onValueChange = rememberedSetter as functions.Callable1
                    composer.endGroup(false)
                    TextFields.textField(currentValue, onValueChange, fieldModifier, false, fieldStyle, null, null,
                        keyboardOptions, keyboardActions, 1, 0, null, fieldColors, composer, 48, 100663296, 3833816)
                    layout.Layouts.spacer(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    val buttonBase = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    val buttonPadding = 8f
                    val buttonModifier = layout.Layouts.windowPadding(
                        androidx.compose.foundation.layout.a_2.m(buttonBase, buttonPadding))
                    val buttonShape = shapes.RoundedShapes.rounded(buttonPadding)
                    val contentPadding = material.ButtonDefaults.contentPadding
                    val buttonColors = material.ButtonDefaults.colors(palette.Palette.colors(composer).accent, 0L, composer, 14)
                    // The button is enabled only when the field holds non-blank text.
                    val hasText = !text.Strings.isBlank(
                        (textState.getValue() as editing.TextValue).annotated.text)
                    // For example, "  " keeps the button disabled and "a" enables it. Because
                    // textState is read here on every pass, each edit updates the enabled flag.
                    composer.startGroup(1661998589)
                    val confirmHandler = confirmArg as functions.Callable1
                    val handlerChanged = composer.changed(confirmHandler)
                    var rememberedConfirm = composer.rememberedValue()
                    if (handlerChanged || rememberedConfirm == empty) {
                        // ConfirmAction holds the handler and textState and is rebuilt only when
                        // onConfirm changes.
                        val confirmAction = sheets.ConfirmAction(confirmHandler, textState, 2)
                        composer.updateRememberedValue(confirmAction)
                        rememberedConfirm = confirmAction
                    }
                    val onConfirmClick = rememberedConfirm as functions.Callable0
                    composer.endGroup(false)
                    // label must be a String here; ButtonLabel draws it inside the confirm button.
                    val buttonLabel = labelArg as String
                    Controls.button(onConfirmClick, buttonModifier, hasText, buttonShape, buttonColors, null, null, null,
                        composable.ComposableLambdas.lambda(-1597309368,
                            sheets.ButtonLabel(buttonLabel, 1), composer),
                        composer, 805306368, 480)
                    layout.Layouts.spacer(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    // These two endGroup(true) calls close the body column and then the sheet
                    // column, in reverse order of opening.
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
                else
                    (rawComposer as runtime.ComposerImpl).skipToGroupEnd()
                // Returned whether the sheet was drawn or skipped.
                return unit
            }
        }
    }
}
