/*
 * Renders one of several fixed text-centred pieces of UI through a single invoke entry point: the
 * constructor's kind picks the branch and its text is the content. The caller passes a composer as
 * the second argument and, for most kinds, a change bitmask as the third. Most branches use that
 * mask to let the composer skip the body when nothing changed. Each branch reads theme colours or
 * typography from composition locals inside its own start/end group, then calls the shared text
 * composable. Kinds 6 and 9 open layout nodes by hand and must close each one, and kind 10 passes
 * a remembered lambda to ProfileNameFormatter.render.
 */
package app.share

import androidx.compose.foundation.layout.LayoutWeightElement
import app.collections.Lists
import app.icons.IconCache
import app.res.Support
import app.task2.ProfileNameFormatter
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.AppTypography
import app.ui.compose3.Composer
import app.ui.compose3.ComposerCompanion
import app.ui.compose3.ComposerImpl
import app.ui.compose3.ComposerUtils
import app.ui.foundation.Arrangements
import app.ui.foundation.Boxes
import app.ui.foundation.Columns
import app.ui.foundation.Rows
import app.ui.foundation.Spacers
import app.ui.graphics.Colors
import app.ui.graphics.SolidBrush
import app.ui.material.IconComposables
import app.ui.material.ShapeLocals
import app.ui.material.ShapeSet
import app.ui.material.TextComposables
import app.ui.modifier.Alignments
import app.ui.modifier.ModifierRoot
import app.ui.modifier.Modifiers
import app.ui.node.NodeOps
import app.ui.shape.CornerShapes
import app.ui.style.ThemeAccess
import app.ui.textstyle.TextAlignment
import app.ui.util.Checks
import app.ui.vector.IconBuilder
import app.ui.vector.VectorDefaults
import app.ui.vector.VectorPath
import app.workspaces.ui.StateUpdateLambda
import hierarchy.StringUtils

