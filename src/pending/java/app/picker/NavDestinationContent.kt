/*
 * Holds eight composable content bodies behind one Function4 and runs the body chosen by
 * discriminator, casting the four invoke arguments and the payload and extra fields to the types
 * that body expects. Bodies 0 and 6 render one list item picked by index, bodies 1 to 5 render a
 * navigation destination, and body 7 renders one pager page. Bodies 1, 2, 4 and 5 first resolve a
 * ViewModelStoreOwner and obtain their ViewModel through it. Click, navigation and player-effect
 * lambdas are rebuilt only when their inputs report a change or the value read from P() is
 * Composer.Empty; otherwise the earlier lambda is reused.
 */
package app.picker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.clicks.ClickAction
import app.common.IndexedAction
import phone.Country
import app.following.OpenClipAction
import app.onboarding.LandingScreen
import app.navigation.LandingViewModel
import app.onboarding.NotificationPermissionState
import app.onboarding.OnboardingNavigationAction
import app.onboarding.OnboardingNavigator
import app.player.Player
import app.player.PlayerStartEffect
import app.screen.ScreenAction
import app.screen.ScreenController
import app.screen.ScreenUiState
import app.screenui.ScreenContent
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.d2_2
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerViewModel
import com.calvazo.android.ui.bottom_sheets.country_picker.SelectCountryAction
import com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel
import com.calvazo.android.ui.screens.onboarding.allow_notifications.AllowNotificationsScreen
import com.calvazo.android.ui.screens.onboarding.allow_notifications.AllowNotificationsViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.WhatsYourNameViewModel
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel

