/*
 * Renders one piece of UI per value of kind through a three-argument function object, with arg and
 * captured supplying that branch's inputs cast to the types it expects. p2 is always cast to
 * c1.t_2 and used as composer. Most branches read p3 as an Int change mask and skip their body
 * through composer.V() when the mask and composer.E() allow it. Branches 0 and 15 return a built
 * modifier; every other branch returns Unit. Callbacks and helper objects share one caching
 * pattern: the value from composer.P() is rebuilt and stored with composer.m0 only when it equals
 * the c1.n_2.a sentinel or a listed input reports a change. Layout nodes are opened with
 * composer.f0(), filled through the N1.k setters, and closed with composer.q(true) in reverse
 * order of opening, so these calls must stay balanced.
 */
package app.ui2

import X0.M3_2
import X0.S1_2
import X0.i2_2
import X0.x3_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.H1_2
import com.calvazo.android.ui.bottom_sheets.playlists.PlaylistSheetItems
import com.calvazo.android.ui.screens.create.text.CreateTextActions
import com.calvazo.android.ui.screens.create.text.CreateTextSections
import com.calvazo.android.ui.screens.create.text.CreateTextState
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import com.calvazo.android.ui.screens.create.text.SimpleFormSection
import com.calvazo.android.ui.screens.share_asset.ElviRixContent
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel

