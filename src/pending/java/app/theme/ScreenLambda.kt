/*
 * Implements one composable function object whose body is chosen by tag: tags 0 to 8 each have
 * their own branch, and every other tag runs the notification-text branch. value1, value2 and
 * value3 are untyped and cast inside the branch. The values given to the constructor must
 * therefore match what that tag casts them to, or composition throws ClassCastException. All
 * branches but tag 2 first test the low two bits of changed together with E(), and call V()
 * instead of building content; tag 2 leaves that decision to S(). Callbacks built inside a branch
 * are stored through m0 and rebuilt only when a change is reported or P() returns c1.n_2.a. Every
 * branch returns H_2.a.
 */
package app.theme

import Fe.H_2
import Ue.k
import Ue.n_2
import X0.A0_2
import X0.D0_2
import X0.F1_2
import X0.M3_2
import X0.X3_2
import X0.Z_2
import X0.j3_2
import Y1.P_2
import app.nav.NavigationAction
import app.actions.SearchLambda
import app.buttons.ActionButtonKt
import app.content.AppThemeContent
import app.di.CommonHelpers
import app.hooks.HooksHomeContent
import app.nav.HomeUiState
import app.nav.HomeViewModel
import app.nav.HomeViewModelAction
import app.nav.NavigationBarContent
import app.nav.UserPlan
import app.network.NetworkComposables
import app.notifications.NotificationLambda
import app.task2.ProfileNameFormatter
import app.text.ContentTextUtils
import app.ui.lambdas.ActionHandler
import app.ui.results.ScreenContentLambda
import app.ui.results.SongSelectArgs
import app.workspaces.ui.EventInvoker
import app.workspaces.ui.StateSetterLambda
import app.workspaces.ui.WorkspaceLambda
import androidx.navigation.NavHostController
import c1.d0_2
import c1.h1_2
import c1.o_2
import c1.t_2
import com.calvazo.android.common_networking.remote.entities.MiniProfileSchema
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenState

