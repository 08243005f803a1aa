/*
 * Packs many unrelated one-argument callbacks into one Function1. `kind` is fixed at construction
 * and selects a branch of invoke, `first` and `second` hold values captured when the object is
 * built, and p1 is the argument of each call. Some branches act for effect and return Unit: they
 * send view-model events, launch share coroutines, write state holders or drive navigation. Others
 * are reducers that return a new state. Kinds 19 and 28 go through the private helpers, and kind
 * 18 resolves a font request. All casts are unchecked, so a kind built with captured values of
 * other types fails with ClassCastException only when invoked.
 */
package remix

import analytics.logEvent
import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import androidx.navigation.compose.composable
import app.audio.create.AudioMarker
import app.audio.create.AudioTag
import audiocreate.ConfigurationsChanged
import audiocreate.CreateAudioAction
import audiocreate.CreateTask
import app.audio.create.NoUpload
import app.audio.create.Uploading
import app.lambdas2.ActionHandler
import app.clip.SongActionsViewModel
import com.google.android.gms.internal.measurement.d2_2
import com.calvazo.android.common_networking.remote.entities.GenLyricsSchema
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetEvent
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistViewModel
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent
import com.calvazo.android.ui.screens.create.audio.task.extend.AudioExtendTaskEvent
import com.calvazo.android.ui.screens.create.audio.task.extend.AudioExtendTaskState
import com.calvazo.android.ui.screens.create.text.CreateTextState
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberViewModel
import com.calvazo.android.ui.screens.playlist.PlaylistScreenEvent
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import hooks.HookFeedState
import identifiers.Id
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import library.PublishStateChanged
import mainnav.MainNavHostComposables
import mainnav.MainNavHostState
import nav.openCreator
import nav.openHookFeed
import app.ui.compose2.AssetEditAction
import app.ui.compose2.CreatorClickAction
import app.ui.compose2.HookFeedAction
import navrequests.NavRequest
import app.ui.compose2.ReusePromptAction
import app.picker.NavDestinationContent
import player.PlayerState
import player.PlayerViewModel
import app.player3.ShareLinkCoroutine
import app.player3.ShareVideoCoroutine
import app.search.IndexedListGetter
import app.search.LazyItemRenderer
import selection.PlaylistSelection
import app.share.SharePlatform2
import app.share.ShareTarget
import app.share.VideoSharePlatform
import app.songlist.SongListData
import task.ExtendJob
import ui.model.UploadFailed
import ui.model.UploadFinished
import upload.UploadIdle
import app.workspaces.ui.ListItemAccessor
import app.workspaces.ui.ListItemRenderer

/**
 * The three constructor values are stored as given and never checked against each other. Only
 * invoke casts them. Kinds 0 to 28 have their own branches, and any other value takes the final
 * else branch, which treats `first` as a song and `second` as a publish-state change.
 */
