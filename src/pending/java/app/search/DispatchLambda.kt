/*
 * Packs a kind number and four untyped values into one two-argument function object, so that many
 * different callbacks can share a single class. Each secondary constructor fixes or forwards the
 * kind and places its arguments into the four slots, sometimes in a different order than the
 * target later needs. When it is called, invoke switches on kind and casts the slots back to the
 * types that branch expects. It then either renders a composable with the first argument as the
 * Composer or, for kind 12, runs a playlist rename flow. The slots are fixed at construction, so
 * repeated calls reuse the same captured values.
 */
package app.search

import analytics.AnalyticsEvents
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.hooks.HooksShortcutCarousel
import app.lambdas.ShortcutBuilder
import app.lambdas.ShortcutNavigator
import app.lambdas.ShortcutState
import app.playlist.ui.PlaylistRenameJob
import app.playlist.ui.PlaylistViewModel
import app.playlist.ui.RefreshCoroutine
import app.ui.results.SongSelectArgs
import audio.AudioPlayerState
import bratetro.PreconditionState
import category.SearchCategory
import chips.ChipSelector
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.ui.bottom_sheets.comments.showReplyingToBanner
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer
import com.calvazo.android.ui.screens.create.audio.CoverArtImage
import com.calvazo.android.ui.screens.create.audio.precondition.PreconditionItem
import com.calvazo.android.ui.screens.create.text.RecommendedStylesSection
import com.calvazo.android.ui.screens.home.profile.user_hooks.EnabledContent
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksContent
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState
import com.calvazo.android.ui.screens.hooks.create.song_select.SongSelectTabRow
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutRow
import config.PlayerConfig
import content.ContentTextUtils
import countrypicker.CountryPickerSheet
import events.SingleLiveEvent
import follow.FollowListProfiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavigationHost
import o1.r
import o1.u_2
import profile.ProfileMenu
import profiles.ProfileMenuState
import settings.AudioSettings
import x0.h0_2
import x0.j0_2
import X0.i2_2

/**
 * Shared two-argument callback: [kind] selects which composable or action runs
 * with the four captured values.
 */
class DispatchLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * Generic function types such as Function1<SearchCategory, Unit> can only be checked as
     * Function1 at run time, so these casts are unchecked and a wrong parameter type fails later,
     * inside the callee, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Each branch's bare casts check the slot types and let the following call use the
        // narrowed types, since the slots are vals; a mismatched slot throws ClassCastException
        // before anything renders. In every branch except 12, p1 must be the Composer and p2 is
        // ignored, and the changed flags passed on are fixed per kind rather than taken from the
        // caller.
        when (kind) {
            0 -> {
                first as AudioPlayerState
                second as SearchCategory
                third as Function1<SearchCategory, Unit>
                fourth as r
                CategoryTabs(first, second, third, fourth, p1 as Composer, updateChangedFlags(7))
            }

            1 -> {
                first as PlayerConfig
                second as u_2
                third as ShortcutState
                fourth as ShortcutNavigator
                ShortcutBuilder.build(first, second, third, fourth, p1 as Composer, updateChangedFlags(1))
            }

            // The SongSelectArgs constructor stores player state in the first slot and shifts the
            // others right, so this call reorders them back to args, callback, modifier, player
            // state.
            2 -> {
                second as SongSelectArgs
                third as (Any?) -> Unit
                fourth as u_2
                first as AudioPlayerState
                SongSelectTabRow(second, third, fourth, first, p1 as Composer, updateChangedFlags(385))
            }

            3 -> showReplyingToBanner(first as String, second as String, third as Function0<Unit>, fourth as u_2, p1 as Composer, updateChangedFlags(1))
            4 -> {
                first as CountryPickerReducer
                second as Function0<Unit>
                third as Function1<CountryPickerReducer, Unit>
                fourth as i2_2
                CountryPickerSheet.show(first, second, third, fourth, p1 as Composer, updateChangedFlags(1))
            }

            // The callee takes the third slot before the second, so the callback and the
            // no-argument action swap places here.
            5 -> {
                first as HooksShortcutCarousel
                third as (Any?) -> Unit
                second as Function0<Unit>
                fourth as r
                ShortcutRow(first, third, second, fourth, p1 as Composer, updateChangedFlags(1))
            }

            6 -> NavigationHost.host(
                first as SingleLiveEvent,
                second as NavHostController,
                third as String,
                fourth as Function0<Unit>,
                p1 as Composer,
                updateChangedFlags(1),
            )

            // The fourth slot, AudioSettings, is passed before the third slot's callback.
            7 -> {
                first as String
                second as u_2
                third as (Any?) -> Unit
                fourth as AudioSettings
                CoverArtImage(first, second, fourth, third, p1 as Composer, updateChangedFlags(1))
            }

            8 -> {
                first as Function0<Unit>
                second as Function2<Int, Boolean, Unit>
                third as i2_2
                fourth as String
                ChipSelector.select(first, second, third, fourth, p1 as Composer, updateChangedFlags(1))
            }

            // As in kind 5, the third and second slots are swapped in the call.
            9 -> {
                first as Function0<Unit>
                second as i2_2
                third as (Any?) -> Unit
                fourth as String
                CountryPickerSheet.showContent(first, third, second, fourth, p1 as Composer, updateChangedFlags(1))
            }

            // The title and subtitle constructor keeps the modifier in the fourth slot; the call
            // moves it to the front, restoring modifier, title, subtitle, click action.
            10 -> {
                first as String
                second as String
                third as Function0<Unit>
                fourth as r
                AnalyticsEvents.track(fourth, first, second, third, p1 as Composer, updateChangedFlags(3073))
            }

            11 -> {
                first as PreconditionState
                second as Function0<Unit>
                third as Function0<Unit>
                fourth as u_2
                PreconditionItem(first, second, third, fourth, p1 as Composer, updateChangedFlags(3073))
            }

            // Confirms the playlist name input, hides the dialog and launches the follow-up on the composition scope.
            12 -> {
                // Only here are p1 and p2 real data: p1 must be the new name String and p2 a
                // Boolean, so calling this instance with a Composer would throw.
                val newValue = p1 as String
                val flag = p2 as Boolean
                val viewModel = first as PlaylistViewModel
                // For example invoke("Mix", true) launches PlaylistRenameJob(viewModel, "Mix",
                // true, null) on the view model's scope; launch returns at once, so the dialog
                // flag is cleared and the refresh on the second slot's scope starts without
                // waiting for the rename to finish.
                viewModel.viewModelScope.launch(block = PlaylistRenameJob(viewModel, newValue, flag, null))
                (third as MutableState<Boolean>).value = false
                (second as CoroutineScope).launch(block = RefreshCoroutine(fourth as i2_2, null))
            }

            13 -> {
                first as List<Nothing>
                second as String
                third as (Any?) -> Unit
                fourth as Function0<Unit>
                RecommendedStylesSection(first, second, third, fourth, p1 as Composer, updateChangedFlags(1))
            }

            // Both Boolean slots use nullable casts, so null passes through to StatValue while any
            // non-Boolean value throws.
            14 -> ContentTextUtils.StatValue(first as Boolean?, second as Function0<Unit>, third as String, fourth as Boolean?, p1 as Composer, updateChangedFlags(1))
            // Kinds 15 and 16 pass the fourth slot before the third slot's callback; kind 16's
            // ArrayList<*> cast checks only the list class, not its elements.
            15 -> NavigationHost.hostWithArgs(first as u_2, second as String, fourth as Map<String, String>, third as (Any?) -> Unit, p1 as Composer, updateChangedFlags(1))
            16 -> z1_2.f(first as u_2, second as String, fourth as ArrayList<*>, third as (Any?) -> Unit, p1 as Composer, updateChangedFlags(1))
            17 -> {
                first as ProfileMenuState
                second as FollowListProfiles
                third as (Any?) -> Unit
                fourth as r
                ProfileMenu.show(first, second, third, fourth, p1 as Composer, updateChangedFlags(1))
            }

            // EnabledContent takes the fourth slot before the third.
            18 -> {
                first as UserHooksState.Enabled
                second as (Any?, Any?) -> Unit
                third as j0_2
                fourth as r
                EnabledContent(first, second, fourth, third, p1 as Composer, updateChangedFlags(3073))
            }

            else -> {
                // Any kind not matched above, including negative values or numbers past 18, lands
                // here, so a wrong kind surfaces as a ClassCastException on UserHooksState.Loaded
                // rather than an explicit error.
                first as UserHooksState.Loaded
                second as (Any?, Any?) -> Unit
                third as u_2
                fourth as h0_2
                UserHooksContent(first, second, third, fourth, p1 as Composer, updateChangedFlags(385))
            }
        }
    }

    /**
     * The changed argument is accepted but not stored; invoke always supplies its own flags for
     * each kind.
     */
    constructor(changed: Int, kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) : this(kind, first, second, third, fourth)
    constructor(args: SongSelectArgs, onSelect: Function1<*, *>, modifier: u_2, playerState: AudioPlayerState, changed: Int) : this(2, playerState, args, onSelect, modifier)
    /**
     * Always kind 12, with the slots holding view model, scope, dialog flag and sheet state in the
     * order that branch reads them.
     */
    constructor(viewModel: PlaylistViewModel, scope: CoroutineScope, dialogVisible: MutableState<Boolean>, sheetState: i2_2) : this(12, viewModel, scope, dialogVisible, sheetState)
    /**
     * Parameter names tell which slot each value fills, so callers pass the third slot before the
     * second; this and the next constructor drop changed, and the next also drops flag.
     */
    constructor(first: Any?, third: Function1<*, *>, second: Any?, fourth: Any?, changed: Int, kind: Int) : this(kind, first, second, third, fourth)
    constructor(first: Any?, second: Any?, fourth: Any?, third: Any?, changed: Int, kind: Int, flag: Boolean) : this(kind, first, second, third, fourth)
    /**
     * Always kind 10: title and subtitle take the first two slots, the click action the third and
     * the modifier the fourth.
     */
    constructor(modifier: r, title: String, subtitle: String, onClick: Function0<Unit>, changed: Int) : this(10, title, subtitle, onClick, modifier)
}