// Several composable lambdas share this class; `kind` selects which body runs.
class HomeScreenState(val text: String?, val kind: Int) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Dispatches on kind. arg2 must be a Composer, and in every branch except kinds 7, 8 and 10,
     * arg3 must be a Number; otherwise the casts throw ClassCastException. Only kind 6 reads arg1.
     * Every branch returns Unit, so the Any result carries no data.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val text = this.text
        // Every modifier chain in the branches starts from this empty root, so no modifier from
        // the caller reaches the emitted text or nodes.
        val modifier = ModifierRoot.empty
        when (kind) {
            0 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear, and the composer reports it
                // is skipping. For example, changed = 16 gives 16 and 0x11 = 16, so the body may
                // be skipped, while changed = 17 gives 17 and always renders.
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Only the text and the composer carry real values here; the other slots are zero,
                // null or false, so kind 0 uses no theme colour, style or modifier.
                TextComposables.text(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                )
                return Unit
            }
            1 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val padded = androidx.compose.foundation.layout.a_2.m(modifier, 8f)
                val impl = composer as ComposerImpl
                // Reading a composition local is wrapped in a start/end group with a fixed key;
                // the same key pair is used for every colour read and every typography read in
                // this class, so each read sits in one group of its own.
                impl.startGroup(-2079281647)
                val colors = impl.consume(AppTheme.localColors) as AppColors
                impl.endGroup(false)
                // Kind 1 pairs the theme's primary colour with the button text style.
                val textColor = colors.primary
                impl.startGroup(1997692114)
                val typography = impl.consume(AppTheme.localTypography) as AppTypography
                impl.endGroup(false)
                val style = typography.button
                TextComposables.text(
                        text,
                        padded,
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65528
                )
                return Unit
            }
            // Kinds 2 and 3 share one body: the fixed accent colour, the label style and no
            // modifier.
            2, 3 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The colour comes from Colors.accent rather than the theme colours local, so only
                // typography is read through the composer in this branch.
                val textColor = Colors.accent
                val impl = composer as ComposerImpl
                impl.startGroup(1997692114)
                val typography = impl.consume(AppTheme.localTypography) as AppTypography
                impl.endGroup(false)
                val style = typography.label
                TextComposables.text(
                        text,
                        null,
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        384,
                        0,
                        65530
                )
                return Unit
            }
            4 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                // The group wraps both outcomes of the null check, so the composer sees one group
                // here whether or not the resource lookup runs.
                impl.startGroup(-1077765971)
                val localized =
                        if (text == null) {
                            // A null text is replaced by a string resource looked up through the
                            // composer; a non-null text, even an empty one, is shown as is.
                            Support.stringResource(impl, 2131887224)
                        } else {
                            text
                        }
                impl.endGroup(false)
                val textColor = Colors.base
                impl.startGroup(1997692114)
                val typography = impl.consume(AppTheme.localTypography) as AppTypography
                impl.endGroup(false)
                TextComposables.text(
                        localized,
                        null,
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        typography.label,
                        impl,
                        384,
                        0,
                        65530
                )
                return Unit
            }
            5 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Kind 5 matches kinds 2 and 3 except for the colour, Colors.base; unlike kind 4,
                // a null text goes straight to the text composable.
                val textColor = Colors.base
                val impl = composer as ComposerImpl
                impl.startGroup(1997692114)
                val typography = impl.consume(AppTheme.localTypography) as AppTypography
                impl.endGroup(false)
                val style = typography.label
                TextComposables.text(
                        text,
                        null,
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        384,
                        0,
                        65530
                )
                return Unit
            }
            6 -> {
                // Kind 6 is the only branch that reads arg1, casting it to a two-argument function
                // that is later invoked inside the innermost box.
                val innerTextField = arg1 as Function2<Any?, Any?, Any?>
                val composer = arg2 as Composer
                var changed = (arg3 as Number).toInt()
                // When the bits under mask 6 carry no state for the field argument, the composer
                // is asked whether that lambda instance changed, and 4 (changed) or 2 (same) is
                // added to the mask.
                if ((6 and changed) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2
                }
                // For example, changed = 16 with the same field instance becomes 18, and 18 and
                // 0x13 = 18, so the body may be skipped. If the instance changed, the mask becomes
                // 20, and 20 and 0x13 = 16, so the row is rebuilt.
                if ((changed and 0x13) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fill = androidx.compose.foundation.layout.d_2.c
                // The outer row's colour is the theme background and its shape is the small shape
                // from the shapes local; both are read through the composer.
                val background = ThemeAccess.colors(composer).background
                val shapesLocal = ShapeLocals.localShapes
                val impl = composer as ComposerImpl
                val rowModifier =
                        androidx.compose.foundation.layout.a_2.q(
                                androidx.compose.foundation.a_2.c(
                                        fill,
                                        background,
                                        (impl.consume(shapesLocal) as ShapeSet).small
                                ),
                                12f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                        )
                val centerVertically = Alignments.rowCenter
                val start = Arrangements.rowStart
                // Each node is built in a fixed order. The measure policy, compound-key hash,
                // locals and materialized modifier are taken first; then the node is opened,
                // created when inserting or reused otherwise, and updated with policy, locals,
                // hash and modifier. The inner row and the box repeat the same sequence.
                val rowPolicy = Rows.measurePolicy(start, centerVertically, composer, 48)
                // compoundKeyHash is read before the node is opened, so the hash belongs to this
                // call's position in the composition.
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocals = impl.currentLocals()
                val rowMaterialized = Modifiers.materialize(composer, rowModifier)
                val factory = NodeOps.constructor
                // This is the first of three startReusableNode calls in this branch, and each must
                // be matched by one endGroup(true) at the end.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposerUtils.updateNode(setMeasurePolicy, composer, rowPolicy)
                val setLocals = NodeOps.setLocals
                ComposerUtils.updateNode(setLocals, composer, rowLocals)
                val setHash = NodeOps.setHash
                // The a_2.r call runs only when inserting or when the remembered value differs
                // from the hash, so an unchanged key causes no hash update.
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, impl, rowHash, setHash)
                }
                val setModifier = NodeOps.setModifier
                ComposerUtils.updateNode(setModifier, composer, rowMaterialized)
                // The 24f here equals the 24 by 24 size and viewport given to the icon builder.
                val iconModifier = androidx.compose.foundation.layout.d_2.p(modifier, 24f)
                // The vector is built once and stored in the shared IconCache field, so later
                // compositions of any instance reuse it instead of rebuilding the path.
                var icon = IconCache.musicOff
                if (icon == null) {
                    // The path coordinates lie in the 24 by 24 viewport given here. The path holds
                    // two closed sub-paths and is filled with a solid Colors.base brush.
                    val builder = IconBuilder("Filled.MusicOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val brush = SolidBrush(Colors.base)
                    val path = VectorPath(0)
                    path.moveTo(4.27f, 3.0f)
                    path.lineTo(3.0f, 4.27f)
                    path.lineToRelative(9.0f, 9.0f)
                    path.verticalLineToRelative(0.28f)
                    path.curveToRelative(-0.59f, -0.34f, -1.27f, -0.55f, -2.0f, -0.55f)
                    path.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                    path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                    path.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f)
                    path.verticalLineToRelative(-1.73f)
                    path.lineTo(19.73f, 21.0f)
                    path.lineTo(21.0f, 19.73f)
                    path.lineTo(4.27f, 3.0f)
                    path.close()
                    path.moveTo(14.0f, 7.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineTo(3.0f)
                    path.horizontalLineToRelative(-6.0f)
                    path.verticalLineToRelative(5.18f)
                    path.lineToRelative(2.0f, 2.0f)
                    path.close()
                    IconBuilder.addPath(builder, path.nodes, brush, 2)
                    icon = builder.build()
                    IconCache.musicOff = icon
                }
                val iconTint = ThemeAccess.colors(composer).icon
                // The tint comes from the theme icon colour and the content description from a
                // string resource.
                IconComposables.icon(
                        icon,
                        Support.stringResource(composer, 2131886454),
                        iconModifier,
                        iconTint,
                        composer,
                        384,
                        0
                )
                if (!(1.0f > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero")
                }
                // The inner row's modifier starts from a weight element of 1.0 with fill set to
                // true. Within the outer row, this sizes it from the space left after unweighted
                // children such as the icon.
                val weighted =
                        androidx.compose.foundation.layout.a_2.q(
                                LayoutWeightElement(1.0f, true),
                                8f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                        )
                // The inner row aligns its children to the top, unlike the outer row, which
                // centres them vertically.
                val innerRowPolicy = Rows.measurePolicy(start, Alignments.rowTop, composer, 0)
                val innerRowHash = impl.compoundKeyHash.hashCode()
                val innerRowLocals = impl.currentLocals()
                val innerRowMaterialized = Modifiers.materialize(composer, weighted)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.updateNode(setMeasurePolicy, composer, innerRowPolicy)
                ComposerUtils.updateNode(setLocals, composer, innerRowLocals)
                if (impl.inserting || impl.rememberedValue() != innerRowHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(innerRowHash, impl, innerRowHash, setHash)
                }
                ComposerUtils.updateNode(setModifier, composer, innerRowMaterialized)
                // The box holds both the inner field and the optional placeholder, with the
                // placeholder emitted after the field, aligned to the top-start corner.
                val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                val boxHash = impl.compoundKeyHash.hashCode()
                val boxLocals = impl.currentLocals()
                val boxMaterialized = Modifiers.materialize(composer, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.updateNode(setMeasurePolicy, composer, boxPolicy)
                ComposerUtils.updateNode(setLocals, composer, boxLocals)
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, impl, boxHash, setHash)
                }
                ComposerUtils.updateNode(setModifier, composer, boxMaterialized)
                // Only the bits under 0xe are forwarded, which hold the field's own change state;
                // for example, changed = 20 passes 4.
                innerTextField.invoke(composer, changed and 0xe)
                // The group wraps the placeholder check, so the composer sees one group here
                // whether or not the placeholder is emitted.
                impl.startGroup(67060406)
                // The placeholder appears only for null or empty text; whitespace-only text counts
                // as content and hides it.
                if (text == null || text.length == 0) {
                    val placeholder = Support.stringResource(composer, 2131886425)
                    val style = ThemeAccess.typography(composer).hintText
                    TextComposables.text(
                            placeholder,
                            null,
                            ThemeAccess.colors(composer).hint,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            style,
                            composer,
                            0,
                            0,
                            65530
                    )
                }
                // Closes the placeholder group. The three endGroup(true) calls then close the box,
                // the inner row and the outer row, innermost first; dropping or reordering one
                // leaves the node tree unbalanced.
                impl.endGroup(false)
                impl.endGroup(true)
                impl.endGroup(true)
                impl.endGroup(true)
                return Unit
            }
            // Kinds 7 and 8 never read arg3 and have no skip check, so they run in full on every
            // invocation.
            7, 8 -> {
                val composer = arg2 as Composer
                val wrapped = androidx.compose.foundation.layout.d_2.w(modifier, 3)
                val impl = composer as ComposerImpl
                impl.startGroup(-2079281647)
                val colorsLocal = AppTheme.localColors
                val colors = impl.consume(colorsLocal) as AppColors
                impl.endGroup(false)
                // The pill background is the theme surface colour at 0.9 alpha, with rounded
                // corners of radius 8.
                val pillColor = Colors.withAlpha(0.9f, colors.surface)
                val cornerRadius = 8f
                // The same cornerRadius value goes to both the rounded shape and a_2.m, so the two
                // stay in step if it changes.
                val pillModifier =
                        androidx.compose.foundation.layout.a_2.m(
                                androidx.compose.foundation.a_2.c(
                                        wrapped,
                                        pillColor,
                                        CornerShapes.rounded(cornerRadius)
                                ),
                                cornerRadius
                        )
                // Kind 7 turns a null text into an empty string; kind 8 passes text unchanged,
                // including null.
                val label =
                        if (this.kind == 7) {
                            if (text == null) "" else text
                        } else {
                            text
                        }
                // Colours are read a second time from the same local in a separate group, and the
                // text colour is onSurface from this second read.
                impl.startGroup(-2079281647)
                val textColors = impl.consume(colorsLocal) as AppColors
                impl.endGroup(false)
                val textColor = textColors.onSurface
                impl.startGroup(1997692114)
                val typography = impl.consume(AppTheme.localTypography) as AppTypography
                impl.endGroup(false)
                val style = typography.label
                TextComposables.text(
                        label,
                        pillModifier,
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65016
                )
                return Unit
            }
            9 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Kind 9 lays out a column whose children are the paragraphs of text, placed with
                // the top arrangement and start alignment.
                val columnPolicy = Columns.measurePolicy(Arrangements.columnTop, Alignments.start, composer, 0)
                val impl = composer as ComposerImpl
                val hash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = Modifiers.materialize(composer, modifier)
                val factory = NodeOps.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.updateNode(NodeOps.setMeasurePolicy, composer, columnPolicy)
                ComposerUtils.updateNode(NodeOps.setLocals, composer, locals)
                val setHash = NodeOps.setHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hash, impl, hash, setHash)
                }
                ComposerUtils.updateNode(NodeOps.setModifier, composer, materialized)
                // This group encloses the whole paragraph loop, so a varying number of children
                // stays under one key.
                impl.startGroup(-2130658963)
                // Splits on a delimiter array holding only the two-newline sequence. For example,
                // "A\n\nB" gives the paragraphs "A" and "B", while text with a single newline
                // stays one paragraph.
                val iterator = StringUtils.split(text, arrayOf("\n\n"), 6).iterator()
                // index counts paragraphs emitted so far and decides whether a spacer goes before
                // the current one.
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val next = index + 1
                    if (index < 0) {
                        Lists.indexOverflow()
                        throw NullPointerException()
                    }
                    val paragraph = item as String
                    // Each paragraph opens its own group around the optional spacer, so the first
                    // paragraph, which has no spacer, still produces the same group shape as the
                    // rest.
                    impl.startGroup(-2130657217)
                    // Only paragraphs after the first get a spacer, so three paragraphs produce
                    // two spacers, one between each neighbouring pair.
                    if (index > 0) {
                        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(modifier, 8f))
                    }
                    impl.endGroup(false)
                    // Every paragraph uses the accent colour with the body style.
                    val textColor = Colors.accent
                    impl.startGroup(1997692114)
                    val typography = impl.consume(AppTheme.localTypography) as AppTypography
                    impl.endGroup(false)
                    TextComposables.text(
                            paragraph,
                            null,
                            textColor,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            typography.body,
                            composer,
                            384,
                            0,
                            65530
                    )
                    index = next
                }
                // Closes the loop group; the following endGroup(true) then closes the column node
                // opened above.
                impl.endGroup(false)
                impl.endGroup(true)
                return Unit
            }
            10 -> {
                val composer = arg2 as Composer
                // When text is null, this branch emits nothing: no group, no node and no call to
                // the renderer.
                if (text != null) {
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val arrangement = Arrangements.listArrangement
                    val impl = composer as ComposerImpl
                    impl.startGroup(-778431535)
                    // The lambda built from text is remembered inside this group. It is rebuilt
                    // only when text changed since the last composition or nothing is stored yet,
                    // so an unchanged text keeps the same lambda instance.
                    val textChanged = impl.changed(text)
                    var content = impl.rememberedValue()
                    // ComposerCompanion.empty is the marker the composer returns when no value has
                    // been remembered at this position.
                    if (textChanged || content === ComposerCompanion.empty) {
                        content = StateUpdateLambda(text, 9)
                        impl.updateRememberedValue(content)
                    }
                    val listContent = content as Function1<Any?, Any?>
                    impl.endGroup(false)
                    // The remembered lambda is passed to ProfileNameFormatter.render together with
                    // a fill modifier and the list arrangement; most other slots are null or
                    // false.
                    ProfileNameFormatter.render(
                            fill,
                            null,
                            null,
                            arrangement,
                            null,
                            null,
                            false,
                            null,
                            listContent,
                            impl,
                            24582,
                            494
                    )
                }
                return Unit
            }
            else -> {
                // Any kind not matched above, including 11 and up and negative values, renders
                // text with the body style and the theme onSurface colour.
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // This uses 16f where kind 1 uses 8f; otherwise the call has the same form as kind
                // 1, with a different colour and style.
                val padded = androidx.compose.foundation.layout.a_2.m(modifier, 16f)
                val impl = composer as ComposerImpl
                impl.startGroup(1997692114)
                val typography = impl.consume(AppTheme.localTypography) as AppTypography
                impl.endGroup(false)
                val style = typography.body
                impl.startGroup(-2079281647)
                val colors = impl.consume(AppTheme.localColors) as AppColors
                impl.endGroup(false)
                val textColor = colors.onSurface
                TextComposables.text(
                        text,
                        padded,
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65528
                )
                return Unit
            }
        }
    }
}