class ProfileClickLambda(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    /**
     * Builds the same object from arguments in a different order: second, then a Function1 stored
     * as `first`, then the kind. The Function1 type is enforced only at this call site, since the
     * field itself is Any?.
     */
    constructor(second: Any?, first: Function1<Any?, Any?>, kind: Int) : this(kind, first, second)

    /**
     * Kind 19 handler: p1 is the result for the request captured in `second`. When its a() returns
     * true, the holder's c receives d(request, result), otherwise e(request), so the choice
     * depends only on that flag.
     */
    private fun updateTypefaceCache(value: Any?): Any? {
        val cacheHolder = first as W5.w_2
        val request = second as c2.U_2
        val typefaceResult = value as c2.X_2
        // Both branches run while holding the monitor of cacheHolder.b, so these calls on
        // cacheHolder.c never overlap with other code that synchronizes on the same object.
        synchronized(cacheHolder.b as J8.E_2) {
            if (typefaceResult.a()) {
                (cacheHolder.c as m0.C_2).d(request, typefaceResult)
            } else {
                (cacheHolder.c as m0.C_2).e(request)
            }
        }
        return Unit
    }

    /**
     * Kind 28 handler: p1 is a navigation request and `first` the controller. Each of the four
     * request types maps to one navigation call, and a request of any other type passes through
     * the when without navigating.
     */
    private fun handleNavRequest(value: Any?): Any? {
        val request = value as NavRequest
        val navController = first as NavHostController
        when (request) {
            is AssetEditAction -> {
                navController.navigate(NavDestination.LoggedInNav.ElviRixEditorDestination(request.clipId))
            }
            is HookFeedAction -> {
                // `second` is cast to HookFeedState only on this path, so objects built for other
                // request types may capture anything there.
                openHookFeed(navController, second as HookFeedState, request.hookId)
            }
            is CreatorClickAction -> {
                openCreator(navController, request.handle, request.userId)
            }
            is ReusePromptAction -> {
                // The prompt form is turned into a JSON string so it can travel as a plain
                // destination argument, and whatever reads it back has to decode it with a
                // serializer for the same form type.
                val form = Json.encodeToString(request.form)
                navController.navigate(NavDestination.Create.CreateNavGraphDestination(form))
            }
        }
        return Unit
    }

    /**
     * Dispatches on `kind`. Each branch casts `first`, `second` and p1 to the types it expects and
     * returns either Unit or the value the branch computes.
     */
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                // Kind 0: the chosen option goes to the callback in `first` before the no-argument
                // callback in `second` runs, so that second step runs after the choice has been
                // handled.
                val remixType: RemixOption = p1 as RemixOption
                (first as Function1<RemixOption, Unit>).invoke(remixType)
                (second as Function0<Unit>).invoke()
                return Unit
            }
            1 -> {
                val platform: SharePlatform2 = p1 as SharePlatform2
                // Kind 1: the player state is read from the holder at call time, not at
                // construction, so the clip shared is the one current when the platform is picked.
                // With no current clip or no id, nothing is launched.
                val clipState: PlayerState = (second as c1.d0_2<Any?>).value as PlayerState
                val songId: String? = clipState.currentClip()?.id
                if (songId != null) {
                    val viewModel: PlayerViewModel = first as PlayerViewModel
                    // Link targets and video targets start different coroutines in the view
                    // model's scope, which cancels them when the view model is cleared. A platform
                    // of any other type is ignored.
                    when (platform) {
                        is ShareTarget -> viewModel.viewModelScope.launch(block = ShareLinkCoroutine(viewModel, songId, platform, null))
                        is VideoSharePlatform -> viewModel.viewModelScope.launch(block = ShareVideoCoroutine(viewModel, songId, platform, null))
                    }
                }
                return Unit
            }
            2 -> {
                // Kind 2: p1 is the tapped playlist id, and together with the captured selection
                // it forms one toggle event for the add-to-playlist sheet's view model.
                val playlistId: String = p1 as String
                val selection: PlaylistSelection = first as PlaylistSelection
                val event: AddToPlaylistBottomSheetEvent.TogglePlaylist =
                    AddToPlaylistBottomSheetEvent.TogglePlaylist(playlistId, selection)
                (second as AddToPlaylistViewModel).onEvent(event)
                return Unit
            }
            3 -> {
                // Kind 3: hands scope.p the element count of the captured list, taken at call
                // time, together with an index-based IndexedListGetter and a LazyItemRenderer
                // built around the callback in `first`.
                val scope = p1 as z0.d_2
                val list = second as gf.b_2<*>
                val count = list.size
                val itemProvider = IndexedListGetter(list, 9)
                val itemRenderer = LazyItemRenderer(list, first as Function1<Any?, Any?>, 4)
                scope.p(count, null, itemProvider, k1.d_2(itemRenderer, true, 802480018))
                return Unit
            }
            4 -> {
                // Kind 4: p1 reports whether unpublishing worked. True logs "unpublish_succeeded"
                // and false logs "unpublish_failed", both under the "SongActions" screen name.
                val success: Boolean = p1 as Boolean
                val viewModel: SongActionsViewModel = first as SongActionsViewModel
                val key: String = if (success) {
                    "unpublish_succeeded"
                } else {
                    "unpublish_failed"
                }
                // The clip id from `second` is wrapped in Id and serialized as a one-entry map,
                // giving a JSON object keyed "clipId" as the event's extra argument.
                val args = Json.encodeToString(mapOf("clipId" to Id<SongListData>(second as String)))
                viewModel.analytics.logEvent(key, "SongActions", null, null, args)
                return Unit
            }
            5 -> {
                // Kind 5: p1 is a shift, not a new position. It is added to the start time
                // currently in the holder, so a start of 10 seconds shifted by -2 seconds
                // dispatches 8 seconds. No bound is applied in this branch.
                val delta: Duration = p1 as Duration
                val store = (first as ExtendJob).store
                val startTime: Duration =
                    ((second as c1.d0_2<Any?>).value as AudioExtendTaskState).startTime + delta
                store.dispatch(
                    AudioExtendTaskEvent.UpdateStartTime(startTime),
                )
                return Unit
            }
            6 -> {
                // Kind 6: a reducer that attaches the captured task to the configurations of any
                // state variant. Only Completed also rebuilds its job state from that task, the
                // other three variants keep their remaining fields, and the new state is paired
                // with the ConfigurationsChanged effect.
                val state = p1 as CreateAudioState
                val viewModel = first as CreateAudioViewModel
                val task = second as CreateTask
                val configurations = state.configurations.withTask(task)
                return CreateAudioViewModel.withEffect(
                    when (state) {
                        is CreateAudioState.Completed -> {
                            state.copy(configurations = configurations, jobState = viewModel.createJobState(task))
                        }
                        is CreateAudioState.Failed -> {
                            state.copy(configurations = configurations)
                        }
                        is CreateAudioState.None -> {
                            state.copy(configurations = configurations)
                        }
                        is CreateAudioState.Uploading -> {
                            state.copy(configurations = configurations)
                        }
                    },
                    ConfigurationsChanged,
                )
            }
            7 -> {
                // Kind 7: reduces the given state with the action captured at construction by
                // delegating to the view model's applyAction.
                return (first as CreateAudioViewModel).applyAction(p1 as CreateAudioState, second as CreateAudioAction)
            }
            8-> {
                // Kind 8: a reducer that turns the captured audio tag into the next state. The
                // incoming state supplies the configurations and, for the idle case, the bottom
                // sheet state.
                var state: CreateAudioState = p1 as CreateAudioState
                when (val audioTag = first as AudioTag) {
                    is AudioMarker -> {
                        val upload = audioTag.upload
                        val viewModel = second as CreateAudioViewModel
                        // A fresh player is made for every marker and has T, k and a called on it,
                        // in that order, with the clip's parsed audio URL, before the Completed
                        // state that holds it is built.
                        val player = viewModel.playerFactory.create()
                        val clip = audioTag.clip
                        player.T(B3.N_2.b(Uri.parse(clip.audioUrl)))
                        player.k(1)
                        player.a()
                        val configurations = state.configurations
                        // The job state is derived from the task already in the current
                        // configurations, since the marker carries no task of its own.
                        val jobState = viewModel.createJobState(state.configurations.task)
                        state = CreateAudioState.Completed(
                            upload = upload,
                            videoPlayer = player,
                            clip = clip,
                            configurations = configurations,
                            waveform = audioTag.waveform,
                            jobState = jobState,
                        )
                    }

                    is Uploading -> {
                        val uploadState = audioTag.uploadState
                        // Upload progress maps one to one. Finished becomes the Uploading state
                        // holding that result, idle returns to None and keeps the bottom sheet,
                        // and failed keeps only the configurations.
                        state = when (uploadState) {
                            is UploadFinished -> {
                                CreateAudioState.Uploading(uploadState, state.configurations)
                            }
                            UploadIdle -> {
                                CreateAudioState.None(state.configurations, state.bottomSheetState)
                            }
                            is UploadFailed -> {
                                CreateAudioState.Failed(state.configurations)
                            }
                        }
                    }
                    is NoUpload -> Unit
                }
                // A NoUpload tag reaches here without changes, so the incoming state is returned
                // as it was.
                return state
            }
            9 -> {
                // Kind 9: uses the selected country's display name when both the state and a
                // selection exist, and otherwise the fallback string captured in `second`. The
                // chosen text is passed with the receiver to V1.y_2.b.
                val receiver = p1 as V1.A_2
                val state = first as LoginPhoneNumberScreenState?
                val description = state?.selectedCountry?.displayName ?: second as String
                V1.y_2.b(receiver, description)
                return Unit
            }
            10 -> {
                // Kind 10: the typed number is written to the holder first, so the holder is
                // updated even when no view model was captured. The view model, if present, then
                // gets the entered-number event.
                val phoneNumber = p1 as String
                (second as c1.d0_2<Any?>).value = phoneNumber
                val viewModel = first as LoginPhoneNumberViewModel?
                viewModel?.onEvent(LoginPhoneNumberScreenEvent.OnPhoneNumberEnteredEvent(phoneNumber))
                return Unit
            }
            11 -> {
                // Kind 11: the same pattern as kind 3, but over an ArrayList snapshot, whose size,
                // a ListItemAccessor and a ListItemRenderer around `first` go to the o call. p1
                // has to be both an A0.L_2 and an A0.p_2, since it is cast to each.
                val items = p1 as A0.L_2
                val snapshot = second as ArrayList<*>
                val itemsSize = snapshot.size
                val itemProvider = ListItemAccessor(snapshot, 2)
                val itemRenderer = ListItemRenderer(snapshot, first as Function1<Any?, Any?>, 1)
                val itemContent = k1.d_2(itemRenderer, true, -1117249557)
                (items as A0.p_2).o(itemsSize, itemProvider, itemContent)
                return Unit
            }
            12 -> {
                // Kind 12: stores the code in the holder before sending the verification event, in
                // the same order as kind 10, but here the view model cannot be null.
                val code = p1 as String
                (second as c1.d0_2<Any?>).value = code
                val event = LoginValidatePhoneNumberScreenEvent.OnVerificationCodeEnteredEvent(code)
                (first as LoginValidatePhoneNumberViewModel).onEvent(event)
                return Unit
            }
            13 -> {
                // Kinds 13 to 15 only rearrange their three inputs into a call on a static helper
                // and return whatever it returns.
                return NavController.c(
                    first as androidx.navigation.NavDestination,
                    second as NavController,
                    p1 as NavOptionsBuilder,
                )
            }
            14 -> {
                return NavHostKt.r(
                    first as c1.h1_2,
                    second as ComposeNavigator,
                    p1 as c1.K,
                )
            }
            15 -> {
                return NavHostKt.x(
                    first as NavHostController,
                    second as androidx.lifecycle.u_2,
                    p1 as c1.K,
                )
            }
            // Kind 16: passes p1 to first.A, then to second.d only when `second` is non-null. The
            // first call happens whatever `second` holds.
            16 -> {
                (first as c1.z).A(p1)
                (second as m0.V_2?)?.d(p1)
                return Unit
            }
            17 -> {
                // Kind 17: `second` is the captured cause and p1 a later throwable. Under the
                // recomposer's lock the two are combined, the outcome is stored in recomposer.d,
                // and recomposer.t is then given c1.z0_2.ShutDown.
                val recomposer = first as c1.E0_2
                var cause: Throwable? = second as Throwable?
                var throwable: Throwable? = p1 as Throwable?
                synchronized(recomposer.b) {
                    // With no captured cause, the stored value is null and p1 is dropped even when
                    // non-null. With a cause, a non-null p1 that is not a CancellationException is
                    // passed together with it to p7.l_2.m.
                    if (cause != null) {
                        if (throwable != null) {
                            // Cancellation is not attached as a suppressed exception
                            if (throwable is CancellationException) {
                                throwable = null
                            }
                            if (throwable != null) {
                                p7.l_2.m(cause, throwable)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // Both writes happen inside the same synchronized block, so code that locks
                    // recomposer.b sees the stored cause and the ShutDown value set together.
                    recomposer.d = cause
                    recomposer.t.m(null, c1.z0_2.ShutDown)
                }
                return Unit
            }
            18 -> {
                // Kind 18: resolves the captured request into a result. When request.a is a c2.z,
                // it picks candidate fonts from that list and walks them in order through cache,
                // loader and default fallbacks. Otherwise the platform path at the end builds the
                // typeface directly.
                val helper = first as c2.x_2
                val request = second as c2.U_2
                val onAsyncCompletion = p1 as Function1<Any?, Any?>
                val adapter = helper.d
                val fontLoader = helper.a
                val createDefaultTypeface = helper.f
                val resolver = request.a
                var result: Any? = null
                if (resolver is c2.z) {
                    var fonts: List<*> = resolver.f
                    val family = request.b
                    val weight = request.c
                    // The first pass keeps fonts whose b() equals request.b and whose c() equals
                    // request.c. Any hit skips the whole closest-value search below.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as c2.u_2).b() == family && font.c() == weight) {
                            matched.add(font)
                        }
                    }
                    // Before the search, the pool narrows to fonts with the requested c() value,
                    // but only when at least one exists; otherwise every font stays a candidate.
                    if (matched.isEmpty()) {
                        // No exact match: narrow down by style, then pick the closest weight
                        val sameWeight = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as c2.u_2).c() == weight) {
                                sameWeight.add(font)
                            }
                        }
                        if (!sameWeight.isEmpty()) {
                            fonts = sameWeight
                        }
                        // The three searches differ by where the requested value falls relative to
                        // c2.I_2.b and c2.I_2.c. Each tracks the largest candidate value below the
                        // target and the smallest at or above it, and stops at an exact hit, which
                        // sets both bounds.
                        val comparison = family.a(c2.I_2.b)
                        val target = family.a
                        // Below c2.I_2.b, the nearest value under the target wins, and the nearest
                        // above is used only if none lies below. Example: target 500 with
                        // candidates 300, 400, 600 and 700 picks 400.
                        if (comparison < 0) {
                            var lower: c2.I_2? = null
                            var upper: c2.I_2? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as c2.u_2).b()
                                val candidateValue = candidate.a
                                if (candidateValue < target) {
                                    if (lower == null || candidateValue > lower.a) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateValue <= target) {
                                        lower = candidate
                                        upper = lower
                                        break
                                    }
                                    if (upper == null || candidateValue < upper.a) {
                                        upper = candidate
                                    }
                                }
                            }
                            if (lower == null) {
                                lower = upper
                            }
                            // Matching runs again over the pool, so every font whose b() equals
                            // the chosen value is kept, not only the first. With an empty pool
                            // both bounds stay null and matched ends empty.
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as c2.u_2).b() == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val threshold = c2.I_2.c
                            // Above c2.I_2.c the preference flips: the nearest value at or over
                            // the target wins, falling back to the nearest below. The same target
                            // 500 with 300, 400, 600 and 700 picks 600.
                            if (family.a(threshold) > 0) {
                                var lower: c2.I_2? = null
                                var upper: c2.I_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as c2.u_2).b()
                                    val candidateValue = candidate.a
                                    if (candidateValue < target) {
                                        if (lower == null || candidateValue > lower.a) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateValue <= target) {
                                            lower = candidate
                                            upper = lower
                                            break
                                        }
                                        if (upper == null || candidateValue < upper.a) {
                                            upper = candidate
                                        }
                                    }
                                }
                                if (upper != null) {
                                    lower = upper
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as c2.u_2).b() == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Otherwise only values up to threshold.a take part, again
                                // preferring the nearest at or above the target. Example: target
                                // 500, threshold 550 and candidates 300, 400 and 600 pick 400,
                                // because 600 is excluded and nothing qualifies at or above 500.
                                var lower: c2.I_2? = null
                                var upper: c2.I_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as c2.u_2).b()
                                    if (candidate.a <= threshold.a) {
                                        val candidateValue = candidate.a
                                        if (candidateValue < target) {
                                            if (lower == null || candidateValue > lower.a) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateValue <= target) {
                                                lower = candidate
                                                upper = lower
                                                break
                                            }
                                            if (upper == null || candidateValue < upper.a) {
                                                upper = candidate
                                            }
                                        }
                                    }
                                }
                                if (upper != null) {
                                    lower = upper
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as c2.u_2).b() == lower) {
                                        matched.add(font)
                                    }
                                }
                                // If nothing at or below the threshold qualified, a second search
                                // takes values at or above it, with the same preference. With
                                // target 500, threshold 550 and only 600 and 700 in the pool, the
                                // first pass finds nothing and this pass picks 600.
                                if (matched.isEmpty()) {
                                    val minimum = c2.I_2.c
                                    var closestLower: c2.I_2? = null
                                    var closestUpper: c2.I_2? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as c2.u_2).b()
                                        if (minimum == null || candidate.a >= minimum.a) {
                                            val candidateValue = candidate.a
                                            if (candidateValue < target) {
                                                if (closestLower == null || candidateValue > closestLower.a) {
                                                    closestLower = candidate
                                                }
                                            } else {
                                                if (candidateValue <= target) {
                                                    closestLower = candidate
                                                    closestUpper = closestLower
                                                    break
                                                }
                                                if (closestUpper == null || candidateValue < closestUpper.a) {
                                                    closestUpper = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (closestUpper != null) {
                                        closestLower = closestUpper
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as c2.u_2).b() == closestLower) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // From here the matched fonts are tried in order until one yields a typeface.
                    // The loop ends only by assigning result or by an exception, so on this path
                    // result is set before the platform check.
                    val cache = adapter.a
                    val count = matched.size
                    var index = 0
                    // Collects fonts of strategy 2 that missed the cache before the font finally
                    // used. While it stays null the result is final; otherwise those fonts go to
                    // the asynchronous loader.
                    var fontSubList: MutableList<c2.u_2>? = null
                    while (true) {
                        val loadResult: Pair<List<c2.u_2>?, Any?>
                        if (index < count) {
                            val font = matched[index] as c2.u_2
                            val loadingStrategy = font.a()
                            // font.a() picks how the font is obtained. With 0 the branch always
                            // produces a typeface, falling back to the default. With 1 a failure
                            // moves on to the next font. With 2 only cached values are used and
                            // misses are deferred. Any other value throws.
                            if (loadingStrategy != 0) {
                                if (loadingStrategy == 1) {
                                    // The lookup checks cache.b first and then cache.c, both under
                                    // the lock held in cache.d, so neither read interleaves with
                                    // other code holding that lock.
                                    val cachedFont = synchronized(cache.d as J8.E_2) {
                                        val key = c2.p_2(font)
                                        (cache.b as m0.C_2).c(key) as c2.o_2?
                                            ?: (cache.c as m0.U_2).d(key) as c2.o_2?
                                    }
                                    val loaded: Any?
                                    if (cachedFont != null) {
                                        loaded = cachedFont.a
                                    } else {
                                        // runCatching turns any loader failure into null. The
                                        // outcome, null included, is passed to Q3.g_2.v with the
                                        // cache before the null check skips this font.
                                        loaded = runCatching { fontLoader.g(font) }.getOrNull()
                                        Q3.g_2.v(cache, font, fontLoader, loaded)
                                    }
                                    if (loaded == null) {
                                        index++
                                        continue
                                    }
                                    val typeface = d2_2.z(request.d, loaded, font, request.b, request.c)
                                    loadResult = Pair(fontSubList, typeface)
                                } else {
                                    if (loadingStrategy != 2) {
                                        throw IllegalStateException("Unknown font type $font")
                                    }
                                    val key = c2.p_2(font)
                                    val cachedFont = synchronized(cache.d as J8.E_2) {
                                        (cache.b as m0.C_2).c(key) as c2.o_2?
                                            ?: (cache.c as m0.U_2).d(key) as c2.o_2?
                                    }
                                    if (cachedFont == null) {
                                        // Not loaded yet: remember it for asynchronous loading
                                        val pending = fontSubList
                                        if (pending == null) {
                                            fontSubList = mutableListOf(font)
                                        } else {
                                            pending.add(font)
                                        }
                                        index++
                                        continue
                                    }
                                    val loaded = cachedFont.a
                                    // A cached entry holding null is skipped outright and is not
                                    // queued for loading, unlike a cache miss.
                                    if (loaded == null) {
                                        index++
                                        continue
                                    }
                                    val typeface = d2_2.z(request.d, loaded, font, request.b, request.c)
                                    loadResult = Pair(fontSubList, typeface)
                                }
                            } else {
                                val cachedFont = synchronized(cache.d as J8.E_2) {
                                    val key = c2.p_2(font)
                                    (cache.b as m0.C_2).c(key) as c2.o_2?
                                        ?: (cache.c as m0.U_2).d(key) as c2.o_2?
                                }
                                val loaded: Any?
                                if (cachedFont != null) {
                                    loaded = cachedFont.a
                                } else {
                                    // For strategy 0 a loader exception is replaced by the default
                                    // typeface for the request, and a null from the cache or
                                    // loader is replaced again when building, so this branch
                                    // yields a typeface whenever it is reached.
                                    loaded = try {
                                        fontLoader.g(font)
                                    } catch (e: Exception) {
                                        createDefaultTypeface.invoke(request)
                                    }
                                    Q3.g_2.v(cache, font, fontLoader, loaded)
                                }
                                val typeface = d2_2.z(
                                    request.d,
                                    loaded ?: createDefaultTypeface.invoke(request),
                                    font,
                                    request.b,
                                    request.c,
                                )
                                loadResult = Pair(fontSubList, typeface)
                            }
                        } else {
                            // Running out of matched fonts, including when none matched at all,
                            // falls back to the default typeface while keeping any deferred fonts.
                            loadResult = Pair(fontSubList, createDefaultTypeface.invoke(request))
                        }
                        val fontsToLoad = loadResult.first
                        val typeface = loadResult.second
                        // No deferred fonts means the typeface is final and is wrapped with true.
                        // Otherwise an asynchronous loader receives the deferred fonts, the
                        // fallback typeface, the request, the cache and the completion callback
                        // from p1.
                        if (fontsToLoad == null) {
                            result = c2.W(typeface, true)
                            break
                        }
                        val asyncLoader = c2.n_2(fontsToLoad, typeface, request, adapter.a, onAsyncCompletion, fontLoader)
                        // CoroutineStart.UNDISPATCHED runs the loader's coroutine on the calling
                        // thread up to its first suspension point. The returned result wraps the
                        // loader, not a finished typeface.
                        adapter.b.launch(start = CoroutineStart.UNDISPATCHED, block = c2.A_2(asyncLoader, null))
                        result = c2.V_2(asyncLoader)
                        break
                    }
                }
                // Reached only when request.a is not a c2.z. A null or c2.r family goes to
                // platformLoader.c, a c2.K goes to platformLoader.e, a c2.L_2 yields the Typeface
                // stored inside it, and any other type ends in the exception below.
                if (result == null) {
                    val platformAdapter = helper.e
                    val fontFamily = request.a
                    val platformLoader = platformAdapter.a as c2.P_2
                    val weight = request.c
                    val family = request.b
                    val immutableResult: c2.W? = run {
                        val typeface: Typeface
                        if (fontFamily != null && fontFamily !is c2.r) {
                            if (fontFamily is c2.K) {
                                typeface = platformLoader.e(fontFamily, family, weight)
                            } else {
                                if (fontFamily !is c2.L_2) {
                                    return@run null
                                }
                                typeface = (fontFamily.f as androidx.core.app.i_2).b as Typeface
                            }
                        } else {
                            typeface = platformLoader.c(family, weight)
                        }
                        // Platform typefaces are wrapped with true, like a final result from the
                        // font-list path.
                        c2.W(typeface, true)
                    }
                    if (immutableResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = immutableResult
                }
                return result
            }
            19 -> {
                return updateTypefaceCache(p1)
            }
            20 -> {
                // Kind 20: renders one edit command as a line. The " > " marker appears when the
                // command is the very instance captured in `first`, compared by identity, and
                // three spaces keep other lines aligned. Example: a commit of "abc" with
                // newCursorPosition 1 that is the captured one gives " >
                // CommitTextCommand(text.length=3, newCursorPosition=1)".
                val command = p1 as e2.g_2
                val builder = StringBuilder(if (first === command) " > " else "   ")
                val description: String = when (command) {
                    is e2.a_2 -> {
                        // Commit and set-composing commands report only the text length, never the
                        // text itself.
                        StringBuilder("CommitTextCommand(text.length=")
                            .append(command.a.b.length)
                            .append(", newCursorPosition=")
                            .append(command.b)
                            .append(')')
                            .toString()
                    }
                    is e2.u_2 -> {
                        StringBuilder("SetComposingTextCommand(text.length=")
                            .append(command.a.b.length)
                            .append(", newCursorPosition=")
                            .append(command.b)
                            .append(')')
                            .toString()
                    }
                    is e2.t_2 -> command.toString()
                    is e2.e_2 -> command.toString()
                    is e2.f_2 -> command.toString()
                    is e2.v_2 -> command.toString()
                    is e2.i_2 -> "FinishComposingTextCommand()"
                    is e2.d_2 -> "DeleteAllCommand()"
                    else -> {
                        // An unrecognized command is described by its class's simple name, or by a
                        // placeholder when the class is anonymous and has none.
                        val simpleName = command::class.simpleName
                        "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                }
                return builder.append(description).toString()
            }
            21 -> {
                // Kind 21: when permissionState.a() differs from F7.d_2.a, only
                // permissionState.j() is called and no recording event is sent, so recording can
                // start only on a later tap. Otherwise p1 picks the event: true sends the end
                // click, false the start click.
                val isRecording = p1 as Boolean
                val permissionState = second as F7.b_2

                if (permissionState.a() != F7.d_2.a) {
                    permissionState.j()
                } else {
                    val event = first as Function1<AudioRecordScreenEvent, Unit>
                    if (isRecording) {
                        event(AudioRecordScreenEvent.OnEndRecordClick)
                    } else {
                        event(AudioRecordScreenEvent.OnStartRecordClick)
                    }
                }
                return Unit
            }
            22 -> {
                // Kind 22: a null palette, or a palette without the swatch in d, leaves both
                // colors at v1.u_2.m. Otherwise the swatch's d and g values become the background
                // and title colors.
                val palette = p1 as a5.g_2?
                val dominantSwatch = palette?.d
                val dominantColor = if (dominantSwatch != null) v1.N_2.c(dominantSwatch.d) else v1.u_2.m
                val titleColor: Long
                if (dominantSwatch != null) {
                    // dominantSwatch.a() runs before its g field is read, and each later swatch
                    // likewise has a() called before its h or g field is read.
                    dominantSwatch.a()
                    titleColor = v1.N_2.c(dominantSwatch.g)
                } else {
                    titleColor = v1.u_2.m
                }

                // The remaining swatches are read but their colors are not used
                val secondSwatch = palette?.b(a5.h_2.d)
                if (secondSwatch != null) {
                    v1.N_2.c(secondSwatch.d)
                } else {
                    v1.u_2.n
                }
                if (secondSwatch != null) {
                    secondSwatch.a()
                    v1.N_2.c(secondSwatch.h)
                } else {
                    v1.u_2.n
                }

                val thirdSwatch = palette?.b(a5.h_2.e)
                if (thirdSwatch != null) {
                    v1.N_2.c(thirdSwatch.d)
                } else {
                    v1.u_2.n
                }
                if (thirdSwatch != null) {
                    thirdSwatch.a()
                    v1.N_2.c(thirdSwatch.h)
                } else {
                    v1.u_2.n
                }

                val fourthSwatch = palette?.b(a5.h_2.f)
                if (fourthSwatch != null) {
                    v1.N_2.c(fourthSwatch.d)
                } else {
                    v1.u_2.n
                }
                if (fourthSwatch != null) {
                    fourthSwatch.a()
                    v1.N_2.c(fourthSwatch.g)
                } else {
                    v1.u_2.n
                }

                val fifthSwatch = palette?.b(a5.h_2.h)
                if (fifthSwatch != null) {
                    v1.N_2.c(fifthSwatch.d)
                } else {
                    v1.u_2.n
                }
                if (fifthSwatch != null) {
                    fifthSwatch.a()
                    v1.N_2.c(fifthSwatch.g)
                } else {
                    v1.u_2.n
                }

                (first as c1.d0_2<Any?>).value = v1.u_2(dominantColor)
                // The title color passes through v1.u_2.b with 1.0f before being stored in
                // `second`, while the background color goes into `first` as derived.
                val textColor = v1.u_2.b(1.0f, titleColor)
                (second as c1.d0_2<Any?>).value = v1.u_2(textColor)
                return Unit
            }
            23 -> {
                // Kind 23: builds an ActionHandler around the view model and the captured
                // onDeleted callback, and sends it with the delete event. The dialog is then
                // closed right away, without waiting for that handler to run.
                val dismissDialog = p1 as Function0<Unit>
                val onDeleted = second as Function2<Any?, Any?, Any?>
                val playlistViewModel = first as PlaylistViewModel
                val callback = ActionHandler(19, playlistViewModel, onDeleted)
                playlistViewModel.onEvent(PlaylistScreenEvent.OnPlaylistDeleted(callback))
                dismissDialog.invoke()
                return Unit
            }
            24 -> {
                // Kind 24: a reducer for a system playlist. A null clip list yields an empty list
                // and a null name, since the name is the title of the Ge.w_2.w0 result for the
                // list. The image URI is set to an empty string.
                val state = p1 as PlaylistScreenState
                val playlistClips = first as ArrayList<SongListData>?
                val name: String? = playlistClips?.let { (Ge.w_2.w0(it) as SongListData?)?.title }
                return state.copy(
                    isLoading = false,
                    playlistName = name,
                    playlistFilter = (second as PlaylistViewModel).playlistFilter,
                    playlistImageUri = "",
                    isSystem = true,
                    playlistClips = playlistClips ?: emptyList(),
                )
            }
            25 -> {
                // Kind 25: copies the lyrics and title from the response into the state and clears
                // loading. The edited flag is read from the view model when the reducer runs, not
                // taken from the response.
                val uiState = p1 as CreateTextState
                val response = first as GenLyricsSchema
                val title = response.title

                return uiState.copy(
                    isLoading = false,
                    lyrics = response.text,
                    isLyricsEdited = (second as CreateTextViewModel).lyricsState.isEdited(),
                    title = title,
                )
            }
            26 -> {
                // Kind 26: replaces the styles with the Ge.w_2.N0 result of the list in `first`
                // and the list in `second`, leaving every other field unchanged.
                val uiState = p1 as CreateTextState
                val styles = second as List<*>
                return uiState.copy(
                    styles = Ge.w_2.N0(first as List<*>, styles),
                )
            }
            27 -> {
                // Kind 27: adds three destinations to the graph being built. Splash and logged-out
                // content are created here around the captured host state, and only the logged-out
                // content also gets the holder from `second`. The logged-in destination uses the
                // content kept in MainNavHostComposables.
                val navGraphBuilder = p1 as NavGraphBuilder

                val navHostState = first as MainNavHostState

                navGraphBuilder.composable<NavDestination.SplashScreenDestination>(
                    content = k1.d_2(A0.o_2(navHostState, 2), true, 1388230780),
                )

                navGraphBuilder.composable<NavDestination.LoggedOutNav.LoggedOutNavGraphDestination>(
                    content = k1.d_2(
                        NavDestinationContent(3, navHostState, second as c1.d0_2<Any?>),
                        true,
                        -1225270235,
                    ),
                )

                navGraphBuilder.composable<NavDestination.LoggedInNav.LoggedInNavGraphDestination>(
                    content = MainNavHostComposables.loggedInContent,
                )
                return Unit
            }
            28 -> {
                return handleNavRequest(p1)
            }
            else -> {
                // Any other kind: a reducer for a publish change. Every list entry with the
                // captured song's id becomes a copy of the captured song carrying the new
                // isPublic, and other entries stay as they were. Because the copy is built from
                // the captured song, the matching entry's other fields take the captured values.
                // With no matching id, the list content is unchanged.
                val state = p1 as LibraryScreenState
                val isPublic = (second as PublishStateChanged).isPublic
                val originalSong = first as SongListData
                val updatedSong = originalSong.copy(isPublic = isPublic)
                val updatedClips = state.mySongsList.map {
                    if (it.id == originalSong.id) updatedSong else it
                }
                return state.copy(mySongsList = updatedClips)
            }
        }
    }
}
