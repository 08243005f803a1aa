/*
 * Dispatches on kind to one of nineteen bodies: kinds 0 through 17, plus a fallback for any other
 * value. Each body builds part of a screen from the two untyped payloads, primary and secondary,
 * and casts them to the types that body expects. Every body casts composerArg to c1.o_2 and reads
 * flagsArg as a Number. Four bodies (1, 2, 5, 17) gate their work on impl.S; the rest first test
 * the flags against 2 and impl.E(). Callbacks that wrap a view model or lambda are cached through
 * impl.P and impl.m0. They are rebuilt only when their input changes or the cache still holds the
 * empty sentinel.
 */
package app.search

import B0.s0_2
import X0.A0_2
import X0.H2_2
import X0.M3_2
import X0.S1_2
import X0.V2
import X0.V3_2
import app.actions.AccountUiState
import app.actions.ShareActions
import app.clip.ClipActionHandler
import app.clip.SongActionsViewModel
import app.clip.UiState
import app.common.CommonLambda
import app.common.CommonReference
import app.common.TextItem
import flow.DialogSpec
import app.edit.EditComposables
import app.edit.EditLambda
import app.edit.EditViewModel
import app.handlers.HandlerLambda
import app.model.Clip
import app.ui.followers.ScreenType
import app.share.ShareLambda
import app.sheets.SheetLambda
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.AppTypography
import app.widgets.WidgetLambda
import c1.h1_2
import com.google.android.gms.internal.measurement.A1_2
import com.calvazo.android.R
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import com.calvazo.android.ui.screens.home.profile.followers.FollowListScreenKt
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState
import r9.u0_2
import x0.q0_2
import kotlin.reflect.KFunction

/**
 * The meaning of primary and secondary depends entirely on kind, and the casts happen only inside
 * invoke. A payload of the wrong type for its kind therefore fails with a ClassCastException when
 * invoked, not at construction.
 */
class ComposableLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : Function2<Any?, Any?, Any> {