// Composable lambda bodies of several screens, selected by kind.
class ComposeLambda(
	val kind: Int,
	val arg: Any?,
	val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

	/**
	 * Takes captured first and kind last, and reorders them for the primary constructor. This form
	 * requires arg to be a Function1, while the primary constructor accepts any value.
	 */
	constructor(captured: Any?, arg: Function1<*, *>, kind: Int) : this(kind, arg, captured)

	/**
	 * Dispatches on kind. p1 is read only by the branches that take a scope, padding or text
	 * field, and p3 only where a mask is checked. Passing an arg or captured of the wrong type for
	 * the kind fails with ClassCastException at the cast.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		return when (kind) {
			// Caches a scope from c1.b_2.n and a state from c1.b_2.u(null), once each. It then
			// builds a PressGestureHandler over them, the interaction source in captured and the
			// wrapped callback.
			0 -> {
				val composer = p2 as c1.t_2
				composer.b0(-102778667)
				var scopeSlot = composer.P()
				val empty = c1.n_2.a
				if (scopeSlot === empty) {
					scopeSlot = c1.b_2.n(composer)
					composer.m0(scopeSlot)
				}
				val scope = scopeSlot as mf.B_2
				var pressSlot = composer.P()
				if (pressSlot === empty) {
					pressSlot = c1.b_2.u(null)
					composer.m0(pressSlot)
				}
				val pressState = pressSlot as c1.d0_2
				// The value returned here, not arg itself, is one of the three inputs that decide
				// below whether the handler is rebuilt.
				val currentCallback = c1.b_2.z(arg as (Any?) -> Unit, composer)
				val interactionSource = captured as v0.l_2
				val sourceChanged = composer.g(interactionSource)
				var effectSlot = composer.P()
				// The effect lambda is rebuilt whenever composer.g reports a different interaction
				// source. This keeps the stored lambda paired with the current source and
				// pressState.
				if (sourceChanged || effectSlot === empty) {
					effectSlot = A0.A_2(14, pressState, interactionSource)
					composer.m0(effectSlot)
				}
				c1.b_2.c(interactionSource, effectSlot as (Any?) -> Any?, composer)
				val base = o1.r.b
				// Uses `or` rather than `||`, so all three checks are evaluated on every pass.
				// With `||`, the later composer.g calls would be skipped once an earlier check
				// returned true.
				val recreate = composer.i(scope) or composer.g(interactionSource) or composer.g(currentCallback)
				var handlerSlot = composer.P()
				if (recreate || handlerSlot === empty) {
					handlerSlot = PressGestureHandler(scope, pressState, interactionSource, currentCallback)
					composer.m0(handlerSlot)
				}
				// Attaches the cached handler and interaction source to o1.r.b. The following
				// composer.q(false) closes the group opened by b0 at the start of this branch.
				val modifier = H1.G_2.c(base, interactionSource, handlerSlot as PointerInputEventHandler)
				composer.q(false)
				modifier
			}
			1 -> {
				var changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				val constraintsScope = p1 as x0.r
				// When bits 6 are absent from changed, they are filled in from composer.g: 4 on a
				// change, 2 otherwise. With p3 = 16 and no change, changed becomes 18; 18 and 0x13
				// is 18, so the body is skipped if composer.E() is true. With a change it becomes
				// 20; 20 and 0x13 is 16, so the body runs.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.g(constraintsScope)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.E()) {
					composer.V()
				} else {
					val fillMaxSize = androidx.compose.foundation.layout.d_2.c
					val boxScope = constraintsScope as androidx.compose.foundation.layout.c_2
					// Each extent from boxScope.d() is converted separately, inside its own
					// b0/q(false) pair, through the density's k0 and then Ve.a_2.x. The two
					// results are the integers passed to i0.c_2.
					val firstExtent = boxScope.d()
					composer.b0(-103129471)
					val densityLocal = O1.z0_2.h
					val firstExtentPx = (composer.k(densityLocal) as m2.c_2).k0(firstExtent)
					composer.q(false)
					val pixelsX = Ve.a_2.x(firstExtentPx)
					val secondExtent = boxScope.d()
					composer.b0(-103129471)
					val secondExtentPx = (composer.k(densityLocal) as m2.c_2).k0(secondExtent)
					composer.q(false)
					val pixelsY = Ve.a_2.x(secondExtentPx)
					val size = i0.c_2(pixelsX, pixelsY)
					composer.b0(47486059)
					// The factory lambda closes over context and lifecycleOwner. It is rebuilt
					// when composer.i reports a change in either one; otherwise the stored
					// instance is reused.
					val context = arg as Context
					val contextChanged = composer.i(context)
					val lifecycleOwner = captured as androidx.lifecycle.u_2
					val recreate = contextChanged or composer.i(lifecycleOwner)
					var factorySlot = composer.P()
					if (recreate || factorySlot === c1.n_2.a) {
						factorySlot = A0.A_2(18, context, lifecycleOwner)
						composer.m0(factorySlot)
					}
					val factory = factorySlot as (Any?) -> Any?
					composer.q(false)
					W5.f_2.j(size, fillMaxSize, null, null, null, factory, composer, 48)
				}
				Unit
			}
			// Draws one row for the rb.b_2 item in arg. The row holds a thumbnail, a weighted
			// column of title and optional subtitle, and an icon button that invokes captured.
			2 -> {
				val changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				// Skip test: with changed = 16, 16 and 0x11 is 16, so composer.V() runs when
				// composer.E() is true. With changed = 17 the result is 17 and the row is drawn.
				if ((changed and 0x11) == 16 && composer.E()) {
					composer.V()
				} else {
					val centerVertically = o1.c_2.k
					val base = o1.r.b
					val rowModifier = androidx.compose.foundation.layout.a_2.m(base, 12f)
					val rowPolicy = x0.q0_2.a(x0.j_2.a, centerVertically, composer, 48)
					val rowHash = composer.T.hashCode()
					val rowLocals = composer.m()
					val rowMaterialized = o1.a_2.c(composer, rowModifier)
					val nodeFactory = N1.k.b
					// Opens a layout node in a fixed order: f0, then composer.l with the node
					// factory when composer.S is true or p0 otherwise, then the measure policy,
					// locals, hash and modifier setters. The hash setter runs only when composer.S
					// is true or the stored value differs from rowHash.
					composer.f0()
					if (composer.S) {
						composer.l(nodeFactory)
					} else {
						composer.p0()
					}
					val setMeasurePolicy = N1.k.g
					c1.b_2.A(setMeasurePolicy, composer, rowPolicy)
					val setLocals = N1.k.f
					c1.b_2.A(setLocals, composer, rowLocals)
					val setHash = N1.k.j
					if (composer.S || composer.P() != rowHash) {
						com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, composer, rowHash, setHash)
					}
					val setModifier = N1.k.d
					c1.b_2.A(setModifier, composer, rowMaterialized)
					val item = arg as rb.b_2
					val imageUrl = item.i
					val thumbnailModifier = Mf.a_2.s(androidx.compose.foundation.layout.d_2.q(base, 36f, 44f), F0.h_2.b(6f))
					// A null imageUrl passes null instead of an eb.e_2 wrapper. An item without an
					// image therefore still gets the thumbnail slot sized from 36f and 44f and
					// clipped with F0.h_2.b(6f).
					t6.k.a(if (imageUrl != null) eb.e_2(imageUrl) else null, thumbnailModifier, null, composer, 1572912, 1976)
					x0.c_2.b(composer, androidx.compose.foundation.layout.d_2.t(base, 10f))
					val spacing = x0.j_2.i(8f, centerVertically)
					if (!(1.0f > 0.0)) {
						y0.a_2.a("invalid weight; must be greater than zero")
					}
					// LayoutWeightElement(1.0f, true) gives the column the width left over after
					// the fixed thumbnail, spacer and button.
					val columnModifier = androidx.compose.foundation.layout.a_2.o(LayoutWeightElement(1.0f, true), 0.0f, 12.5f, 1)
					val columnPolicy = x0.s_2.a(spacing, o1.c_2.m, composer, 6)
					val columnHash = composer.T.hashCode()
					val columnLocals = composer.m()
					val columnMaterialized = o1.a_2.c(composer, columnModifier)
					composer.f0()
					if (composer.S) {
						composer.l(nodeFactory)
					} else {
						composer.p0()
					}
					c1.b_2.A(setMeasurePolicy, composer, columnPolicy)
					c1.b_2.A(setLocals, composer, columnLocals)
					if (composer.S || composer.P() != columnHash) {
						com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, composer, columnHash, setHash)
					}
					c1.b_2.A(setModifier, composer, columnMaterialized)
					val title = item.h
					// A null title is drawn as an empty string, so the title line is emitted for
					// every item.
					val titleText = title ?: ""
					composer.b0(1997692114)
					val typographyLocal = Ac.j_2.i
					val typography = composer.k(typographyLocal) as Ac.f_2
					composer.q(false)
					M3_2.b(titleText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.k, composer, 0, 0, 65534)
					// This group is opened even when the subtitle is null or empty. That way the
					// q(false) below always closes it.
					composer.b0(1874939139)
					val subtitle = item.v
					// The subtitle is skipped for both null and an empty string. Otherwise it is
					// drawn with typography n and color j from the Ac.j_2.h local.
					if (subtitle != null && subtitle.length != 0) {
						composer.b0(1997692114)
						val subtitleTypography = composer.k(typographyLocal) as Ac.f_2
						composer.q(false)
						val subtitleStyle = subtitleTypography.n
						composer.b0(-2079281647)
						val colors = composer.k(Ac.j_2.h) as Ac.d_2
						composer.q(false)
						M3_2.b(subtitle, null, colors.j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
							65530)
					}
					composer.q(false)
					// This q(true) closes the column. The button is emitted after it and before
					// the next q(true), so the button belongs to the row.
					composer.q(true)
					x0.c_2.b(composer, androidx.compose.foundation.layout.d_2.t(base, 4f))
					// captured is the icon button's click callback and is passed directly, with no
					// cached wrapper.
					G.g_2.b(null, 2131230845, s8.a_2.w(composer, 2131886183), true, captured as () -> Unit, null, false, false,
						null, false, false, composer, 3072, 8161)
					composer.q(true)
				}
				Unit
			}
			// Caches a click lambda built by Nd.f_2 from controller and onAction, and hands it to
			// Ff.d_2.f. It is rebuilt when composer.i reports a new controller or composer.g a new
			// onAction. This branch has no skip test and does not read p3.
			3 -> {
				val composer = p2 as c1.t_2
				composer.b0(-340085250)
				val controller = arg as D1.a_2
				val controllerChanged = composer.i(controller)
				val onAction = captured as () -> Unit
				val recreate = controllerChanged or composer.g(onAction)
				var clickSlot = composer.P()
				if (recreate || clickSlot === c1.n_2.a) {
					clickSlot = Nd.f_2(controller, onAction, 2)
					composer.m0(clickSlot)
				}
				val onClick = clickSlot as () -> Unit
				composer.q(false)
				Ff.d_2.f(0, onClick, composer, null)
				Unit
			}
			4 -> {
				val changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				if ((changed and 0x11) == 16 && composer.E()) {
					composer.V()
				} else {
					// The new-playlist row is always drawn. The S1_2.f call with color p follows
					// only when the captured list has items, so an empty list leaves the row on
					// its own.
					PlaylistSheetItems.NewPlaylistRow(arg as () -> Unit, composer, 0)
					if (!(captured as List<*>).isEmpty()) {
						composer.b0(-2079281647)
						val colors = composer.k(Ac.j_2.h) as Ac.d_2
						composer.q(false)
						S1_2.f(null, 1f, colors.p, composer, 48, 1)
					}
				}
				Unit
			}
			5 -> {
				val changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				if ((changed and 0x11) == 16 && composer.E()) {
					composer.V()
				} else {
					val label = s8.a_2.w(composer, 2131887096)
					composer.b0(-2023901146)
					// The click lambda closes over both viewModel and the captured state, but only
					// a viewModel change rebuilds it. A new captured state object is not picked up
					// until viewModel changes or the slot holds the sentinel.
					val viewModel = arg as Xc.N_2
					val viewModelChanged = composer.i(viewModel)
					var clickSlot = composer.P()
					if (viewModelChanged || clickSlot === c1.n_2.a) {
						val state = captured as c1.d0_2
						clickSlot = Vc.a_2(4, viewModel, state)
						composer.m0(clickSlot)
					}
					val onClick = clickSlot as () -> Unit
					composer.q(false)
					Ff.l_2.j(label, 2131231590, 0L, null, onClick, composer, 0, 12)
				}
				Unit
			}
			6 -> {
				val changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				if ((changed and 0x11) == 16 && composer.E()) {
					composer.V()
				} else {
					val iconModifier = androidx.compose.foundation.layout.a_2.q(o1.r.b, 0.0f, 0.0f, 4f, 0.0f, 11)
					X0.A0_2.b(androidx.datastore.preferences.protobuf.j0_2.G(2131230977, composer, 6), null, iconModifier, 0L, composer,
						432, 8)
					composer.b0(-2133205274)
					// A null arg falls back to the string read through s8.a_2.w. Any non-null
					// value, including an empty string, is used as is.
					val customLabel = arg as String?
					val label = customLabel ?: s8.a_2.w(composer, 2131886322)
					composer.q(false)
					// captured supplies the text style and must be a Y1.P_2.
					M3_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, captured as Y1.P_2, composer, 0,
						0, 65534)
				}
				Unit
			}
			7 -> {
				val composer = p2 as c1.t_2
				composer.b0(875398963)
				// onValueChange wraps arg through Kd.i_2 and is rebuilt only when composer.g
				// reports a new arg. captured is the slider value; null is passed straight through
				// to ValueSlider.
				val onChange = arg as (Any?) -> Unit
				val callbackChanged = composer.g(onChange)
				var changeSlot = composer.P()
				if (callbackChanged || changeSlot === c1.n_2.a) {
					changeSlot = Kd.i_2(21, onChange)
					composer.m0(changeSlot)
				}
				val onValueChange = changeSlot as (Any?) -> Unit
				composer.q(false)
				CreateTextSections.ValueSlider(captured as Double?, onValueChange, composer, 0)
				Unit
			}
			8 -> {
				var changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				val contentPadding = p1 as x0.h0_2
				// Same mask completion and skip test as branch 1, here checked against
				// contentPadding.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.g(contentPadding)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.E()) {
					composer.V()
				} else {
					// A null state emits nothing on this pass, and the branch still returns Unit.
					val state = arg as CreateTextState?
					if (state != null) {
						composer.b0(9467671)
						val viewModel = captured as CreateTextViewModel
						// The actions object is keyed with composer.g on viewModel, while both
						// update lambdas below are keyed with composer.i. Each is rebuilt only
						// when its own check reports a change.
						val viewModelChanged = composer.g(viewModel)
						var actionsSlot = composer.P()
						val empty = c1.n_2.a
						if (viewModelChanged || actionsSlot === empty) {
							actionsSlot = CreateTextActions(viewModel)
							composer.m0(actionsSlot)
						}
						val actions = actionsSlot as CreateTextActions
						composer.q(false)
						val custom = state.isCustom
						val base = o1.r.b
						// Both paths add a_2.c(0f, 16f, 0f, 0f, 13) onto contentPadding through
						// H1_2.r and apply horizontal 16f through a_2.o. They differ in the form
						// composable called and in the Cd.H_2 variant: 11 for the custom form, 12
						// for the simple one.
						if (custom) {
							composer.b0(294395129)
							val horizontal = 16f
							val formModifier = androidx.compose.foundation.layout.a_2.o(base, horizontal, 0.0f, 2)
							composer.b0(9502099)
							val viewModelInstanceChanged = composer.i(viewModel)
							var updateSlot = composer.P()
							if (viewModelInstanceChanged || updateSlot === empty) {
								updateSlot = Cd.H_2(viewModel, 11)
								composer.m0(updateSlot)
							}
							val update = updateSlot as af.f_2
							composer.q(false)
							CreateTextSections.CustomForm(formModifier, state, update as (Any?) -> Unit, viewModel.inputs.stateFlow, actions,
								H1_2.r(contentPadding, androidx.compose.foundation.layout.a_2.c(0.0f, horizontal, 0.0f, 0.0f, 13),
									composer), composer, 6, 0)
							composer.q(false)
						} else {
							composer.b0(294816729)
							val horizontal = 16f
							val formPadding = H1_2.r(contentPadding,
								androidx.compose.foundation.layout.a_2.c(0.0f, horizontal, 0.0f, 0.0f, 13), composer)
							composer.b0(9516115)
							val viewModelInstanceChanged = composer.i(viewModel)
							var updateSlot = composer.P()
							if (viewModelInstanceChanged || updateSlot === empty) {
								updateSlot = Cd.H_2(viewModel, 12)
								composer.m0(updateSlot)
							}
							val update = updateSlot as af.f_2
							composer.q(false)
							val stateFlow = viewModel.inputs.stateFlow
							SimpleFormSection.SimpleForm(androidx.compose.foundation.layout.a_2.o(base,
								horizontal, 0.0f, 2), state, update as (Any?) -> Unit, stateFlow, actions, formPadding, composer, 6, 0)
							composer.q(false)
						}
					}
				}
				Unit
			}
			9 -> {
				val changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				if ((changed and 0x11) == 16 && composer.E()) {
					composer.V()
				} else {
					// Draws a row of two weighted buttons: arg drives the first and captured the
					// second. Each click is wrapped by kc.d_2 and cached per callback.
					val padded = androidx.compose.foundation.layout.a_2.n(o1.r.b, 16f, 12f)
					val weight = 1.0f
					val rowModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(padded,
						1.0f), 164f)
					val rowPolicy = x0.q0_2.a(x0.j_2.g, o1.c_2.k, composer, 54)
					val rowHash = composer.T.hashCode()
					val rowLocals = composer.m()
					val rowMaterialized = o1.a_2.c(composer, rowModifier)
					val nodeFactory = N1.k.b
					composer.f0()
					if (composer.S) {
						composer.l(nodeFactory)
					} else {
						composer.p0()
					}
					c1.b_2.A(N1.k.g, composer, rowPolicy)
					c1.b_2.A(N1.k.f, composer, rowLocals)
					val setHash = N1.k.j
					if (composer.S || composer.P() != rowHash) {
						com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, composer, rowHash, setHash)
					}
					c1.b_2.A(N1.k.d, composer, rowMaterialized)
					if (!(1.0f > 0.0)) {
						y0.a_2.a("invalid weight; must be greater than zero")
					}
					// Both weight expressions evaluate to 1.0f, so the two buttons receive equal
					// weight in the row.
					val firstWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
					val firstElement = LayoutWeightElement(firstWeight, true)
					// gap is 8f / 2 = 4f. It sits at a different argument position in each
					// button's modifier, with the other sides set to 0f.
					val gap = 8f / 2
					val firstModifier = androidx.compose.foundation.layout.a_2.q(firstElement, 0.0f, 0.0f, gap, 0.0f, 11)
					val firstLabel = s8.a_2.w(composer, 2131886625)
					composer.b0(589800921)
					val onFirst = arg as () -> Unit
					val firstChanged = composer.g(onFirst)
					var firstSlot = composer.P()
					val empty = c1.n_2.a
					if (firstChanged || firstSlot === empty) {
						firstSlot = kc.d_2(onFirst, 3)
						composer.m0(firstSlot)
					}
					val firstClick = firstSlot as () -> Unit
					composer.q(false)
					B.d_2.d(firstLabel, firstModifier, firstClick, composer, 2131231094, 0)
					if (!(1.0f > 0.0)) {
						y0.a_2.a("invalid weight; must be greater than zero")
					}
					val secondWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight
					val secondModifier = androidx.compose.foundation.layout.a_2.q(LayoutWeightElement(secondWeight, true), gap,
						0.0f, 0.0f, 0.0f, 14)
					val secondLabel = s8.a_2.w(composer, 2131886959)
					composer.b0(589822005)
					val onSecond = captured as () -> Unit
					val secondChanged = composer.g(onSecond)
					var secondSlot = composer.P()
					if (secondChanged || secondSlot === empty) {
						secondSlot = kc.d_2(onSecond, 4)
						composer.m0(secondSlot)
					}
					val secondClick = secondSlot as () -> Unit
					composer.q(false)
					B.d_2.d(secondLabel, secondModifier, secondClick, composer, 2131231535, 0)
					// Closes the row opened by f0 above, after both buttons have been emitted.
					composer.q(true)
				}
				Unit
			}
			10 -> {
				var changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				val padding = p1 as x0.h0_2
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.g(padding)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.E()) {
					composer.V()
				} else {
					composer.b0(2089092184)
					var specSlot = composer.P()
					// transitionSpec has no inputs, so it is created once, when the slot holds the
					// sentinel, and reused afterwards.
					if (specSlot === c1.n_2.a) {
						specSlot = he.c_2(26)
						composer.m0(specSlot)
					}
					val transitionSpec = specSlot as (Any?) -> Any?
					composer.q(false)
					val onEvent = arg as (Any?) -> Unit
					// k1.e_2.e wraps ElviRixContent, built from padding and the arg event
					// callback. The animation call receives that content together with the
					// ElviRixEditorScreenState in captured.
					val content = k1.e_2.e(-748924565, ElviRixContent(padding, onEvent), composer)
					androidx.compose.animation.a_2.a(captured as ElviRixEditorScreenState, null, null, null, null,
						transitionSpec, content, composer, 1769472, 30)
				}
				Unit
			}
			11 -> {
				var changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				// p1 is the inner field handed to defaults.b. Mask completion here uses composer.i
				// rather than composer.g.
				val innerTextField = p1 as (Any?, Any?) -> Any?
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.i(innerTextField)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.E()) {
					composer.V()
				} else {
					// Both text colors come from Ff.d_2.R(composer).i, and four color slots are
					// transparent. The field gets zero padding from x0.j0_2.
					val defaults = x3_2.a
					val zero = 0f
					val noPadding = x0.j0_2(zero, zero, zero, zero)
					val noTransformation = e2.E_2.a
					val cursorColor = Ff.d_2.R(composer).n
					val focusedTextColor = Ff.d_2.R(composer).i
					val unfocusedTextColor = Ff.d_2.R(composer).i
					val transparent = v1.u_2.l
					val colors = x3_2.c(focusedTextColor, unfocusedTextColor, transparent, transparent, 0L, cursorColor, transparent,
						transparent, composer, 2147477196)
					// The mask passed on is ((changed shl 3) and 0x70) or 0x36d80. For changed = 4
					// this gives (32 and 0x70) or 0x36d80 = 0x36da0; for changed = 2 it gives 16
					// or 0x36d80 = 0x36d90.
					defaults.b(arg as String, innerTextField, true, false, noTransformation, captured as v0.l_2, null, null, null,
						colors, noPadding, null, composer, ((changed shl 3) and 0x70) or 0x36d80, 102236160, 163776)
					// Placeholder while the field is empty
					if ((arg as String).length == 0) {
						// arg is cast again here, so it must still be a String. A null arg fails
						// the cast rather than showing the placeholder.
						val placeholder = s8.a_2.w(composer, 2131887132)
						val placeholderStyle = Ff.d_2.U(composer).q
						val placeholderColor = Ff.d_2.R(composer).l
						M3_2.b(placeholder, androidx.compose.foundation.layout.a_2.q(o1.r.b, 0.0f, 4f, 0.0f, 0.0f, 13),
							placeholderColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composer, 48, 0,
							65528)
					}
				}
				Unit
			}
			12 -> {
				val composer = p2 as c1.t_2
				val base = o1.r.b
				// Opens a box with no skip test. p3 is not read, so the whole body runs on every
				// call.
				val boxPolicy = x0.n_2.d(o1.c_2.a, false)
				val boxHash = composer.T.hashCode()
				val boxLocals = composer.m()
				val boxMaterialized = o1.a_2.c(composer, base)
				val nodeFactory = N1.k.b
				composer.f0()
				if (composer.S) {
					composer.l(nodeFactory)
				} else {
					composer.p0()
				}
				c1.b_2.A(N1.k.g, composer, boxPolicy)
				c1.b_2.A(N1.k.f, composer, boxLocals)
				val setHash = N1.k.j
				if (composer.S || composer.P() != boxHash) {
					com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, composer, boxHash, setHash)
				}
				c1.b_2.A(N1.k.d, composer, boxMaterialized)
				val boxScope = androidx.compose.foundation.layout.b_2.a
				val uiState = captured as c1.d0_2
				// uiState.value is cast to SongDetailsUiState at each of its three reads. A value
				// of any other type fails at the first read.
				val songImageUrl = (uiState.value as SongDetailsUiState).songImageUrl
				val coverSize = androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.layout.d_2.h(base,
					136f), 92f)
				val corner = 10f
				val clippedCover = Mf.a_2.s(coverSize, F0.h_2.b(corner))
				val editSongArtFlagEnabled = (uiState.value as SongDetailsUiState).editSongArtFlagEnabled
				composer.b0(-967911102)
				val onEditCover = arg as () -> Unit
				val callbackChanged = composer.g(onEditCover)
				var clickSlot = composer.P()
				if (callbackChanged || clickSlot === c1.n_2.a) {
					clickSlot = kc.d_2(onEditCover, 23)
					composer.m0(clickSlot)
				}
				val onClick = clickSlot as () -> Unit
				composer.q(false)
				// editSongArtFlagEnabled is passed as the last argument to c_2.d together with the
				// cached click. The same flag gates the edit label below.
				val coverModifier = androidx.compose.foundation.c_2.d(14, onClick, null, clippedCover, editSongArtFlagEnabled)
				val placeholderColor = Ff.d_2.R(composer).b
				// Both A1.b_2 values, the placeholder and the error argument, are built from color
				// b of Ff.d_2.R.
				val placeholder = A1.b_2(placeholderColor)
				val errorColor = Ff.d_2.R(composer).b
				t6.k.c(songImageUrl, "Song Cover", coverModifier, placeholder, A1.b_2(errorColor), null, composer, 48, 6, 31712)
				composer.b0(-967898376)
				// The label is aligned with boxScope.a and o1.c_2.h over a background of color a
				// at 0.7f. It uses the same 10f corner as the cover clip and a 4f inset.
				if ((uiState.value as SongDetailsUiState).editSongArtFlagEnabled) {
					val inset = 4f
					val labelModifier = androidx.compose.foundation.layout.a_2.o(boxScope.a(androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.a_2.q(base,
						0.0f, 0.0f, 0.0f, inset, 7), v1.u_2.b(0.7f, Ff.d_2.R(composer).a), F0.h_2.b(corner)), o1.c_2.h), inset,
						0.0f, 2)
					val editLabel = s8.a_2.w(composer, 2131886407)
					// The style copies Ff.d_2.U(composer).q, with Je.f_2.u(10) in the third
					// position and the remaining values left at the defaults Y1.P_2.a fills in.
					val labelStyle = Y1.P_2.a(Ff.d_2.U(composer).q, 0L, Je.f_2.u(10), null, null, 0L, 0L, null, 16777213)
					M3_2.b(editLabel, labelModifier, Ff.d_2.R(composer).g, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						labelStyle, composer, 0, 0, 65528)
				}
				composer.q(false)
				x0.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(base, 28f))
				// Closes the box, so the x0.c_2.b spacer built with 28f just above is a child of
				// the box, not a sibling after it.
				composer.q(true)
				Unit
			}
			13 -> {
				val composer = p2 as c1.t_2
				val fillMaxSize = androidx.compose.foundation.layout.d_2.c
				composer.b0(-649606814)
				val state = arg as c1.d0_2
				val stateChanged = composer.g(state)
				val viewModel = captured as SongDetailsViewModel
				// The factory is rebuilt when composer.g reports a new state or composer.i a new
				// viewModel. Both values are captured by kd.w_2.
				val recreate = stateChanged or composer.i(viewModel)
				var factorySlot = composer.P()
				if (recreate || factorySlot === c1.n_2.a) {
					factorySlot = kd.w_2(6, state, viewModel)
					composer.m0(factorySlot)
				}
				val factory = factorySlot as (Any?) -> Any?
				composer.q(false)
				W8.r.e(fillMaxSize, null, null, null, null, null, false, null, factory, composer, 6, 510)
				Unit
			}
			14 -> render(p1, p2, p3)
			15 -> {
				val composer = p2 as c1.t_2
				composer.b0(-353972293)
				// Resolves a state from arg using the captured v0.k and the composer, then caches
				// an r0.d0_2 around it. A new instance is created only when composer.g reports a
				// different state, and that instance is the branch's return value.
				val indicationState = (arg as r0.b0_2).a(captured as v0.k, composer)
				val stateChanged = composer.g(indicationState)
				var nodeSlot = composer.P()
				if (stateChanged || nodeSlot === c1.n_2.a) {
					nodeSlot = r0.d0_2(indicationState)
					composer.m0(nodeSlot)
				}
				val modifier = nodeSlot as r0.d0_2
				composer.q(false)
				modifier
			}
			16 -> {
				val changed = (p3 as Number).toInt()
				// Unlike the other branches, the skip decision goes to composer.S with the lowest
				// bit of changed and shouldCompose. For changed = 16, shouldCompose is false and
				// lowestBit is 0; for changed = 17, shouldCompose is true and lowestBit is 1.
				val shouldCompose = (changed and 0x11) != 16
				val lowestBit = changed and 1
				val composer = p2 as c1.t_2
				if (composer.S(lowestBit, shouldCompose)) {
					var builderSlot = composer.P()
					if (builderSlot === c1.n_2.a) {
						builderSlot = s0.d_2()
						composer.m0(builderSlot)
					}
					val builder = builderSlot as s0.d_2
					// The builder is created once and reused. builder.a is cleared before arg
					// fills the builder again, so entries added on an earlier pass are not carried
					// over.
					builder.a.clear()
					(arg as (s0.d_2) -> Any?).invoke(builder)
					builder.a(captured as s0.c_2, composer, 0)
				} else {
					composer.V()
				}
				Unit
			}
			17 -> {
				val changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				if ((changed and 0x11) == 16 && composer.E()) {
					composer.V()
				} else {
					val label = s8.a_2.w(composer, 2131886872)
					composer.b0(-1185408069)
					// The click from pd.k is cached per onClick. The content is built fresh on
					// each pass from Id.k(item, 19), wrapped by k1.e_2.e, and followed by the same
					// S1_2.f call used in branch 4.
					val onClick = arg as () -> Unit
					val callbackChanged = composer.g(onClick)
					var clickSlot = composer.P()
					if (callbackChanged || clickSlot === c1.n_2.a) {
						clickSlot = pd.k(onClick, 23)
						composer.m0(clickSlot)
					}
					val click = clickSlot as () -> Unit
					composer.q(false)
					val item = captured as xd.n_2
					Da.K.g(null, 2131230978, label, 0L, click, k1.e_2.e(-852682939, Id.k(item, 19), composer), composer, 196608, 9)
					composer.b0(-2079281647)
					val colors = composer.k(Ac.j_2.h) as Ac.d_2
					composer.q(false)
					S1_2.f(null, 1f, colors.p, composer, 48, 1)
				}
				Unit
			}
			else -> {
				// Handles every kind not listed above, including negative values and values above
				// 17. arg must be an xd.n_2 and captured an xd.s_2, and this row passes null as
				// its click.
				val changed = (p3 as Number).toInt()
				val composer = p2 as c1.t_2
				if ((changed and 0x11) == 16 && composer.E()) {
					composer.V()
				} else {
					val label = s8.a_2.w(composer, 2131886869)
					val item = arg as xd.n_2
					val details = captured as xd.s_2
					Da.K.g(null, 2131231506, label, 0L, null, k1.e_2.e(12284462, Ad.t_2(18, item, details), composer), composer,
						196608, 25)
					composer.b0(-2079281647)
					val colors = composer.k(Ac.j_2.h) as Ac.d_2
					composer.q(false)
					S1_2.f(null, 1f, colors.p, composer, 48, 1)
				}
				Unit
			}
		}
	}

	// Bottom sheet body: a header with title and close button above a full-width list.
	@Suppress("UNCHECKED_CAST")
	private fun render(p1: Any?, p2: Any?, p3: Any?): Any? {
		// Reached from kind 14, with the same skip test as the other branches. arg must be the
		// mf.B_2 scope and captured the i2_2 sheet state.
		val changed = (p3 as Number).toInt()
		val composer = p2 as c1.t_2
		if ((changed and 0x11) == 16 && composer.E()) {
			composer.V()
		} else {
			composer.b0(2060862412)
			val densityLocal = O1.z0_2.h
			val density = composer.k(densityLocal) as m2.c_2
			val insetsHolder = x0.A0_2.e(composer)
			composer.k(densityLocal)
			// topInset is density.Y applied to a value read from insetsHolder. It is subtracted
			// from Configuration.screenHeightDp to give the bound passed to d_2.j in the sheet
			// modifier.
			val topInset = density.Y(insetsHolder.f.e().b)
			composer.q(false)
			val base = o1.r.b
			composer.b0(-2079281647)
			val colors = composer.k(Ac.j_2.h) as Ac.d_2
			composer.q(false)
			// The sheet modifier applies background color a, the 1.0f factor from d_2.f, 128f
			// through d_2.b, and the height bound above through d_2.j.
			val sheetModifier = androidx.compose.foundation.layout.d_2.j(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.a_2.c(base,
				colors.a, v1.N_2.a), 1.0f), 0.0f, 128f, 1), 0.0f,
				(composer.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp - topInset, 1)
			val arrangement = x0.j_2.c
			val start = o1.c_2.m
			val columnPolicy = x0.s_2.a(arrangement, start, composer, 0)
			val columnHash = composer.T.hashCode()
			val columnLocals = composer.m()
			val columnMaterialized = o1.a_2.c(composer, sheetModifier)
			val nodeFactory = N1.k.b
			composer.f0()
			if (composer.S) {
				composer.l(nodeFactory)
			} else {
				composer.p0()
			}
			val setMeasurePolicy = N1.k.g
			c1.b_2.A(setMeasurePolicy, composer, columnPolicy)
			val setLocals = N1.k.f
			c1.b_2.A(setLocals, composer, columnLocals)
			val setHash = N1.k.j
			if (composer.S || composer.P() != columnHash) {
				com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, composer, columnHash, setHash)
			}
			val setModifier = N1.k.d
			c1.b_2.A(setModifier, composer, columnMaterialized)
			// The header box receives 64f through d_2.h. The title and close button inside it are
			// placed by boxScope.a with alignments e and f.
			val headerModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(base, 1.0f),
				64f)
			val headerPolicy = x0.n_2.d(o1.c_2.a, false)
			val headerHash = composer.T.hashCode()
			val headerLocals = composer.m()
			val headerMaterialized = o1.a_2.c(composer, headerModifier)
			composer.f0()
			if (composer.S) {
				composer.l(nodeFactory)
			} else {
				composer.p0()
			}
			c1.b_2.A(setMeasurePolicy, composer, headerPolicy)
			c1.b_2.A(setLocals, composer, headerLocals)
			if (composer.S || composer.P() != headerHash) {
				com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(headerHash, composer, headerHash, setHash)
			}
			c1.b_2.A(setModifier, composer, headerMaterialized)
			val boxScope = androidx.compose.foundation.layout.b_2.a
			val titleModifier = boxScope.a(base, o1.c_2.e)
			val title = s8.a_2.w(composer, 2131886260)
			composer.b0(1997692114)
			val typography = composer.k(Ac.j_2.i) as Ac.f_2
			composer.q(false)
			M3_2.b(title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.p, composer, 0, 0, 65532)
			val closeAlignment = boxScope.a(base, o1.c_2.f)
			val padding = 16f
			val closeModifier = androidx.compose.foundation.layout.a_2.m(closeAlignment, padding)
			composer.b0(-1323474763)
			val scope = arg as mf.B_2
			val scopeChanged = composer.i(scope)
			val sheetState = captured as i2_2
			val recreate = scopeChanged or composer.g(sheetState)
			var closeSlot = composer.P()
			val empty = c1.n_2.a
			// onClose from ee.d_2 closes over scope and sheetState. It is rebuilt when composer.i
			// reports a new scope or composer.g a new sheet state.
			if (recreate || closeSlot === empty) {
				closeSlot = ee.d_2(scope, sheetState, 7)
				composer.m0(closeSlot)
			}
			val onClose = closeSlot as () -> Unit
			composer.q(false)
			G.g_2.b(closeModifier, 2131230931, "Close", false, onClose, null, false, false, null, false, false, composer, 384, 8168)
			// Closes the header box, so the body column that follows is the header's sibling
			// inside the sheet column.
			composer.q(true)
			val bodyModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.f(base, 1.0f),
				padding, 0.0f, 2)
			val bodyPolicy = x0.s_2.a(arrangement, start, composer, 0)
			val bodyHash = composer.T.hashCode()
			val bodyLocals = composer.m()
			val bodyMaterialized = o1.a_2.c(composer, bodyModifier)
			composer.f0()
			if (composer.S) {
				composer.l(nodeFactory)
			} else {
				composer.p0()
			}
			c1.b_2.A(setMeasurePolicy, composer, bodyPolicy)
			c1.b_2.A(setLocals, composer, bodyLocals)
			if (composer.S || composer.P() != bodyHash) {
				com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(bodyHash, composer, bodyHash, setHash)
			}
			c1.b_2.A(setModifier, composer, bodyMaterialized)
			val listModifier = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
			composer.b0(-1323455688)
			var contentSlot = composer.P()
			// listContent has no inputs, so p0.J0_2(15) is created only when the slot holds the
			// sentinel.
			if (contentSlot === empty) {
				contentSlot = p0.J0_2(15)
				composer.m0(contentSlot)
			}
			val listContent = contentSlot as (Any?) -> Any?
			composer.q(false)
			W8.r.e(listModifier, null, null, null, null, null, false, null, listContent, composer, 805306374, 510)
			// The first close ends the body column; the second ends the sheet column opened at the
			// top of this method.
			composer.q(true)
			composer.q(true)
		}
		return Unit
	}
}