/** Composable content lambdas, selected by [discriminator]. */
class NavDestinationContent(
    val discriminator: Int,
    val payload: Any?,
    val extra: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Values 0 to 6 pick the matching body; any other value, negative ones included, falls through
     * to invoke7. If discriminator does not match the argument, payload or extra types, the casts
     * inside the body throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (discriminator) {
            0 -> invoke0(p1, p2, p3, p4)
            1 -> invoke1(p1, p2, p3, p4)
            2 -> invoke2(p1, p2, p3, p4)
            3 -> invoke3(p1, p2, p3, p4)
            4 -> invoke4(p1, p2, p3, p4)
            5 -> invoke5(p1, p2, p3, p4)
            6 -> invoke6(p1, p2, p3, p4)
            else -> invoke7(p1, p2, p3, p4)
        }
    }

    /**
     * Renders the country row at index: payload is indexed for a Country and extra must be a
     * CountryPickerViewModel, so the row's selection lambda closes over both.
     */
    private fun invoke0(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as c1.t_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // When neither bit 2 nor bit 4 of changed is set, dirty takes 4 or 2 from g(itemScope)
        // merged into changed; otherwise changed is kept. With changed = 0 and g false, dirty
        // becomes 2.
        if (changed and 6 == 0) {
            dirty = (if (composer.g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index uses bits 16 and 32 in the same way: continuing the example with e(index)
        // false, dirty becomes 2 or 16 = 18.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        // This is false only when the masked bits equal 146, that is 128, 16 and 2 set with 1
        // clear. Dirty 18 gives 18, so it is true; changed = 146 passes through unchanged and
        // gives false.
        val skip = dirty and 0x93 != 146
        val flags = dirty and 1
        if (composer.S(flags, skip)) {
            // The element at index must be a Country, or the cast throws.
            val country = (payload as gf.b_2<*>).get(index) as Country
            composer.b0(-437494187)
            composer.b0(1925552701)
            val viewModel = extra as CountryPickerViewModel
            val invalid = composer.g(viewModel) or composer.g(country)
            var remembered = composer.P()
            // A new SelectCountryAction is built when g() reports a change in the ViewModel or the
            // country, or when P() gives Composer.Empty; otherwise the earlier lambda is kept, so
            // the row keeps the same callback instance.
            if (invalid || remembered == Composer.Empty) {
                remembered = SelectCountryAction(viewModel, country)
                composer.m0(remembered)
            }
            val onSelect = remembered as () -> Unit
            composer.q(false)
            Ve.a_2.b(country, onSelect, composer, 0)
            composer.q(false)
        } else {
            composer.V()
        }
    }

    /**
     * Onboarding name step: the WhatsYourNameViewModel comes from the current ViewModelStoreOwner,
     * and the next action is an OnboardingNavigationAction with index 0 on the navigator in
     * payload.
     */
    private fun invoke1(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as AnimatedContentScope
        p2 as NavBackStackEntry
        (p4 as Number).toInt()
        val content = p3 as c1.t_2

        content.c0(1890788296)

        // Without an owner this body throws IllegalStateException, so it needs an owner provided
        // higher in the composition.
        val owner = u3.a_2.a(content)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val factory = androidx.datastore.preferences.protobuf.j0_2.k(owner, content)

        content.c0(1729797275)

        // Owners implementing HasDefaultViewModelProviderFactory supply their own creation extras;
        // any other owner falls back to t3.a_2.b.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            t3.a_2.b
        }

        val viewModel = Ve.a_2.E(
            WhatsYourNameViewModel::class.java, owner, null, factory, extras, content
        )
        content.q(false)
        content.q(false)

        val nameViewModel = viewModel as WhatsYourNameViewModel
        content.b0(-832132860)

        val navigator = payload as OnboardingNavigator
        val changed = content.i(navigator)
        var change = content.P()
        // The action is rebuilt only when i(navigator) reports a change or P() gives
        // Composer.Empty, so a new navigator never keeps an action bound to the old one.
        if (changed || change == Composer.Empty) {
            change = OnboardingNavigationAction(navigator, 0)
            content.m0(change)
        }
        val onNext = change as () -> Unit

        content.q(false)
        // The text joins a resource string and extra with a slash; a null extra is rendered by the
        // string template as the word null.
        Ve.a_2.g(
            nameViewModel,
            onNext,
            "${s8.a_2.w(content, 2131886923)}/${extra as String?}",
            content,
            0
        )
    }

    /**
     * Notification permission step: the ViewModel is looked up as in the name step, navigation
     * uses index 1, and the text depends on the permission state held in extra.
     */
    private fun invoke2(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as AnimatedContentScope
        p2 as NavBackStackEntry
        (p4 as Number).toInt()
        val content = p3 as c1.t_2

        content.c0(1890788296)

        val owner = u3.a_2.a(content)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val factory = androidx.datastore.preferences.protobuf.j0_2.k(owner, content)

        content.c0(1729797275)

        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            t3.a_2.b
        }
        val viewModel = Ve.a_2.E(
            AllowNotificationsViewModel::class.java, owner, null, factory, extras, content
        )

        content.q(false)
        content.q(false)

        val notificationsViewModel = viewModel as AllowNotificationsViewModel
        content.b0(-832078590)
        val navigator = payload as OnboardingNavigator
        val changed = content.i(navigator)
        var change = content.P()
        if (changed || change == Composer.Empty) {
            change = OnboardingNavigationAction(navigator, 1)
            content.m0(change)
        }
        val onNext = change as () -> Unit

        content.q(false)

        val text: String
        // A disabled permission state selects one resource id and an enabled one the other; each
        // branch repeats its string on both sides of the slash, giving text of the form A/A.
        if (!((extra as State<*>).value as NotificationPermissionState).enabled) {
            content.b0(-24393192)
            text = s8.a_2.w(content, 2131886925) + "/" + s8.a_2.w(content, 2131886925)
            content.q(false)
        } else {
            content.b0(-24267208)
            text = s8.a_2.w(content, 2131886926) + "/" + s8.a_2.w(content, 2131886926)
            content.q(false)
        }

        AllowNotificationsScreen(notificationsViewModel, onNext, text, content, 0)
    }

    /**
     * Builds three ScreenAction callbacks on the ScreenController in payload, with indices 0, 1
     * and 2, and passes them to ScreenContent together with isEnabled.
     */
    private fun invoke3(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as AnimatedContentScope
        p2 as NavBackStackEntry
        (p4 as Number).toInt()

        // Extra must be a State whose value is a ScreenUiState, or the cast throws.
        val enabled = ((extra as State<*>).value as ScreenUiState).isEnabled
        val composer = p3 as c1.t_2

        composer.b0(1336072320)
        val controller = payload as ScreenController
        val changed = composer.i(controller)
        var now = composer.P()
        val empty = Composer.Empty
        // Each callback runs its own i(controller) check and P() read, in the order 0, 1, 2,
        // matching the argument order first, second, third.
        if (changed || now == empty) {
            now = ScreenAction(controller, 0)
            composer.m0(now)
        }
        val first = now as () -> Unit

        composer.q(false)
        composer.b0(1336065279)

        val changed2 = composer.i(controller)
        var now2 = composer.P()
        if (changed2 || now2 == empty) {
            now2 = ScreenAction(controller, 1)
            composer.m0(now2)
        }
        val second = now2 as () -> Unit

        composer.q(false)
        composer.b0(1336060651)

        val changed3 = composer.i(controller)
        var now3 = composer.P()
        if (changed3 || now3 == empty) {
            now3 = ScreenAction(controller, 2)
            composer.m0(now3)
        }
        val third = now3 as () -> Unit

        composer.q(false)

        ScreenContent(
            null,
            first,
            second,
            enabled,
            third,
            composer,
            0
        )
    }

    /**
     * Following clips destination: obtains FollowingClipsViewModel in the same way as the
     * onboarding steps and hands d2_2.b a click handler built from the NavHostController in
     * payload and the lambda in extra.
     */
    private fun invoke4(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as AnimatedContentScope
        p2 as NavBackStackEntry
        (p4 as Number).toInt()
        val composer = p3 as c1.t_2

        composer.c0(1890788296)

        val owner = u3.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val factory = androidx.datastore.preferences.protobuf.j0_2.k(owner, composer)

        composer.c0(1729797275)

        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else t3.a_2.b

        val viewModel =
            Ve.a_2.E(
                FollowingClipsViewModel::class.java,
                owner,
                null,
                factory,
                extras,
                composer
            )
        composer.q(false)
        composer.q(false)
        val clipsViewModel = viewModel as FollowingClipsViewModel
        composer.b0(98277642)

        val navController = payload as NavHostController
        val changed = composer.i(navController)
        val onBack = extra as () -> Unit
        // OpenClipAction is rebuilt when i(navController) or g(onBack) reports true, or when P()
        // gives Composer.Empty, so a replaced back lambda is picked up.
        val invalid = changed or composer.g(onBack)
        var change = composer.P()
        if (invalid || change == Composer.Empty) {
            change = OpenClipAction(navController, onBack)
            composer.m0(change)
        }
        val onClipClick = change as Function1<*, *>
        composer.q(false)

        d2_2.b(clipsViewModel, onClipClick, null, composer, 0)
    }

    /**
     * Landing destination: wraps the lambdas from payload and extra in IndexedAction with indices
     * 27 and 28 and passes them, in that order, to LandingScreen with the LandingViewModel.
     */
    private fun invoke5(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as AnimatedContentScope
        p2 as NavBackStackEntry
        (p4 as Number).toInt()
        val composer = p3 as c1.t_2

        composer.c0(1890788296)
        val owner = u3.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = androidx.datastore.preferences.protobuf.j0_2.k(owner, composer)
        composer.c0(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            t3.a_2.b
        }
        val vm = Ve.a_2.E(LandingViewModel::class.java, owner, null, factory, extras, composer)

        composer.q(false)
        composer.q(false)
        val landingViewModel = vm as LandingViewModel
        composer.b0(-1144113619)
        val first = payload as () -> Unit
        val changed = composer.g(first)
        var remembered = composer.P()
        val empty = Composer.Empty
        if (changed || remembered == empty) {
            remembered = IndexedAction(first, 27)
            composer.m0(remembered)
        }
        val onFirst = remembered as () -> Unit

        composer.q(false)
        composer.b0(-1144109849)
        val second = extra as () -> Unit
        // Each wrapper checks only its own lambda, so a new second lambda leaves the first wrapper
        // unchanged.
        val changed2 = composer.g(second)
        var remembered2 = composer.P()
        if (changed2 || remembered2 == empty) {
            remembered2 = IndexedAction(second, 28)
            composer.m0(remembered2)
        }
        val onSecond = remembered2 as () -> Unit

        composer.q(false)
        LandingScreen(landingViewModel, onFirst, onSecond, composer, 0)
    }

    /**
     * Renders one profile row: payload must be a List holding a SimpleProfileInfoSchema at index,
     * and extra a SongDetailsViewModel. The dirty and skip bits are computed exactly as in
     * invoke0.
     */
    private fun invoke6(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as c1.t_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        if (changed and 6 == 0) {
            dirty = (if (composer.g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        val skip = dirty and 0x93 != 146
        val flags = dirty and 1

        if (composer.S(flags, skip)) {
            // List.get throws IndexOutOfBoundsException when index is outside the list.
            val profile = (payload as List<*>)[index] as SimpleProfileInfoSchema

            composer.b0(292981002)
            val modifier = Modifier
            val fillElement = androidx.compose.foundation.layout.d_2.c
            val padding = 8f
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(fillElement, 0.0f, padding, 1)
            composer.b0(1117834641)
            val viewModel = extra as SongDetailsViewModel
            // ClickAction 7 is rebuilt when i() reports a change in the ViewModel or the profile,
            // so each row's click carries its own profile.
            val invalid = composer.i(viewModel) or composer.i(profile)
            var remembered = composer.P()
            if (invalid || remembered == Composer.Empty) {
                remembered = ClickAction(7, viewModel, profile)
                composer.m0(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.q(false)
            val rowModifier = androidx.compose.foundation.c_2.d(15, onClick, null, paddedModifier, false)

            // Row node holding the avatar and the name column
            val rowPolicy = x0.q0_2.a(x0.j_2.a, o1.c_2.j, composer, 0)
            // The row and the nested column are built with the same steps: policy, key hash,
            // locals and materialized modifier are gathered first, then the shared constructor and
            // the N1.k setters are applied in the same order.
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowMaterialized = o1.a_2.c(composer, rowModifier)
            val constructor = N1.k.b
            composer.f0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = N1.k.g
            c1.b_2.A(setMeasurePolicy, composer, rowPolicy)
            val setLocals = N1.k.f
            c1.b_2.A(setLocals, composer, rowLocals)
            val setKeyHash = N1.k.j
            // The key-hash setter runs only when composer.S is true or P() differs from the hash
            // just taken.
            if (composer.S || composer.P() != rowKeyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = N1.k.d
            c1.b_2.A(setModifier, composer, rowMaterialized)

            val avatarModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, padding, 0.0f, 11)
            val avatarSize = 44f
            A1_2.i(androidx.compose.foundation.layout.d_2.p(avatarModifier, avatarSize), null, null, null, composer, 6, 14)

            // Column node with the display name and the handle
            val columnModifier = modifier.height(avatarSize.dp)
            val columnPolicy = x0.s_2.a(x0.j_2.e, o1.c_2.m, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnMaterialized = o1.a_2.c(composer, columnModifier)
            composer.f0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.p0()
            }
            c1.b_2.A(setMeasurePolicy, composer, columnPolicy)
            c1.b_2.A(setLocals, composer, columnLocals)
            if (composer.S || composer.P() != columnKeyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            c1.b_2.A(setModifier, composer, columnMaterialized)

            composer.b0(1465994285)
            val displayName = profile.displayName
            // The display name is shown only when it is non-null and non-empty. The b0 call before
            // this check and the q(false) after it run on both paths, so skipping the name keeps
            // them paired.
            if (displayName != null && displayName.length != 0) {
                val name = profile.displayName ?: ""
                composer.b0(1997692114)
                val typography = composer.k(LocalAppTypography) as AppTypography
                composer.q(false)
                val nameStyle = typography.bodyText
                composer.b0(-2079281647)
                val colors = composer.k(LocalAppColors) as AppColors
                composer.q(false)
                X0.M3_2.b(
                    name, null, colors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    nameStyle, composer, 0, 0, 65530
                )
            }
            composer.q(false)

            // The handle is always shown, prefixed with @, in secondaryText colour; the name, when
            // present, uses primaryText. Both use bodyText.
            val handle = "@" + profile.handle
            composer.b0(1997692114)
            val typography = composer.k(LocalAppTypography) as AppTypography
            composer.q(false)
            val handleStyle = typography.bodyText
            composer.b0(-2079281647)
            val colors = composer.k(LocalAppColors) as AppColors
            composer.q(false)
            X0.M3_2.b(
                handle, null, colors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                handleStyle, composer, 0, 0, 65530
            )
            o0.w0_2.m(composer, true, true, false)
        } else {
            composer.V()
        }
    }

    /**
     * Renders one pager page: every page passes the fill element to Je.f_2.i, but only the page
     * equal to the State value in extra receives the Player and a PlayerStartEffect.
     */
    private fun invoke7(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as PagerScope
        val page = (p2 as Number).toInt()
        val composer = p3 as Composer
        (p4 as Number).toInt()

        // For example, with the State at 2, page 2 passes the player and builds the effect, while
        // page 3 passes null and skips the effect block.
        val isCurrentPage = ((extra as State<*>).value as Number).toInt() == page
        val fillElement = androidx.compose.foundation.layout.d_2.c
        val player = payload as Player?
        Je.f_2.i(fillElement, if (isCurrentPage) player else null, composer, 54)

        if (isCurrentPage) {
            val composerImpl = composer as c1.t_2
            composerImpl.b0(-1930828479)
            val changed = composerImpl.g(player)
            var remembered = composerImpl.P()
            // PlayerStartEffect is rebuilt only when g(player) reports true or P() gives
            // Composer.Empty; page is then passed as the last argument to c1.b_2.f.
            if (changed || remembered == Composer.Empty) {
                remembered = PlayerStartEffect(player, null)
                composerImpl.m0(remembered)
            }
            val effect = remembered as Function2<*, *, *>
            composerImpl.q(false)
            c1.b_2.f(effect, composerImpl, page)
        }
    }
}