    /**
     * Every branch ends by returning Unit. Any kind outside 0 to 17, including negative values,
     * lands in the fallback branch, which expects an AccountUiState? in primary.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any {
        val baseModifier = o1.r.b
        // This value is compared by identity (===) with what impl.P() returns, to tell an empty
        // cache slot from a stored object.
        val empty = c1.n_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as c1.o_2
                // Only the low two bits of the flags matter here. For example, flags 6 gives 6 and
                // 3 = 2, so impl.E() decides whether to return early. Flags 7 gives 3 and flags 4
                // gives 0, so both go straight on to drawing.
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // The only difference between kinds 0, 12 and 13 is where this Boolean comes from;
                // all three pass it to A1_2.D and then make the same S1_2.i call.
                val modifier = A1_2.D((secondary as ExploreSearchViewModel).playback.isActive())
                S1_2.i(primary as H2_2, modifier, null, composer, 6, 4)
                return Unit
            }
            1 -> {
                val composer = composerArg as c1.o_2
                val changed = (flagsArg as Number).toInt()
                // shouldCompose is false only when the low two bits equal 2. The lowest bit is
                // passed separately to impl.S, and impl.V() runs instead of the body when impl.S
                // returns false.
                val shouldCompose = (changed and 3) != 2
                val impl = composer as c1.t_2
                if (impl.S(changed and 1, shouldCompose)) {
                    val itemFactory = primary as B0.O_2
                    val provider = itemFactory.b.invoke() as B0.S_2
                    val itemContent = secondary as B0.N_2
                    // itemContent.c holds the index found last time for the key in itemContent.a,
                    // so a lookup by key is needed only when that index no longer fits.
                    var index = itemContent.c
                    val itemCount = provider.getItemCount()
                    val key = itemContent.a
                    // The cached index is stale when it is out of range or now holds another key.
                    if (index >= itemCount || provider.b(index) != key) {
                        // provider.d returns -1 when the key is not found, and the cached index is
                        // overwritten only on a hit. For example, with a cached index of 5 and a
                        // count of 4, the check 5 >= 4 forces a lookup. If that lookup returns 2,
                        // c becomes 2 and item 2 is drawn.
                        index = provider.d(key)
                        if (index != -1) {
                            itemContent.c = index
                        }
                    }
                    // Both outcomes open a group with its own b0 key and close it with q(false),
                    // so the group structure stays balanced whether or not an item is drawn. When
                    // the index is -1, nothing is emitted inside the group.
                    if (index != -1) {
                        impl.b0(-1664741271)
                        B0.L_2.e(provider, itemFactory.a, index, itemContent.a, impl, 0)
                        impl.q(false)
                    } else {
                        impl.b0(-1664505826)
                        impl.q(false)
                    }
                    // The A0.B_2 wrapper is rebuilt only when impl.i reports that itemContent
                    // changed or the slot is still empty. It is then handed to c1.b_2.c together
                    // with the key.
                    val changedContent = impl.i(itemContent)
                    var effect = impl.P()
                    if (changedContent || effect === empty) {
                        effect = A0.B_2(itemContent, 3)
                        impl.m0(effect)
                    }
                    c1.b_2.c(key, effect as Function1<*, *>, impl)
                } else {
                    impl.V()
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as c1.o_2
                val changed = (flagsArg as Number).toInt()
                val shouldCompose = (3 and changed) != 2
                val impl = composer as c1.t_2
                // Kinds 2 and 17 share this shape: the k1.d_2 in primary is invoked with secondary
                // as its first argument, but the two kinds cast secondary to different types.
                if (impl.S(changed and 1, shouldCompose)) {
                    (primary as k1.d_2).invoke(secondary as s0_2, impl, 0)
                } else {
                    impl.V()
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as c1.o_2
                if ((3 and (flagsArg as Number).toInt()) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val state = primary as WorkspacesScreenState
                // Nothing is emitted at all while selectedProject is null. The whole row,
                // including its text and icon, lives inside this check.
                if (state.selectedProject != null) {
                    val clipped = Mf.a_2.s(baseModifier, F0.h_2.a)
                    val impl = composer as c1.t_2
                    impl.b0(-1132874280)
                    val onClick = secondary as () -> Unit
                    // impl.g compares the onClick instance, so the SearchLambda wrapper is reused
                    // across runs that pass the same callback. A new wrapper is built only for a
                    // new callback or an empty slot.
                    val changedOnClick = impl.g(onClick)
                    var clickHandler = impl.P()
                    if (changedOnClick || clickHandler === empty) {
                        clickHandler = SearchLambda(onClick, 5)
                        impl.m0(clickHandler)
                    }
                    val rememberedClick = clickHandler as () -> Unit
                    impl.q(false)
                    // The modifier chain is built from the inside out. The clipped modifier is
                    // wrapped by c_2.d with the remembered click, then by d_2.h with 48f, then by
                    // the surface-colour background, then by a_2.o with the padding.
                    val clickable = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.c_2.d(15, rememberedClick, null, clipped, false),
                        48f
                    )
                    impl.b0(-2079281647)
                    val colors = impl.k(AppTheme.LocalColors) as AppColors
                    impl.q(false)
                    val background = androidx.compose.foundation.a_2.c(clickable, colors.surface, v1.N_2.a)
                    // This 24f is used both for the padding passed to a_2.o and for the icon size
                    // passed to d_2.p, so changing it affects both.
                    val padding = 24f
                    val padded = androidx.compose.foundation.layout.a_2.o(background, padding, 0.0f, 2)
                    val verticalAlignment = o1.c_2.k
                    // The row's measure policy comes from q0_2.a, with 4f passed through x0.j_2.g
                    // and vertical alignment o1.c_2.k.
                    val measurePolicy = q0_2.a(x0.j_2.g(4f), verticalAlignment, impl, 54)
                    val compositeKeyHash = java.lang.Long.hashCode(impl.T)
                    val localMap = impl.m()
                    val materialized = o1.a_2.c(impl, padded)
                    val constructor = N1.k.b
                    // This f0 call opens the node, and the impl.q(true) call after the icon closes
                    // it. When impl.S is true, the node is created from the constructor with
                    // impl.l; otherwise impl.p0 runs instead.
                    impl.f0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.p0()
                    }
                    // The c1.b_2.A calls pair N1.k.g with the measure policy, N1.k.f with the
                    // local map, and N1.k.d with the materialized modifier. The key-hash step
                    // between them runs only when needed.
                    c1.b_2.A(N1.k.g, impl, measurePolicy)
                    c1.b_2.A(N1.k.f, impl, localMap)
                    val setKeyHash = N1.k.j
                    // The key hash goes through a_2.r only when impl.S is true or the value cached
                    // in the slot differs from the current compositeKeyHash.
                    if (impl.S || impl.P() != compositeKeyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                    }
                    c1.b_2.A(N1.k.d, impl, materialized)
                    val name = state.selectedProject.name
                    impl.b0(1997692114)
                    val typography = impl.k(AppTheme.LocalTypography) as AppTypography
                    impl.q(false)
                    // Only the project name and a style derived from typography.label are
                    // supplied; the other text arguments are null, zero or false.
                    M3_2.b(
                        name,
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
                        Y1.P_2.a(typography.label, 0L, 0L, null, null, 0L, 0L, null, 16744447),
                        impl,
                        0,
                        0,
                        65534
                    )
                    val iconModifier = androidx.compose.foundation.layout.d_2.p(baseModifier, padding)
                    // The drawable id is resolved through u0_2.L, and the icon receives the
                    // size-limited iconModifier built from the same padding value.
                    A0_2.a(u0_2.L(2131230928, impl, 0), null, iconModifier, 0L, impl, 432, 8)
                    impl.q(true)
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val item = primary as TextItem
                val impl = composer as c1.t_2
                impl.b0(1997692114)
                val typography = impl.k(AppTheme.LocalTypography) as AppTypography
                impl.q(false)
                val style = typography.body
                // secondary must be an h1_2 whose value is a v1.u_2. Its field a supplies the text
                // colour, and the style comes from typography.body.
                val color = ((secondary as h1_2).value as v1.u_2).a
                M3_2.b(
                    item.text,
                    null,
                    color,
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
                return Unit
            }
            5 -> {
                val composer = composerArg as c1.o_2
                val changed = (flagsArg as Number).toInt()
                val shouldCompose = (3 and changed) != 2
                val skipBit = changed and 1
                val impl = composer as c1.t_2
                if (impl.S(skipBit, shouldCompose)) {
                    val selection = primary as N0.e_2
                    // The derived holder is built from L0.m_2(selection, 0) through c1.b_2.p and
                    // rebuilt only when impl.g reports a new selection. Its current value is read
                    // on every run, not only when it is rebuilt.
                    val changedSelection = impl.g(selection)
                    var derived = impl.P()
                    if (changedSelection || derived === empty) {
                        derived = c1.b_2.p(L0.m_2(selection, 0))
                        impl.m0(derived)
                    }
                    val value = (derived as h1_2).value as J0.c_2
                    // secondary must be a J0.g_2; it is passed together with the derived J0.c_2
                    // value.
                    L0.n_2.a(secondary as J0.g_2, value, impl, 0)
                } else {
                    impl.V()
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as c1.o_2
                if ((3 and (flagsArg as Number).toInt()) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // The label comes from the load_more string resource. The click callback is
                // wrapped in WidgetLambda(onClick, 1) and cached in the same way as in kind 3.
                val label = s8.a_2.w(composer, R.string.load_more)
                val impl = composer as c1.t_2
                impl.b0(69530108)
                val onClick = primary as () -> Unit
                val changedOnClick = impl.g(onClick)
                var clickHandler = impl.P()
                if (changedOnClick || clickHandler === empty) {
                    clickHandler = WidgetLambda(onClick, 1)
                    impl.m0(clickHandler)
                }
                val rememberedClick = clickHandler as () -> Unit
                impl.q(false)
                // secondary is passed as a nullable String in the fifth argument position.
                C6.g_2.g(
                    null,
                    label,
                    false,
                    rememberedClick,
                    secondary as String?,
                    impl,
                    0,
                    5
                )
                return Unit
            }
            7 -> {
                val composer = composerArg as c1.o_2
                if ((3 and (flagsArg as Number).toInt()) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // Three outcomes are possible, each with its own group key. The first is a caption
                // with the empty-comments error text when isValid is false. The second is a
                // caption with the cannot-edit text when the clip status is "streaming". The third
                // is an empty group. The isValid test runs first, so an invalid state shows the
                // error text even for a streaming clip.
                if (((secondary as c1.d0_2).value as UiState).isValid == false) {
                    val impl = composer as c1.t_2
                    impl.b0(1685499419)
                    // Both captions use v1.u_2.g as the text colour and typography.caption as the
                    // style.
                    val textColor = v1.u_2.g
                    impl.b0(1997692114)
                    val typography = impl.k(AppTheme.LocalTypography) as AppTypography
                    impl.q(false)
                    val style = typography.caption
                    M3_2.b(
                        s8.a_2.w(impl, R.string.app_api_error_empty_comments),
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
                        impl,
                        384,
                        0,
                        65530
                    )
                    impl.q(false)
                } else if ((primary as Clip).status == "streaming") {
                    val impl = composer as c1.t_2
                    impl.b0(1685924677)
                    val textColor = v1.u_2.g
                    impl.b0(1997692114)
                    val typography = impl.k(AppTheme.LocalTypography) as AppTypography
                    impl.q(false)
                    val style = typography.caption
                    M3_2.b(
                        s8.a_2.w(impl, R.string.songlist_streaming_cannot_edit),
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
                        impl,
                        384,
                        0,
                        65530
                    )
                    impl.q(false)
                } else {
                    val impl = composer as c1.t_2
                    impl.b0(1686290818)
                    // An empty group is opened and closed here so that this outcome still has its
                    // own group key.
                    impl.q(false)
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // Kinds 8 and 9 build the same switch. They differ in where the checked value
                // comes from, in which ClipActionHandler variant they use, and in payload order:
                // kind 8 takes the Clip in primary and the view model in secondary, while kind 9
                // reverses that order.
                val switchModifier = androidx.compose.foundation.layout.d_2.h(baseModifier, 24f)
                val impl = composer as c1.t_2
                impl.b0(-2079281647)
                val colors = impl.k(AppTheme.LocalColors) as AppColors
                impl.q(false)
                val switchColors: V2 = S1_2.m(0L, colors.accent, 0L, 0L, composer, 65533)
                val clip = primary as Clip
                // Comparing with true means a null enabled value shows as unchecked.
                val checked = clip.enabled == true
                impl.b0(-2023565070)
                val viewModel = secondary as SongActionsViewModel
                val changedViewModel = impl.i(viewModel)
                var onCheckedChange = impl.P()
                if (changedViewModel || onCheckedChange === empty) {
                    // The handler captures only the view model, and impl.i decides when a new one
                    // is built.
                    onCheckedChange = ClipActionHandler(viewModel, 1)
                    impl.m0(onCheckedChange)
                }
                val rememberedChange = onCheckedChange as (Boolean) -> Unit
                impl.q(false)
                androidx.compose.material3.a_2.a(
                    checked,
                    rememberedChange,
                    switchModifier,
                    false,
                    switchColors,
                    impl,
                    384,
                    88
                )
                return Unit
            }
            9 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val switchModifier = androidx.compose.foundation.layout.d_2.h(baseModifier, 24f)
                val impl = composer as c1.t_2
                impl.b0(-2079281647)
                val colors = impl.k(AppTheme.LocalColors) as AppColors
                impl.q(false)
                val switchColors: V2 = S1_2.m(0L, colors.accent, 0L, 0L, composer, 65533)
                // The checked value is read from the UiState held in the c1.d0_2 in secondary, not
                // from a Clip.
                val checked = ((secondary as c1.d0_2).value as UiState).isEnabled
                impl.b0(-2023526106)
                val viewModel = primary as SongActionsViewModel
                val changedViewModel = impl.i(viewModel)
                var onCheckedChange = impl.P()
                if (changedViewModel || onCheckedChange === empty) {
                    // Variant 2 of ClipActionHandler is used here, while kind 8 uses variant 1.
                    onCheckedChange = ClipActionHandler(viewModel, 2)
                    impl.m0(onCheckedChange)
                }
                val rememberedChange = onCheckedChange as (Boolean) -> Unit
                impl.q(false)
                androidx.compose.material3.a_2.a(
                    checked,
                    rememberedChange,
                    switchModifier,
                    false,
                    switchColors,
                    impl,
                    384,
                    88
                )
                return Unit
            }
            10 -> {
                val composer = composerArg as c1.o_2
                if ((3 and (flagsArg as Number).toInt()) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val arrangement = x0.j_2.e
                val verticalAlignment = o1.c_2.k
                // The number held in primary is subtracted from 1 before G.g_2.r receives it. For
                // example, a value of 0.25 passes 0.75 and a value of 0 passes 1.
                val faded = G.g_2.r(baseModifier, 1 - ((primary as h1_2).value as Number).toFloat())
                val measurePolicy = q0_2.a(arrangement, verticalAlignment, composer, 54)
                val impl = composer as c1.t_2
                val compositeKeyHash = java.lang.Long.hashCode(impl.T)
                val localMap = impl.m()
                val materialized = o1.a_2.c(composer, faded)
                val constructor = N1.k.b
                // This uses the same node sequence as kind 3. Here the content in secondary is
                // invoked inside the node before impl.q(true) closes it.
                impl.f0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.p0()
                }
                c1.b_2.A(N1.k.g, composer, measurePolicy)
                c1.b_2.A(N1.k.f, composer, localMap)
                val setKeyHash = N1.k.j
                if (impl.S || impl.P() != compositeKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                c1.b_2.A(N1.k.d, composer, materialized)
                (secondary as k1.d_2).invoke(x0.t0_2.a, composer, 6)
                impl.q(true)
                return Unit
            }
            11 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // The two labels come from two string resources and are passed in the same order
                // as the two cached actions.
                val firstText = s8.a_2.w(composer, R.string.draft_edit_sheet_second_button)
                val secondText = s8.a_2.w(composer, R.string.title_edit_sheet_title)
                val impl = composer as c1.t_2
                impl.b0(-1740887770)
                val viewModel = primary as EditViewModel
                val changedViewModel = impl.i(viewModel)
                var firstAction = impl.P()
                // The first action is EditLambda(viewModel, 3), rebuilt only when impl.i reports a
                // different view model.
                if (changedViewModel || firstAction === empty) {
                    firstAction = EditLambda(viewModel, 3)
                    impl.m0(firstAction)
                }
                val rememberedFirst = firstAction as () -> Unit
                impl.q(false)
                impl.b0(-1740883047)
                val changedAgain = impl.i(viewModel)
                var secondAction = impl.P()
                // Only the view model is checked here, so the cached HandlerLambda keeps the
                // c1.d0_2 it was built with until the view model itself changes.
                if (changedAgain || secondAction === empty) {
                    secondAction = HandlerLambda(20, viewModel, secondary as c1.d0_2)
                    impl.m0(secondAction)
                }
                val rememberedSecond = secondAction as () -> Unit
                impl.q(false)
                val content = EditComposables.content
                G.g_2.h(null, firstText, rememberedFirst, secondText, rememberedSecond, content, impl, 196608)
                return Unit
            }
            12 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // secondary is called on every run, and its Boolean? result, which may be null,
                // goes straight to A1_2.D.
                val modifier = A1_2.D((secondary as () -> Boolean?).invoke())
                S1_2.i(primary as H2_2, modifier, null, composer, 6, 4)
                return Unit
            }
            13 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val viewModel = secondary as LibrarySearchViewModel?
                val modifier = A1_2.D(if (viewModel != null) viewModel.playback.isActive() else null)
                S1_2.i(primary as H2_2, modifier, null, composer, 6, 4)
                return Unit
            }
            14 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // The title and the navigation icon are each wrapped by k1.e_2.e under their own
                // key. The title draws from the ElviRixEditorScreenState, and the icon runs the
                // callback in secondary.
                val title = k1.e_2.e(
                    1801184423,
                    ShareLambda(primary as ElviRixEditorScreenState, 10),
                    composer
                )
                val navigationIcon = k1.e_2.e(
                    1832821545,
                    CommonLambda(secondary as () -> Unit, 3),
                    composer
                )
                val defaultHeight = V3_2.a
                val impl = composer as c1.t_2
                impl.b0(-2079281647)
                val colors = impl.k(AppTheme.LocalColors) as AppColors
                impl.q(false)
                // The only colour supplied is colors.background, which goes through V3_2.a; the
                // other slots are left null or zero.
                X0.B_2.a(
                    title,
                    null,
                    navigationIcon,
                    null,
                    0.0f,
                    null,
                    V3_2.a(colors.background, composer),
                    composer,
                    390,
                    186
                )
                return Unit
            }
            15 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // The list item receives a modifier built from baseModifier with 12f and 8f.
                val modifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 12f, 8f)
                FollowListScreenKt.FollowListItem(
                    primary as ScreenType,
                    secondary as () -> Unit,
                    modifier,
                    composer,
                    384
                )
                return Unit
            }
            16 -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // The inner content is a SheetLambda that captures the DialogSpec and the
                // callback, wrapped by k1.e_2.e and passed to S1_2.c with a modifier built from
                // 16f.
                S1_2.c(
                    androidx.compose.foundation.layout.a_2.m(baseModifier, 16f),
                    null,
                    null,
                    null,
                    k1.e_2.e(
                        935367531,
                        SheetLambda(primary as DialogSpec, secondary as () -> Unit, 1),
                        composer
                    ),
                    composer,
                    196614,
                    30
                )
                return Unit
            }
            17 -> {
                val composer = composerArg as c1.o_2
                val changed = (flagsArg as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val impl = composer as c1.t_2
                if (impl.S(skipBit, shouldCompose)) {
                    // This is the same as kind 2, except that the scope passed to the k1.d_2 is an
                    // androidx.compose.foundation.layout.c_2.
                    val scope = secondary as androidx.compose.foundation.layout.c_2
                    (primary as k1.d_2).invoke(scope, impl, 0)
                } else {
                    impl.V()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as c1.o_2
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val uiState = primary as AccountUiState?
                if (uiState != null && uiState.isLoading) {
                    val impl = composer as c1.t_2
                    impl.b0(-736557631)
                    p7.l_2.i(androidx.compose.foundation.layout.d_2.p(baseModifier, 24f), impl, 6, 0)
                    impl.q(false)
                } else {
                    val impl = composer as c1.t_2
                    impl.b0(-736429849)
                    if (uiState != null) {
                        val selected = uiState.selectedVersion
                        // When no version is selected, the fixed string "v3.5" is passed as the
                        // current choice.
                        val version = if (selected == null) "v3.5" else selected
                        var options: Map<String, String> = emptyMap()
                        // Each name maps to itself. Repeated names collapse into one key, and
                        // Map.plus keeps insertion order, so ["a", "b", "a"] becomes {a=a, b=b}.
                        for (name in uiState.versions) {
                            options = options + Pair(name, name)
                        }
                        impl.b0(-957019340)
                        val actions = secondary as ShareActions
                        val changedActions = impl.i(actions)
                        var onSelect = impl.P()
                        if (changedActions || onSelect === empty) {
                            // The CommonReference is cached per ShareActions instance and is cast
                            // twice before use, first to KFunction and then to (String) -> Unit
                            // when passed to b9.b_2.a.
                            onSelect = CommonReference(actions, 25)
                            impl.m0(onSelect)
                        }
                        val reference = onSelect as KFunction<*>
                        impl.q(false)
                        b9.b_2.a(null, version, options, reference as (String) -> Unit, impl, 0)
                    }
                    impl.q(false)
                }
                return Unit
            }
        }
    }
}