class ScreenLambda(
    @JvmField val tag: Int,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?
) : n_2<Any?, Any?, Any?> {
    /**
     * Worked case for the shared check: changed = 6 gives 6 and 3 = 2, so V() runs if E() is also
     * true; changed = 7 gives 3, and the content is always built.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = when (tag) {
        0 -> {
            val currentComposer = composer as o_2
            // Skip when the composition reports nothing changed
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                val content = value3 as k1.d_2
                // Forwards the values in the order value1, null, value2, content to D0_2.a.
                D0_2.a(value1 as Z_2, null, value2 as X3_2, content, currentComposer, 384, 2)
            }
            H_2.a
        }
        1 -> {
            val currentComposer = composer as o_2
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                // One pass per list item. The item is handed to Z before anything else, and the
                // two q(false) calls at the end pair with b0 and Z in reverse order, so new steps
                // belong between them.
                for (songDetail in value1 as hf.a_2<SongSelectArgs>) {
                    val impl = currentComposer as t_2
                    impl.Z(-849217987, songDetail)
                    // Selection uses identity, not equals: with items a, b and c, and value2 being
                    // b itself, only b is selected; a copy equal to b selects nothing.
                    val isSelected = songDetail === value2 as SongSelectArgs
                    impl.b0(-849214739)
                    val onSelect = value3 as k<*, *>
                    // A new ActionHandler(13, onSelect, songDetail) is built only when g reports
                    // onSelect or this item as changed, or when P() holds c1.n_2.a; otherwise the
                    // stored handler is reused.
                    val changed1 = impl.g(onSelect) or impl.g(songDetail)
                    var rememberedValue = impl.P()
                    if (changed1 || rememberedValue === c1.n_2.a) {
                        rememberedValue = ActionHandler(13, onSelect, songDetail)
                        impl.m0(rememberedValue)
                    }
                    val onClick = rememberedValue as Ue.a_2<*>
                    impl.q(false)
                    // Each row gets the click handler, a content lambda from
                    // ScreenContentLambda(songDetail, 0) and isSelected; the last argument is
                    // always false.
                    j3_2.b(
                        24576, 0L, 0L, onClick, impl,
                        k1.e_2.e(-1540640407, ScreenContentLambda(songDetail, 0), impl),
                        null, isSelected, false
                    )
                    impl.q(false)
                }
            }
            H_2.a
        }
        2 -> {
            // The skip decision goes to S(), given bit 0 of changed and whether the low two bits
            // differ from 2. For example, changed = 2 passes 0 and false.
            val currentComposer = composer as o_2
            val changedValue = (changed as Number).toInt()
            val shouldRender = (changedValue and 3) != 2
            val impl = currentComposer as t_2
            if (impl.S(changedValue and 1, shouldRender)) {
                var rememberedValue = impl.P()
                // Built only when P() returns c1.n_2.a, with no check on value2.
                if (rememberedValue === c1.n_2.a) {
                    rememberedValue = StateSetterLambda(value2 as d0_2, 6)
                    impl.m0(rememberedValue)
                }
                val offsetBlock = rememberedValue as k<*, *>
                val modifier = androidx.compose.ui.layout.a_2.d(value1 as o1.u_2, offsetBlock)
                val measurePolicy = x0.n_2.d(o1.c_2.a, true)
                val compoundKeyHash = impl.T.hashCode()
                val currentCompositionLocalMap = impl.m()
                val materializeModifier = o1.a_2.c(impl, modifier)
                val constructor = N1.k.b
                // Keep the steps from f0 to q(true) in this order. constructor is passed to l when
                // impl.S is true, and p0 is called otherwise. The measure policy, composition
                // local map and materialized modifier are each then handed to c1.b_2.A with its
                // own N1.k entry. Finally value3 runs with 0, before q(true).
                impl.f0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.p0()
                }
                c1.b_2.A(N1.k.g, impl, measurePolicy)
                c1.b_2.A(N1.k.f, impl, currentCompositionLocalMap)
                val setCompositeKeyHash = N1.k.j
                // The compound key hash is passed on with setCompositeKeyHash only when impl.S is
                // true or P() differs from it.
                if (impl.S || impl.P() != compoundKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                        compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash
                    )
                }
                c1.b_2.A(N1.k.d, impl, materializeModifier)
                (value3 as k1.d_2).invoke(impl, 0)
                impl.q(true)
            } else {
                impl.V()
            }
            H_2.a
        }
        3 -> {
            val currentComposer = composer as o_2
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                val viewModel = value1 as HooksHomeViewModel
                // The padding call gets 54f + 12 = 66f as its second value and zero for the other
                // three.
                val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 54f + 12, 0.0f, 0.0f, 13)
                val impl = currentComposer as t_2
                impl.b0(-1651849396)
                // All four callbacks wrap the same onEvent: SearchLambda with tags 4 and 5, and
                // EventInvoker with tags 11 and 12. The first is rebuilt when g reports onEvent
                // changed; the other three take their flag from a_2.u, each called with its own
                // constant and onEvent.
                val onEvent = value3 as k<*, *>
                val changed1 = impl.g(onEvent)
                var rememberedValue = impl.P()
                val empty = c1.n_2.a
                if (changed1 || rememberedValue === empty) {
                    rememberedValue = SearchLambda(4, onEvent)
                    impl.m0(rememberedValue)
                }
                val onBack = rememberedValue as k<*, *>
                val changed2 = com.revenuecat.purchases.ui.revenuecatui.components.a_2.u(
                    impl, false, -1651842837, onEvent
                )
                var rememberedValue2 = impl.P()
                if (changed2 || rememberedValue2 === empty) {
                    rememberedValue2 = SearchLambda(5, onEvent)
                    impl.m0(rememberedValue2)
                }
                val onDownload = rememberedValue2 as k<*, *>
                val changed3 = com.revenuecat.purchases.ui.revenuecatui.components.a_2.u(
                    impl, false, -1651846038, onEvent
                )
                var rememberedValue3 = impl.P()
                if (changed3 || rememberedValue3 === empty) {
                    rememberedValue3 = EventInvoker(11, onEvent)
                    impl.m0(rememberedValue3)
                }
                val onToggleFavorite = rememberedValue3 as Ue.a_2<*>
                val changed4 = com.revenuecat.purchases.ui.revenuecatui.components.a_2.u(
                    impl, false, -1651839378, onEvent
                )
                var rememberedValue4 = impl.P()
                if (changed4 || rememberedValue4 === empty) {
                    rememberedValue4 = EventInvoker(12, onEvent)
                    impl.m0(rememberedValue4)
                }
                val onTap = rememberedValue4 as Ue.a_2<*>
                impl.q(false)
                val activeDownload = value2 as AppThemeContent
                // HooksHome gets viewModel.songRequest as read on this pass, value2 as the active
                // download, the four callbacks in order and the 66f padding.
                HooksHomeContent.HooksHome(
                    viewModel.songRequest, activeDownload, onBack, onDownload, onToggleFavorite, onTap,
                    null, contentPadding, impl, 12582912
                )
            }
            H_2.a
        }
        4 -> {
            val currentComposer = composer as o_2
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                val impl = currentComposer as t_2
                impl.b0(-327192371)
                // The remembered WorkspaceLambda(14, entries, content, onChange) is rebuilt when
                // any of the three values is reported changed; entries is checked with i, while
                // the two functions are checked with g.
                val entries = value1 as hf.a_2<*>
                val entriesChanged = impl.i(entries)
                val content = value2 as Ue.o_2<*, *, *, *>
                val changed1 = entriesChanged or impl.g(content)
                val onChange = value3 as k<*, *>
                val changed2 = changed1 or impl.g(onChange)
                var rememberedValue = impl.P()
                if (changed2 || rememberedValue === c1.n_2.a) {
                    rememberedValue = WorkspaceLambda(14, entries, content, onChange)
                    impl.m0(rememberedValue)
                }
                val function1 = rememberedValue as k<*, *>
                impl.q(false)
                // Only that lambda carries a value; every other leading argument is null or false.
                ProfileNameFormatter.ProfileSelector(
                    null, null, null, null, null, null, false, null, function1, impl, 0, 511
                )
            }
            H_2.a
        }
        5 -> {
            val currentComposer = composer as o_2
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                // The title comes from a string resource through s8.a_2.w, and skipActionIsVisible
                // is read from value1 on each pass.
                val title = s8.a_2.w(currentComposer, 2131886616)
                val skipActionIsVisible = (value1 as OnboardingAllowNotificationsScreenState).skipActionIsVisible
                val impl = currentComposer as t_2
                impl.b0(-1112438667)
                val onSkip = value2 as Ue.a_2<*>
                val changed1 = impl.g(onSkip)
                var rememberedValue = impl.P()
                // NotificationLambda(onSkip, 4) is rebuilt only when onSkip is reported changed;
                // value3 must be a String, and it is passed as the fifth argument.
                if (changed1 || rememberedValue === c1.n_2.a) {
                    rememberedValue = NotificationLambda(onSkip, 4)
                    impl.m0(rememberedValue)
                }
                val function0 = rememberedValue as Ue.a_2<*>
                impl.q(false)
                NetworkComposables.AllowNotificationsHeader(
                    null, title, skipActionIsVisible, function0, value3 as String, impl, 0, 1
                )
            }
            H_2.a
        }
        6 -> {
            val currentComposer = composer as o_2
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                val impl = currentComposer as t_2
                impl.b0(-2079281647)
                // Reads the same LocalExtendedColors that AppTheme.ProvideTheme provides, so
                // background follows the mode: under ThemeMode.DARK it comes from
                // darkExtendedColors. Outside a ProvideTheme, the ThemeLocalDefaults(2) value is
                // read.
                val extendedColors = impl.k(AppTheme.LocalExtendedColors) as ExtendedColors
                impl.q(false)
                val background = extendedColors.background
                val drawerState = value3 as d0_2
                val viewModel = value1 as HomeViewModel
                val navController = value2 as NavHostController
                // The NavigationBarContent built from value2, value3 and value1 is passed as the
                // content of F1_2.a, alongside that background.
                F1_2.a(
                    null, background, 0L, 0.0f, null,
                    k1.e_2.e(1437093538, NavigationBarContent(navController, drawerState, viewModel), currentComposer),
                    currentComposer, 196608
                )
            }
            H_2.a
        }
        7 -> {
            val currentComposer = composer as o_2
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                val uiState: h1_2 = value2 as d0_2
                // FreeUser selects the first resource id, and any other promptType the second;
                // each lookup passes its own group key to stringInGroup.
                val resolveString = if ((uiState.value as HomeUiState).promptType == UserPlan.FreeUser) {
                    val impl = currentComposer as t_2
                    CommonHelpers.stringInGroup(impl, -1499629010, 2131887270, impl, false)
                } else {
                    val impl = currentComposer as t_2
                    CommonHelpers.stringInGroup(impl, -1499505041, 2131887268, impl, false)
                }
                val impl = currentComposer as t_2
                impl.b0(1475655193)
                val viewModel = value1 as HomeViewModel
                val changed1 = impl.i(viewModel) or impl.g(uiState)
                val onDismiss = value3 as Ue.a_2<*>
                val changed2 = changed1 or impl.g(onDismiss)
                var rememberedValue = impl.P()
                val empty = c1.n_2.a
                // NavigationAction(22, viewModel, onDismiss, uiState) is rebuilt when the view
                // model, uiState or onDismiss is reported changed. HomeViewModelAction below
                // depends only on the view model.
                if (changed2 || rememberedValue === empty) {
                    rememberedValue = NavigationAction(22, viewModel, onDismiss, uiState)
                    impl.m0(rememberedValue)
                }
                val function0 = rememberedValue as Ue.a_2<*>
                impl.q(false)
                impl.b0(1475669397)
                val changed3 = impl.i(viewModel)
                var rememberedValue2 = impl.P()
                if (changed3 || rememberedValue2 === empty) {
                    rememberedValue2 = HomeViewModelAction(viewModel, 1)
                    impl.m0(rememberedValue2)
                }
                val function2 = rememberedValue2 as Ue.a_2<*>
                impl.q(false)
                // The label, the dismiss action and the view model action are passed in that
                // order.
                ActionButtonKt.ActionButton(resolveString, function0, function2, impl, 0)
            }
            H_2.a
        }
        8 -> {
            val currentComposer = composer as o_2
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                val size = 24f
                // value3 is the incoming modifier, extended by d_2.p with 24f; value2 is the
                // content description, and value1 goes first to A0_2.a.
                val modifier = androidx.compose.foundation.layout.d_2.p(value3 as o1.u_2, size)
                val contentDescription = value2 as String
                A0_2.a(value1 as A1.d_2, contentDescription, modifier, 0L, currentComposer, 0, 8)
            }
            H_2.a
        }
        else -> {
            val currentComposer = composer as o_2
            if (((changed as Number).toInt() and 3) == 2 && (currentComposer as t_2).E()) {
                (currentComposer as t_2).V()
            } else {
                val impl = currentComposer as t_2
                // Any tag outside 0 to 8 lands here. Text is appended in this order: formatted
                // profile names, a space, a resource string, ": ", then formatted content. When
                // userProfiles or contentMessage is null, d receives null in its place; with
                // profiles present and no message, for example, the last piece is d(null).
                impl.b0(-1487627921)
                val builder = Y1.d_2()
                val notificationsInner = value3 as NotificationsInner
                val userProfiles: List<MiniProfileSchema>? = notificationsInner.userProfiles
                builder.d(if (userProfiles != null) ProfileNameFormatter.formatNames(userProfiles) else null)
                builder.e(" ")
                builder.e(s8.a_2.w(impl, 2131886911))
                builder.e(": ")
                val contentMessage = notificationsInner.contentMessage
                builder.d(if (contentMessage != null) ContentTextUtils.formatContent(contentMessage) else null)
                val text = builder.k()
                impl.q(false)
                val style = value2 as P_2
                // The text from builder.k() is passed to M3_2.c with value1 as modifier and
                // value2, which must be a P_2, as style.
                M3_2.c(
                    text, value1 as o1.u_2, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, null, style,
                    impl, 0, 3120, 120828
                )
            }
            H_2.a
        }
    }
}
