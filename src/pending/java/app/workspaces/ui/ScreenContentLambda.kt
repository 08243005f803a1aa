/*
 * Packs six content bodies into one two-argument function object, chosen by kind 0 to 4 or any
 * other value: a workspaces top bar, a block with a position callback and dismiss action over one
 * state holder, a chip row, a titled bar with a two-action slot, a FollowingClipsState frame and a
 * menu button. Each branch casts arg1 to arg4 to its own types, so the values given at
 * construction must match the kind or invoke throws a ClassCastException.
 */
package app.workspaces.ui

import callbacks.MenuClickLambda
import com.calvazo.android.ui.screens.following_clips.FollowingClipsState
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import labels.LabelSingletons
import lambdas.ChipRowItems
import app.ui.lambdas.StateAction
import menus.MenuActions
import menus.MenuSingletons
import slots.ScreenSlotLambda
import slots.TopBarSlotLambda
import theme.AppColors
import theme.LocalAppColors
import titles.TitleSlotLambda

/**
 * Composable content shared by several screens; [kind] selects which content is emitted.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(val kind: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?) : (Any?, Any?) -> Any? {

    /**
     * Kind-2 shortcut that reorders its inputs into arg1 = items, arg2 = onClick, arg3 = label,
     * arg4 = onItemClick; branch 2 casts them back in exactly this layout.
     */
    constructor(
        items: gf.b_2,
        label: String,
        onItemClick: (Any?) -> Unit,
        onClick: () -> Unit,
    ) : this(2, items, onClick, label, onItemClick)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as c1.o_2
                // Early exit: for p2 = 2 or 6, p2 and 3 is 2, and if impl.E() is also true the
                // branch calls impl.V() and returns Unit without building anything; p2 = 1 or 3
                // always builds.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                X0.V3_2.a
                val impl = composer as c1.t_2
                // The app colors are read twice, each time between impl.b0 with the same constant
                // and impl.q(false); the first background is the container color and the second is
                // passed as the next argument to X0.V3_2.d.
                impl.b0(-2079281647)
                val colors = impl.k(LocalAppColors) as AppColors
                impl.q(false)
                val containerColor = colors.background
                impl.b0(-2079281647)
                val scrolledColors = impl.k(LocalAppColors) as AppColors
                impl.q(false)
                val topBarColors = X0.V3_2.d(containerColor, scrolledColors.background, composer, 28)
                val state = arg1 as WorkspacesScreenState
                val onTitleClick = arg2 as () -> Unit
                val title = k1.e_2.e(212675618, TitleSlotLambda(3, state, onTitleClick), composer)
                val onNavigationClick = arg3 as () -> Unit
                val navigationIcon = k1.e_2.e(-939822112, NavigationSlotLambda(onNavigationClick, 0), composer)
                val onActionClick = arg4 as () -> Unit
                X0.B_2.a(
                    title, null, navigationIcon,
                    k1.e_2.e(-1871280361, ActionsSlotLambda(onActionClick, 0), composer),
                    0.0f, null, topBarColors, composer, 3462, 178,
                )
                return Unit
            }

            1 -> {
                val composer = p1 as c1.o_2
                val changed = (p2 as Number).toInt()
                // Kind 1 hands the build decision to impl.S with bit 0 of p2 and whether its low
                // two bits differ from 2; e.g. p2 = 3 gives flags 1 and true, p2 = 2 gives flags 0
                // and false. A false result calls impl.V() instead.
                val parametersChanged = (3 and changed) != 2
                val flags = changed and 1
                val impl = composer as c1.t_2
                if (impl.S(flags, parametersChanged)) {
                    var positionCallback = impl.P()
                    val state = arg2 as c1.d0_2
                    // The position callback is built only when impl.P() returns the c1.n_2.a
                    // sentinel: a StateUpdateLambda (kind 8) over arg2 is created and stored with
                    // impl.m0; otherwise the value from impl.P() is used unchanged.
                    if (positionCallback === c1.n_2.a) {
                        positionCallback = StateUpdateLambda(state, 8)
                        impl.m0(positionCallback)
                    }
                    val modifier = androidx.compose.ui.layout.a_2.d(arg1 as o1.u_2, positionCallback as (Any?) -> Unit)
                    val measurePolicy = x0.n_2.d(o1.c_2.a, true)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = o1.a_2.c(impl, modifier)
                    val factory = N1.k.b
                    // This sequence (f0, then l(factory) when impl.S is true or p0 otherwise, then
                    // the A calls for measure policy, local map, key hash and materialized
                    // modifier, ending in impl.q(true)) is the same one WorkspacesScreenContent2
                    // uses; content calls sit between the last A call and q(true).
                    impl.f0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.p0()
                    }
                    c1.b_2.A(N1.k.g, impl, measurePolicy)
                    c1.b_2.A(N1.k.f, impl, localMap)
                    val setKeyHash = N1.k.j
                    // The key hash goes through a_2.r only when impl.S is true or impl.P() differs
                    // from keyHash, so an unchanged hash is not written again.
                    if (impl.S || impl.P() != keyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    c1.b_2.A(N1.k.d, impl, materialized)
                    (arg3 as k1.d_2).invoke(impl, 0)
                    // onDismiss follows the same sentinel rule, as a StateAction (kind 14) over
                    // the same arg2 state; it is built after arg3 is invoked with impl and 0, then
                    // passed to arg4's N0.d_2.b with 6.
                    var onDismiss = impl.P()
                    if (onDismiss === c1.n_2.a) {
                        onDismiss = StateAction(state, 14)
                        impl.m0(onDismiss)
                    }
                    (arg4 as N0.d_2).b(onDismiss as () -> Unit, impl, 6)
                    impl.q(true)
                } else {
                    impl.V()
                }
                return Unit
            }

            2 -> {
                val composer = p1 as c1.o_2
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val contentPadding = androidx.compose.foundation.layout.a_2.a(16.0f, 0.0f, 2)
                val modifier = androidx.compose.foundation.layout.d_2.h(o1.r.b, 56.0f)
                val alignment = o1.c_2.k
                val arrangement = x0.j_2.g(8.0f)
                val impl = composer as c1.t_2
                impl.b0(-1156419369)
                val items = arg1 as gf.b_2
                // Kotlin's or on Boolean does not short-circuit, so impl.g is called for all four
                // inputs even after one reports a change; any true result, or the sentinel from
                // impl.P(), rebuilds the row content.
                val itemsChanged = impl.g(items)
                val label = arg3 as String
                val labelChanged = itemsChanged or impl.g(label)
                val onItemClick = arg4 as (Any?) -> Unit
                val itemClickChanged = labelChanged or impl.g(onItemClick)
                val onClick = arg2 as () -> Unit
                val invalid = itemClickChanged or impl.g(onClick)
                var content = impl.P()
                if (invalid || content === c1.n_2.a) {
                    content = ChipRowItems(13, items, onClick, label, onItemClick)
                    impl.m0(content)
                }
                val rowContent = content as (Any?) -> Unit
                impl.q(false)
                W8.r.f(modifier, null, contentPadding, arrangement, alignment, null, false, null, rowContent, impl, 221574, 458)
                return Unit
            }

            3 -> {
                val composer = p1 as c1.o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                X0.V3_2.a
                val impl = composer as c1.t_2
                impl.b0(-2079281647)
                val colors = impl.k(LocalAppColors) as AppColors
                impl.q(false)
                val containerColor = colors.background
                impl.b0(-2079281647)
                val scrolledColors = impl.k(LocalAppColors) as AppColors
                impl.q(false)
                val topBarColors = X0.V3_2.d(containerColor, scrolledColors.background, composer, 28)
                // The title is the fixed LabelSingletons.title rather than a state value; arg2,
                // arg3 and the arg4 menu state go into the actions slot, and arg1 is cast to C.l_2
                // and passed after the colors.
                val title = LabelSingletons.title
                val onFirstAction = arg2 as () -> Unit
                val onSecondAction = arg3 as () -> Unit
                val menuState = arg4 as c1.d0_2
                X0.B_2.c(
                    title, null, null,
                    k1.e_2.e(-1476355002, ScreenSlotLambda(7, onFirstAction, onSecondAction, menuState), composer),
                    0.0f, null, topBarColors, arg1 as C.l_2, composer, 3078, 54,
                )
                return Unit
            }

            4 -> {
                val composer = p1 as c1.o_2
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val impl = composer as c1.t_2
                impl.b0(-2079281647)
                val colors = impl.k(LocalAppColors) as AppColors
                impl.q(false)
                val containerColor = colors.background
                // arg2 feeds both the top bar slot and the content slot, so both open clips
                // through the same callback.
                val onOpenClip = arg2 as (Any?) -> Unit
                val topBar = k1.e_2.e(961732549, TopBarSlotLambda(2, onOpenClip), composer)
                val state = arg3 as FollowingClipsState
                val onClipAction = arg4 as (Any?) -> Unit
                val content = k1.e_2.e(2025807834, ScreenSlotLambda(8, state, onClipAction, onOpenClip), composer)
                X0.Z1_2.a(arg1 as o1.u_2, topBar, null, null, null, 0, containerColor, 0L, null, content, composer, 805306416, 444)
                return Unit
            }

            else -> {
                // Every kind outside 0 to 4, negative values included, lands here, so an
                // unexpected kind builds the menu button instead of failing.
                val composer = p1 as c1.o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as c1.t_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val impl = composer as c1.t_2
                impl.b0(1088353179)
                val menuActions = arg1 as MenuActions
                // Only menuActions is checked with impl.i; a new state holder in arg2 to arg4
                // alone does not rebuild the listener, because those are read only while
                // rebuilding.
                val invalid = impl.i(menuActions)
                var onClick = impl.P()
                if (invalid || onClick === c1.n_2.a) {
                    val firstState = arg3 as c1.d0_2
                    val secondState = arg4 as c1.d0_2
                    val thirdState = arg2 as c1.d0_2
                    val listener = MenuClickLambda(8, menuActions, thirdState, firstState, secondState)
                    impl.m0(listener)
                    onClick = listener
                }
                val onButtonClick = onClick as () -> Unit
                impl.q(false)
                X0.S1_2.j(onButtonClick, null, false, null, null, null, MenuSingletons.buttonContent, impl, 805306368, 510)
                return Unit
            }
        }
    }
}
