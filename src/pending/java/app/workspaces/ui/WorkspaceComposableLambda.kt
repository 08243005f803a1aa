/*
 * Supplies composable content as a three-argument function whose index, fixed at construction,
 * picks one of seventeen branches, each handing onAction, directly or wrapped, to UI helper calls.
 * The second argument is always cast to Composer; branches that check for skipping also cast the
 * third to a Number of change flags. Several branches remember a wrapper object around onAction
 * inside a replace group, so the same click object is reused across recompositions until onAction
 * changes. Theme colors are read from AppTheme.LocalColors inside their own short groups. Only the
 * branches that read the flags can skip their body.
 */
package app.workspaces.ui

import X0.S1_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import buttons.IconButtons
import callbacks.ActionCallback
import app.dispatch2.ImageButton
import fabs.FloatingButtons
import handlers.ActionHandler
import helpers.ComposeHelpers
import kotlin.jvm.functions.Function3
import labels.ButtonContents
import layouts.ScreenLayout
import menus.MenuCallback
import panels.PanelActionContents
import panels.PanelCallback
import panels.PanelContents
import app.actions.LambdaCache
import toolbar.ToolbarCallback

// Composable content lambdas sharing one callback; the index selects which content is drawn.
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
class WorkspaceComposableLambda(
    val onAction: () -> Unit,
    val index: Int
) : Function3<Any, Any, Any, Unit> {
    /**
     * p2 must be a Composer in every branch, and p3 must be a Number in branches 0, 1, 4, 14, 15
     * and the else branch; otherwise the casts throw ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // Any index outside 0 through 15, including negatives, falls through to the else branch.
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when both hold: the masked flags equal 16 and the
                // composer reports that skipping is allowed; skipToGroupEnd then moves past
                // whatever this group emitted last time.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes onAction straight through with no remembered wrapper; index 14 uses
                    // the same modifier and resource ids but routes the click through a cached
                    // ToolbarCallback.
                    IconButtons.iconButton(
                        Modifier.padding(horizontal = 8.dp), 2131231344,
                        ComposeHelpers.stringResource(composer, 2131887065), false, onAction, null, false, false,
                        null, false, false, composer, 6, 8168
                    )
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content lambda is shared from WorkspaceContents rather than built here.
                    val content = WorkspaceContents.actionContent
                    // As in index 0, onAction goes in unwrapped, so nothing is remembered in this
                    // branch.
                    FloatingButtons.floatingButton(null, onAction, 0L, content, composer, 3072, 5)
                }
            }
            2 -> {
                val composer = p2 as Composer
                // There is no flag check here, so ImageButton.button is called on every invocation
                // of this branch.
                ImageButton.button(onAction, composer, 0)
            }
            3 -> {
                val composer = p2 as Composer
                // Also unconditional; only the Composer argument is used, p3 is not read.
                ScreenLayout.button(0, onAction, composer, null)
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same call shape as index 0 but with a null modifier, different icon and
                    // string ids and different trailing arguments.
                    IconButtons.iconButton(
                        null, 2131230931, ComposeHelpers.stringResource(composer, 2131886275), false, onAction,
                        null, false, false, null, false, false, composer, 0, 8169
                    )
                }
            }
            5 -> {
                val composer = p2 as Composer
                // The replace group scopes the remembered slot; its key must stay the same between
                // compositions so the cached callback is found again.
                composer.startReplaceGroup(1213104123)
                val callbackChanged = composer.changed(onAction)
                var callback = composer.rememberedValue()
                // A new ActionCallback is built only on first composition, when nothing is stored
                // yet, or when onAction differs from the last composition; otherwise the stored
                // object is reused so the click target keeps its identity.
                if (callbackChanged || callback === Composer.Empty) {
                    callback = ActionCallback(onAction, 28)
                    composer.updateRememberedValue(callback)
                }
                // Unchecked cast: whatever was remembered in this slot must be a () -> Unit, or
                // the call below fails.
                val onClick = callback as () -> Unit
                // Must close the group opened above before the next call, or the composer's group
                // structure is left unbalanced.
                composer.endReplaceGroup()
                // Receives the remembered onClick rather than onAction, together with
                // ButtonContents.label.
                S1_2.j(onClick, null, false, null, null, null, ButtonContents.label, composer, 805306368, 510)
            }
            6 -> {
                val composer = p2 as Composer
                // Each theme read sits in its own group under the same key used for LocalColors in
                // the other branches.
                composer.startReplaceGroup(-2079281647)
                val colorsLocal = AppTheme.LocalColors
                val colors = composer.consume(colorsLocal) as AppColors
                composer.endReplaceGroup()
                val primary = colors.primary
                // LocalColors is consumed a second time in a new group, so primary and onPrimary
                // come from two separate reads of the same composition local.
                composer.startReplaceGroup(-2079281647)
                val colors2 = composer.consume(colorsLocal) as AppColors
                composer.endReplaceGroup()
                // primary and onPrimary go to S1_2.p, and its result is passed on to S1_2.g as
                // buttonColors.
                val buttonColors = S1_2.p(primary, colors2.onPrimary, composer, 12)
                val modifier = d_2.p(Modifier, 32f)
                val content = PanelContents.iconContent
                // onAction is passed directly; this branch keeps no remembered wrapper.
                S1_2.g(onAction, modifier, false, buttonColors, content, composer, 196656, 20)
            }
            7 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(411394171)
                val callbackChanged = composer.changed(onAction)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    // Same remember pattern as index 5, but the cached object is an ActionHandler
                    // built from onAction and 18.
                    callback = ActionHandler(onAction, 18)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as () -> Unit
                composer.endReplaceGroup()
                FloatingButtons.floatingButton(null, onClick, 0L, PanelActionContents.iconContent, composer, 3072, 5)
            }
            8 -> {
                val composer = p2 as Composer
                // The string is resolved before the group opens, so it stays outside the
                // remembered-callback group.
                val text = ComposeHelpers.stringResource(composer, 2131887214)
                composer.startReplaceGroup(1204249630)
                val callbackChanged = composer.changed(onAction)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    // Indices 9 and 10 repeat this exact shape with ActionHandler codes 24 and 28
                    // and their own icon and string ids.
                    callback = ActionHandler(onAction, 23)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as () -> Unit
                composer.endReplaceGroup()
                IconButtons.iconButton(
                    null, 2131231579, text, false, onClick, null, false, false, null, false, false, composer, 0, 8169
                )
            }
            9 -> {
                val composer = p2 as Composer
                val text = ComposeHelpers.stringResource(composer, 2131887050)
                composer.startReplaceGroup(1204270789)
                val callbackChanged = composer.changed(onAction)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    // Rebuilt only when onAction changes or the slot is still empty, as in index
                    // 8.
                    callback = ActionHandler(onAction, 24)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as () -> Unit
                composer.endReplaceGroup()
                IconButtons.iconButton(
                    null, 2131231610, text, false, onClick, null, false, false, null, false, false, composer, 0, 8169
                )
            }
            10 -> {
                val composer = p2 as Composer
                val text = ComposeHelpers.stringResource(composer, 2131886508)
                composer.startReplaceGroup(-784408154)
                val callbackChanged = composer.changed(onAction)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    // Same caching rule; the code 28 here is passed to ActionHandler, not
                    // ActionCallback as in index 5.
                    callback = ActionHandler(onAction, 28)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as () -> Unit
                composer.endReplaceGroup()
                IconButtons.iconButton(
                    null, 2131231625, text, false, onClick, null, false, false, null, false, false, composer, 0, 8169
                )
            }
            11 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(-2079281647)
                // Only primary is taken from the theme; it is turned into the Color argument of
                // iconButton below.
                val colors = composer.consume(AppTheme.LocalColors) as AppColors
                composer.endReplaceGroup()
                val primary = colors.primary
                val text = ComposeHelpers.stringResource(composer, 2131887214)
                composer.startReplaceGroup(-1385631868)
                val callbackChanged = composer.changed(onAction)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    // Index 11 uses the same icon and string ids as index 8 but adds the primary
                    // color and caches a PanelCallback built with 1 instead of an ActionHandler.
                    callback = PanelCallback(onAction, 1)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as () -> Unit
                composer.endReplaceGroup()
                IconButtons.iconButton(
                    null, 2131231579, text, false, onClick, Color(primary.toULong()), false, false, null, false,
                    false, composer, 0, 8137
                )
            }
            12 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(-2079281647)
                val colors = composer.consume(AppTheme.LocalColors) as AppColors
                composer.endReplaceGroup()
                val primary = colors.primary
                val text = ComposeHelpers.stringResource(composer, 2131887050)
                composer.startReplaceGroup(-1385610797)
                val callbackChanged = composer.changed(onAction)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    // Indices 12 and 13 use the same icon and string ids as each other and as
                    // index 9; they differ only in the group key and the PanelCallback code, 2
                    // here and 5 there.
                    callback = PanelCallback(onAction, 2)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as () -> Unit
                composer.endReplaceGroup()
                IconButtons.iconButton(
                    null, 2131231610, text, false, onClick, Color(primary.toULong()), false, false, null, false,
                    false, composer, 0, 8137
                )
            }
            13 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(-2079281647)
                val colors = composer.consume(AppTheme.LocalColors) as AppColors
                composer.endReplaceGroup()
                val primary = colors.primary
                val text = ComposeHelpers.stringResource(composer, 2131887050)
                composer.startReplaceGroup(1338678493)
                val callbackChanged = composer.changed(onAction)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    // Cached under its own group key, so it does not share a slot with index 12.
                    callback = PanelCallback(onAction, 5)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as () -> Unit
                composer.endReplaceGroup()
                IconButtons.iconButton(
                    null, 2131231610, text, false, onClick, Color(primary.toULong()), false, false, null, false,
                    false, composer, 0, 8137
                )
            }
            14 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same modifier and resource ids as index 0, but the click goes through a
                    // remembered ToolbarCallback.
                    val modifier = Modifier.padding(horizontal = 8.dp)
                    val text = ComposeHelpers.stringResource(composer, 2131887065)
                    composer.startReplaceGroup(809523735)
                    val callbackChanged = composer.changed(onAction)
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === Composer.Empty) {
                        // Built from onAction and 2, and rebuilt only when onAction changes or
                        // nothing is stored yet.
                        callback = ToolbarCallback(onAction, 2)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Unit
                    composer.endReplaceGroup()
                    IconButtons.iconButton(
                        modifier, 2131231344, text, false, onClick, null, false, false, null, false, false,
                        composer, 6, 8168
                    )
                }
            }
            15 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The string is resolved outside the group so only the callback lives in the
                    // remembered slot.
                    val text = ComposeHelpers.stringResource(composer, 2131886147)
                    composer.startReplaceGroup(-1185333801)
                    val callbackChanged = composer.changed(onAction)
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === Composer.Empty) {
                        // Index 15 caches MenuCallback with 24; the else branch uses 25 in an
                        // otherwise identical pattern.
                        callback = MenuCallback(onAction, 24)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Unit
                    composer.endReplaceGroup()
                    // The row receives the cached callback and LambdaCache.primaryRowContent as
                    // its content.
                    ImageButton.iconTextRow(
                        null, 2131231323, text, 0L, onClick, LambdaCache.primaryRowContent, composer, 196608, 9
                    )
                    // After the row, the theme is read again so its divider color can be handed to
                    // S1_2.f.
                    composer.startReplaceGroup(-2079281647)
                    val colors = composer.consume(AppTheme.LocalColors) as AppColors
                    composer.endReplaceGroup()
                    // Runs right after the row call whenever the body is not skipped, so the two
                    // calls are never emitted apart.
                    S1_2.f(null, 1f, colors.divider, composer, 48, 1)
                }
            }
            else -> {
                // Mirrors index 15 with different icon and string ids, MenuCallback code 25 and
                // LambdaCache.secondaryRowContent.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = ComposeHelpers.stringResource(composer, 2131887172)
                    // Uses a different group key from index 15, so the two branches keep separate
                    // remembered callbacks.
                    composer.startReplaceGroup(-1185244460)
                    val callbackChanged = composer.changed(onAction)
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === Composer.Empty) {
                        callback = MenuCallback(onAction, 25)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Unit
                    composer.endReplaceGroup()
                    ImageButton.iconTextRow(
                        null, 2131231531, text, 0L, onClick, LambdaCache.secondaryRowContent, composer, 196608, 9
                    )
                    // As in index 15, the divider color is read after the row and passed to
                    // S1_2.f.
                    composer.startReplaceGroup(-2079281647)
                    val colors = composer.consume(AppTheme.LocalColors) as AppColors
                    composer.endReplaceGroup()
                    S1_2.f(null, 1f, colors.divider, composer, 48, 1)
                }
            }
        }
    }
}
