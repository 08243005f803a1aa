/*
 * Renders one of four composable bodies chosen by switcher, each fed by five untyped selector
 * slots that invoke casts to the types its branch expects. Switcher 0 draws the hooks feed under a
 * layer built from a scale derived from the box size. Switcher 1 draws a toggle chip, 2 a column
 * with a header and a playlist picker, and any other value a text card. Every branch takes the
 * composer and a changed bitmask from p2 and p3 and may return early. Each cached callback is
 * rebuilt only when a value it captures is reported changed, or when the stored slot still holds
 * emptyMarker.
 */
package hooks

import O1.z0_2
import X0.M3_2
import X0.S1_2
import X0.c2_2
import X0.d2_2
import X0.i2_2
import actions.ToggleActionClick
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.theme.AppTheme
import buttons.IconButtons
import c1.d0_2
import c1.i1_2
import callbacks.ForwardingCallback
import chips.ChipSelector
import com.calvazo.android.ui.screens.create.text.CreateTextCardContent
import com.calvazo.android.ui.screens.create.text.CreateTextState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedComposables
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import controllers.ActionController
import dismiss.HideSheetAction
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import layer.ScaleLayerBlock
import lists.PlaylistPickerList
import picker.PlaylistItemClick
import prefs.PreferenceToggle
import style.ColorPalette
import style.StyleLocals
import style.TextStyles
import x0.A0_2
import x0.D0_2
import x0.h0_2

/**
 * The meaning and type of each selector slot depend on switcher; a value of the wrong type fails
 * with a ClassCastException when invoke casts it, so callers must fill the slots to match the
 * branch they select.
 */
class ScreenComposable(val selector1: Any?,
                       val selector2: Any?,
                       val selector3: Any?,
                       val selector4: Any?,
                       val selector5: Any?,
                       val switcher: Int)
    : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the text-card variant: 3 falls to the else branch, and the arguments are reordered so
     * that selector2 holds the scope, selector3 the sheet state and selector4 the text callback,
     * matching the casts there.
     */
    constructor(state: CreateTextState,
                onTextChange: Function1<Any?, Unit>,
                scope: CoroutineScope,
                sheetState: i2_2,
                showSheet: d0_2)
        : this(state, scope, sheetState, onTextChange, showSheet, 3)

    /**
     * p1 is the branch's scope, p2 the composer and p3 an Int bitmask; modifierCompanion and
     * emptyMarker are read once here and shared by all branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifierCompanion = o1.r.b
        val emptyMarker = c1.n_2.a
        when (switcher) {
            0 -> {
                val boxScope = p1 as x0.r
                val composer = p2 as c1.o_2
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the masked flags equal 18 and E() is true. If bits
                // 6 are clear they are filled from g(boxScope): with changed = 16, g true gives
                // 20, and 20 and 0x13 is 16, so the body runs; g false gives 18, which reaches the
                // E() check.
                if (((if ((changed and 6) == 0) changed or (if ((composer as c1.t_2).g(boxScope)) 4 else 2) else changed) and 0x13) == 18) {
                    val skipComposer = composer as c1.t_2
                    if (skipComposer.E()) {
                        skipComposer.V()
                        return
                    }
                }
                val constraintsScope = boxScope as androidx.compose.foundation.layout.c_2
                val maxSize = constraintsScope.d()
                val composerImpl = composer as c1.t_2
                composerImpl.b0(1727366557)
                // scaleValue is cached, and it is recomputed only when composerImpl.d(maxSize)
                // reports true or the value read by P() is still emptyMarker.
                val sizeChanged = composerImpl.d(maxSize)
                var scaleValue = composerImpl.P()
                if (sizeChanged || scaleValue === emptyMarker) {
                    // fraction of the available size left after a margin of 24
                    scaleValue = (constraintsScope.d() - 24) / constraintsScope.d()
                    composerImpl.m0(scaleValue)
                }
                val scale = (scaleValue as Number).toFloat()
                composerImpl.q(false)
                val viewModel = selector1 as HooksHomeViewModel
                // The value of selector2.d() goes in as the third argument, so a different h0_2
                // changes this modifier on the next run without touching any cached slot.
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.c, 0.0f,
                    (selector2 as h0_2).d(), 1)
                composerImpl.b0(1727388517)
                val scaleChanged = composerImpl.d(scale)
                val theme = selector3 as AppTheme
                // The layer block captures both scale and theme, so a reported change in either
                // one builds a new ScaleLayerBlock; otherwise the same instance is kept across
                // runs.
                val layerChanged = scaleChanged or composerImpl.g(theme)
                var layerBlock = composerImpl.P()
                if (layerChanged || layerBlock === emptyMarker) {
                    layerBlock = ScaleLayerBlock(scale, 1, theme)
                    composerImpl.m0(layerBlock)
                }
                val layerFunction = layerBlock as Function1<Any?, Unit>
                composerImpl.q(false)
                val layeredModifier = androidx.compose.ui.graphics.a_2.a(paddedModifier, layerFunction)
                composerImpl.b0(1727378597)
                val onItem = selector4 as Function1<Any?, Unit>
                val onItemChanged = composerImpl.g(onItem)
                var itemCallback = composerImpl.P()
                // ForwardingCallback wraps onItem with the extra argument 1, and only a change in
                // onItem reported by g replaces it.
                if (onItemChanged || itemCallback === emptyMarker) {
                    itemCallback = ForwardingCallback(1, onItem)
                    composerImpl.m0(itemCallback)
                }
                val callback = itemCallback as Function1<Any?, Unit>
                composerImpl.q(false)
                HooksFeedComposables.renderFeedScreen(
                    viewModel.hooksFeedController,
                    callback,
                    layeredModifier,
                    selector5 as C0.c_2,
                    false,
                    composerImpl,
                    0,
                    16
                )
            }
            1 -> {
                val columnScope = p1 as x0.u_2
                val composer = p2 as c1.o_2
                val changed = (p3 as Number).toInt()
                // Branches 1, 2 and the else branch share this test: E() is consulted only when
                // changed and 0x11 equals 16, so changed = 16 qualifies while 17 or 0 does not,
                // and then V() ends the call early.
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as c1.t_2
                    if (skipComposer.E()) {
                        skipComposer.V()
                        return
                    }
                }
                val title = s8.a_2.w(composer, 2131886124)
                // The toggle value is read from the preference on every run of this body rather
                // than cached, so the chip gets the current value each time.
                val checked = (selector1 as PreferenceToggle).currentValue()
                val composerImpl = composer as c1.t_2
                composerImpl.b0(-2023919986)
                val controller = selector2 as ActionController
                val controllerChanged = composerImpl.i(controller)
                val scope = selector3 as CoroutineScope
                val scopeChanged = controllerChanged or composerImpl.i(scope)
                val sheetState = selector4 as i2_2
                // onClick is rebuilt only when the controller, scope or sheet state is reported
                // changed; selector5 is read only inside the rebuild, so a new showSheet on its
                // own keeps the earlier ToggleActionClick.
                val anyChanged = scopeChanged or composerImpl.g(sheetState)
                var onClick = composerImpl.P()
                if (anyChanged || onClick === emptyMarker) {
                    val showSheet = selector5 as d0_2
                    onClick = ToggleActionClick(controller, scope, showSheet, sheetState)
                    composerImpl.m0(onClick)
                }
                val clickAction = onClick as Function0<Unit>
                composerImpl.q(false)
                ChipSelector.toggleChip(title, 2131231536, 0L, checked, clickAction, composerImpl, 0, 4)
            }
            2 -> {
                val columnScope = p1 as x0.u_2
                val composer = p2 as c1.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as c1.t_2
                    if (skipComposer.E()) {
                        skipComposer.V()
                        return
                    }
                }
                val composerImpl = composer as c1.t_2
                composerImpl.b0(-136006766)
                val densityLocal: i1_2 = z0_2.h
                val density = composerImpl.k(densityLocal) as m2.c_2
                val insetsCache: WeakHashMap<*, *> = D0_2.v
                val insets: D0_2 = A0_2.e(composerImpl)
                val densityAgain = composerImpl.k(densityLocal) as m2.c_2
                // topInsetDp is derived through density.Y from insets.f.e().b and is subtracted
                // from the screen height when the column modifier is built.
                val topInsetDp = density.Y(insets.f.e().b)
                composerImpl.q(false)
                // Three calls are chained on modifierCompanion; the middle one gets 0 and 128, and
                // the last gets screenHeightDp minus topInsetDp, so a height of 800 with a top
                // value of 24 passes 776.
                val columnModifier = androidx.compose.foundation.layout.d_2.j(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                    1.0f), 0.0f, 128f, 1), 0.0f,
                    (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp - topInsetDp, 1)
                val columnMeasure = x0.s_2.a(x0.j_2.c, o1.c_2.m, composerImpl, 0)
                val columnKey = java.lang.Long.hashCode(composerImpl.T)
                val columnLocals = composerImpl.m()
                val columnMaterialized = o1.a_2.c(composerImpl, columnModifier)
                val nodeFactory = N1.k.b
                // Each layout node follows one sequence: f0, then l(nodeFactory) when S is true or
                // p0 otherwise, then measure policy, locals, composite key and modifier are
                // applied through c1.b_2.A in that order. The header node repeats it exactly.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = N1.k.g
                c1.b_2.A(setMeasurePolicy, composerImpl, columnMeasure)
                val setLocals = N1.k.f
                c1.b_2.A(setLocals, composerImpl, columnLocals)
                val setCompositeKey = N1.k.j
                // The composite-key step runs only when S is true or the value read by P() differs
                // from columnKey, so an unchanged key on a later pass skips it.
                if (composerImpl.S || composerImpl.P() != columnKey) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                val setModifier = N1.k.d
                c1.b_2.A(setModifier, composerImpl, columnMaterialized)
                // The header modifier takes 96 as its second argument; the title and close button
                // inside are placed through boxScope.a with o1.c_2.e and o1.c_2.f respectively.
                val headerModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                    1.0f), 96f)
                val headerMeasure = x0.n_2.d(o1.c_2.a, false)
                val headerKey = java.lang.Long.hashCode(composerImpl.T)
                val headerLocals = composerImpl.m()
                val headerMaterialized = o1.a_2.c(composerImpl, headerModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                c1.b_2.A(setMeasurePolicy, composerImpl, headerMeasure)
                c1.b_2.A(setLocals, composerImpl, headerLocals)
                if (composerImpl.S || composerImpl.P() != headerKey) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(headerKey, composerImpl, headerKey, setCompositeKey)
                }
                c1.b_2.A(setModifier, composerImpl, headerMaterialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val titleModifier = boxScope.a(modifierCompanion, o1.c_2.e)
                val title = s8.a_2.w(composerImpl, 2131886958)
                composerImpl.b0(1997692114)
                val textStyles = composerImpl.k(StyleLocals.typography) as TextStyles
                composerImpl.q(false)
                M3_2.b(title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles.title, composerImpl, 0, 0, 65532)
                val closeModifier = androidx.compose.foundation.layout.a_2.m(boxScope.a(modifierCompanion, o1.c_2.f), 24f)
                composerImpl.b0(209239431)
                val scope = selector1 as CoroutineScope
                val scopeChanged = composerImpl.i(scope)
                val sheetState = selector2 as i2_2
                val closeChanged = scopeChanged or composerImpl.g(sheetState)
                var onClose = composerImpl.P()
                // onClose captures only scope and sheetState, so a change in either builds a new
                // HideSheetAction, given 2 as its extra argument.
                if (closeChanged || onClose === emptyMarker) {
                    onClose = HideSheetAction(scope, sheetState, 2)
                    composerImpl.m0(onClose)
                }
                val closeAction = onClose as Function0<Unit>
                composerImpl.q(false)
                IconButtons.iconButton(closeModifier, 2131230931, "Close", false, closeAction, null, false, false, null, false, false, composerImpl, 384, 8168)
                // This q(true) pairs with the header's f0, and the final one pairs with the
                // column's; keep these pairs balanced when adding or moving children, since the
                // list is emitted between them.
                composerImpl.q(true)
                val listModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f)
                composerImpl.b0(1816643998)
                // scope and sheetState are checked again because the pick callback also captures
                // them, together with state and viewModel; the checks are ORed, so a change in any
                // one of the four triggers a rebuild.
                val sheetChanged = composerImpl.i(scope) or composerImpl.g(sheetState)
                val state = selector3 as PlaylistScreenState
                val stateChanged = sheetChanged or composerImpl.i(state)
                val viewModel = selector4 as PlaylistViewModel
                val pickChanged = stateChanged or composerImpl.i(viewModel)
                var onPick = composerImpl.P()
                // As with the chip, selector5 is read only inside the rebuild, so
                // PlaylistItemClick keeps the showSheet it was first given until one of the four
                // checked values changes.
                if (pickChanged || onPick === emptyMarker) {
                    val showSheet = selector5 as d0_2
                    onPick = PlaylistItemClick(state, scope, sheetState, showSheet, viewModel, 6)
                    composerImpl.m0(onPick)
                }
                val pickAction = onPick as Function1<Any?, Unit>
                composerImpl.q(false)
                PlaylistPickerList.render(listModifier, null, null, null, null, null, false, null, pickAction, composerImpl, 6, 510)
                composerImpl.q(true)
            }
            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as c1.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as c1.t_2
                    if (skipComposer.E()) {
                        skipComposer.V()
                        return
                    }
                }
                // cardModifier is built from modifierCompanion alone and ends with a_2.q, given 12
                // as its fourth value and 7 as its trailing argument.
                val cardModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.animation.b_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                    1.0f), null, 3), 0.0f, 0.0f, 0.0f, 12f, 7)
                val composerImpl = composer as c1.t_2
                composerImpl.b0(-2079281647)
                val colors = composerImpl.k(StyleLocals.colors) as ColorPalette
                composerImpl.q(false)
                // The card colors come from colors.cardBackground in StyleLocals.colors, and the
                // shape is field b of the value read from d2_2.a.
                val cardColors = S1_2.k(colors.cardBackground, 0L, composer, 14)
                val cardShape = (composerImpl.k(d2_2.a) as c2_2).b
                val sheetState = selector3 as i2_2
                val showSheet = selector5 as d0_2
                val state = selector1 as CreateTextState
                val onTextChange = selector4 as Function1<Any?, Unit>
                val scope = selector2 as CoroutineScope
                // The content passed to the card wraps a CreateTextCardContent holding all five
                // selector values, so the text state, callback, scope, sheet state and showSheet
                // reach the card body.
                S1_2.c(cardModifier, cardShape, cardColors, null,
                    k1.e_2.e(1643734962,
                        CreateTextCardContent(state, onTextChange, scope, sheetState, showSheet), composer), composer, 196608,
                    24)
            }
        }
    }
}
