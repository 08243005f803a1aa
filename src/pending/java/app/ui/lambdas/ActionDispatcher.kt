/*
 * Packs many single-argument callbacks into one function object: `kind` picks which branch of
 * `invoke` runs, and the four untyped slots hold the values that branch captured and casts back to
 * concrete types. Each secondary constructor puts its arguments into those slots in its own order,
 * so the same slot holds different things for different kinds. The branches measure flow-layout
 * lines, react to search category picks, fill lazy lists with items and skeletons, and keep dated
 * sets in preferences. Others register and follow navigation destinations, handle clicks in
 * annotated text, merge library search pages, set up editor players, start image loads and step
 * animations and scrolls. The dispatcher keeps no state between calls; anything a later call sees
 * is held in the captured `Ref` holders and state objects.
 */
package app.ui.lambdas

import B0.A0_2
import B0.x0_2
import B0.y0_2
import G0.C0_2
import L1.H0_2
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.datastore.preferences.protobuf.j0_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.internal.NavControllerImpl
import c1.h1_2
import camera.CameraBinder
import camera.CameraState
import categories.SearchCategory
import chips.ChipItemContent
import com.calvazo.android.common_networking.remote.entities.BaseSearchResult
import com.calvazo.android.common_ui.components.timebox.TimeboxMetrics
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenEvent
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenState
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel
import common.ChipKey
import common.EditCommandCallback
import common.WorkspaceSkeletons
import destinations.NavControllerContent
import effects.ImageLoaderDisposable
import events.OpenHandle
import explore.CategoryReselectJob
import explore.ExploreResultsState
import app.search.ExploreSearchViewModel
import explore.ItemKey
import explore.KeyedItemContent
import explore.SongItemContent
import feed.FeedNavigationRequest
import feed.OpenCreate
import feed.OpenFollowingClips
import feed.OpenHooksCreate
import feed.OpenLikedSongs
import feed.OpenLink
import feed.OpenNotifications
import feed.OpenProfile
import feed.OpenProfileFeed
import feed.OpenSearch
import feed.OpenShareEditor
import feed.OpenSong
import header.ChipRowHeader
import images.ImageCallback
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import librarysearch.LibrarySearchSkeletons
import links.LinkNavigator
import mentions.Mention
import navhost.CreateGraphContent
import navhost.HomeGraphContent
import navhost.HooksProfileFeedContent
import navhost.HooksSingleContent
import navhost.NavHostSingletons
import navhost.OmniContent
import navhost.OnboardingCoordinator
import navhost.WorkspacesContent
import navhost.WorkspacesSearchContent
import p0.s0_2
import projects.ProjectRenamedJob
import sheets.AudioEditSheet
import songs.Song
import t0.K0_2
import t0.L0_2
import t0.Q0_2
import t0.l1_2
import timing.ClipTiming
import upload.UploadedAudio

/**
 * Several single-argument callbacks in one class; [kind] selects which body runs.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : (Any?) -> Any? {

    /**
     * Uses kind 16 with mentions in `first`, the annotated text in `second`, the timecode callback
     * in `third` and the mention callback in `fourth`, which is the order branch 16 reads them in.
     */
    constructor(
        text: Y1.g_2,
        onTimecodeClick: (Any?) -> Any?,
        mentions: ArrayList<*>?,
        onMentionClick: (Any?) -> Any?,
    ) : this(16, mentions, text, onTimecodeClick, onMentionClick)

    /**
     * Uses kind 18 with fresh results in `first`, the search event in `second`, the view model in
     * `third` and the raw search result in `fourth`, matching branch 18's casts.
     */
    constructor(
        event: LibrarySearchScreenEvent,
        results: ArrayList<*>,
        viewModel: LibrarySearchViewModel,
        searchResult: BaseSearchResult?,
    ) : this(18, results, event, viewModel, searchResult)

    /**
     * Uses kind 0 and fills the slots in the order branch 0 reads them: size list, line counter,
     * item list, then measure policy.
     */
    constructor(
        sizes: ArrayList<Int>?,
        lineCounter: Ref.IntRef,
        items: List<*>,
        position: Int,
        policy: FlowMeasurePolicy,
    ) : this(0, sizes, lineCounter, items, policy)

    /**
     * The caller chooses `kind`; the zero-argument callback lands in `first` and the list in
     * `third`, which fits branches such as 6 and 12 that read them from those slots.
     */
    constructor(
        items: List<*>,
        callback: () -> Any?,
        second: Any?,
        fourth: Any?,
        kind: Int,
    ) : this(kind, callback, second, items, fourth)

    /**
     * Each branch casts `p1` and the slots to the types it expects, so a value of the wrong type
     * throws ClassCastException. Most branches return Unit. Branches 2, 4, 8, 9, 18, 19 and 20
     * return a value, branch 5 returns null, and any kind outside 0 to 23 falls into the final
     * `else` branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Sums the main-axis size of every measured item.
                val placeable = p1 as x0_2
                // When `placeable.e` is null the loop runs zero times and 0 is still added to the
                // size list, so each call adds exactly one entry.
                val repeatCount = placeable.e?.a() ?: 0
                var mainAxisSize = 0
                // Each `b(idx)` value is a Long holding two 32-bit halves: vertical orientation
                // takes the low half and any other orientation takes the high half. For example,
                // 0x0000006400000032 gives 50 when vertical and 100 otherwise.
                repeat(repeatCount) { idx ->
                    mainAxisSize += (when {
                        (fourth as FlowMeasurePolicy).orientation == L0_2.Vertical -> {
                            (placeable.e?.b(idx) ?: 0L) and 0xffffffffL
                        }
                        else -> {
                            (placeable.e?.b(idx) ?: 0L) shr 32
                        }
                    }.toInt())
                }
                (first as ArrayList<Int>?)?.add(mainAxisSize)
                // The counter only advances while it differs from the item count, so it stops at
                // `items.size`; with 3 items it goes 0, 1, 2, 3 and then stays at 3 on later
                // calls.
                with(second as Ref.IntRef) {
                    if (element != (third as List<*>).size)
                        element += 1
                }
                Unit
            }
            1 -> {
                val it = p1 as SearchCategory
                // Uses identity (`===`), so only the very instance held as `selectedCategory`
                // counts as a reselect; an equal but distinct category does not start the job.
                if (it === (first as ExploreSearchScreenState).selectedCategory) {
                    (second as CoroutineScope).launch(
                        block = CategoryReselectJob(
                            fourth as ExploreResultsState,
                            it,
                            null
                        )
                    )
                }
                (third as ExploreSearchViewModel).onEvent(ExploreSearchScreenEvent.OnSelectSearchCategory(it))
                Unit
            }
            2 -> {
                // `p1` is only cast here; its value is not otherwise used.
                p1 as c1.K
                val holder = first as B0.e0_2
                // Replaces `holder.c` with a new `y0_2` built from the other three slots on every
                // call, before `B0.M_2(holder, 1)` runs and supplies the return value.
                holder.c = y0_2(
                    second as B0.O_2,
                    third as H0_2,
                    fourth as A0_2
                )
                B0.M_2(holder, 1)
            }

            3 -> {
                val intervalContentState = p1 as z0.d_2
                val state = first as WorkspacesScreenState
                val songsList = state.songsList
                // Adds one lazy item per song, keyed through `ItemKey` over the same list, with
                // `SongItemContent` getting the item callback and the two zero-argument callbacks.
                intervalContentState.p(
                    songsList.size,
                    null,
                    ItemKey(
                        songsList,
                        3
                    ),
                    k1.d_2(
                        SongItemContent(
                            songsList,
                            second as (Any?) -> Any?,
                            third as () -> Any?,
                            fourth as () -> Any?,
                            1
                        ),
                        true,
                        802480018
                    )
                )
                // The loading skeleton is added after the songs, so it shows below the last one;
                // it can appear even when the song list is empty.
                if (state.loadingMoreSongs) {
                    z0.d_2.o(intervalContentState, WorkspaceSkeletons.loadingMore)
                }
                Unit
            }
            4 -> {
                p1 as c1.K
                val legacyState = first as G0.l0_2
                // Nothing is set up when `legacyState.b()` is false, but `G0.Q_2()` still supplies
                // the return value.
                if (legacyState.b()) {
                    // The reference starts empty and goes into `EditCommandCallback` before the
                    // session exists; it is filled in a few lines later, so the callback only sees
                    // the session after that assignment.
                    val sessionRef = Ref.ObjectRef<e2.B_2>()
                    val editCommand = EditCommandCallback(4, legacyState.d, legacyState.v, sessionRef)
                    val inputService = second as e2.x_2
                    val platformService = inputService.a
                    // The platform service is called before the session object is built. The
                    // session is then stored in three places: the input service's `b`, the
                    // callback's reference and `legacyState.e`.
                    platformService.g(third as e2.w_2, fourth as e2.k, editCommand, legacyState.w)
                    val session = e2.B_2(inputService, platformService)
                    inputService.b.set(session)
                    sessionRef.element = session
                    legacyState.e = session
                }
                G0.Q_2()
            }

            // Two paths. If the last recorded date equals `dateString`, an entry for that date
            // whose `a` differs from `userAgent` is moved into this user agent's set. Otherwise
            // the new date is added to that set, and the oldest date is evicted first when the
            // count reaches the limit.
            5 -> {
                // Keeps at most 30 stored dates; the oldest one is dropped when the limit is reached.
                val storage = first as G9.i_2
                val dateString = second as String
                val userAgent = third as String
                val userAgentKey = fourth as e3.f_2
                val preferences = p1 as e3.b_2
                // Compares the date stored under `G9.i_2.d` with `dateString` to tell a repeat of
                // the last recorded date from a new one.
                if ((N5.I_2.r(preferences, G9.i_2.d, "") as String) == dateString) {
                    val storedKey = storage.c(preferences, dateString)
                    // Only acts when an entry exists for this date and its `a` differs from
                    // `userAgent`; a missing entry or the same user agent leaves the preferences
                    // unchanged.
                    if (storedKey != null && storedKey.a != userAgent) {
                        // Locks on the storage object, so edits made through the same storage
                        // instance on other threads do not interleave with this one.
                        synchronized(storage) {
                            storage.d(preferences, dateString)
                            // Copies the stored set into a new HashSet before adding, so the set
                            // read from preferences is not changed in place; adding a date already
                            // present leaves it unchanged.
                            val dates = HashSet<Any?>(N5.I_2.r(preferences, userAgentKey, HashSet<Any?>()) as Collection<*>)
                            dates.add(dateString)
                            preferences.g(userAgentKey, dates)
                        }
                    }
                } else {
                    val countKey = G9.i_2.c
                    var count = N5.I_2.r(preferences, countKey, 0L) as Long
                    // Eviction runs only when `count + 1` equals exactly 30. For example, a stored
                    // count of 29 evicts one date, drops the count to 28, and the write below
                    // stores 29 again.
                    if (count + 1L == 30L) {
                        synchronized(storage) {
                            // Reads the count again inside the lock and bases the decremented
                            // value on this read, not on the one taken before locking.
                            val storedCount = N5.I_2.r(preferences, countKey, 0L) as Long
                            var oldestKeyName = ""
                            var oldestDates: Set<*> = HashSet<Any?>()
                            var oldestDate: String? = null
                            // Scans every Set-valued preference, whatever its key, and looks for
                            // the smallest date string by `String.compareTo` together with the key
                            // and set that hold it.
                            for (entry in preferences.a().entries) {
                                val value = entry.value
                                if (value is Set<*>) {
                                    for (date in value as Set<String>) {
                                        // With `<= 0`, a later date equal to the current smallest
                                        // does not replace it, so the first smallest date found is
                                        // kept.
                                        if (oldestDate != null && oldestDate.compareTo(date) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as e3.f_2).a
                                        oldestDate = date
                                        oldestDates = value
                                    }
                                }
                            }
                            // Removes only that one date from its set and writes the smaller copy
                            // back under a key rebuilt from the saved key name.
                            val remaining = HashSet<Any?>(oldestDates)
                            remaining.remove(oldestDate)
                            preferences.g(p7.l_2.A(oldestKeyName), remaining)
                            count = storedCount - 1L
                            preferences.f(G9.i_2.c, count)
                        }
                    }
                    // Adds the new date to this user agent's set, copying as on the other path.
                    val dates = HashSet<Any?>(N5.I_2.r(preferences, userAgentKey, HashSet<Any?>()) as Collection<*>)
                    dates.add(dateString)
                    preferences.g(userAgentKey, dates)
                    // Stores `count + 1`, where `count` is either the value read before or the
                    // decremented value from the eviction.
                    preferences.f(G9.i_2.c, count + 1L)
                    // Records this date as the last one, so a second call with the same date takes
                    // the first path.
                    preferences.f(G9.i_2.d, dateString)
                }
                // Returns null for both paths.
                null
            }
            6 -> {
                val intervalContent = p1 as z0.d_2
                val item = first as () -> Any?
                val songs = third as List<*>
                // Adds a header item built from the `first` callback and the song list, before the
                // songs, so it appears even when the list is empty.
                z0.d_2.o(
                    intervalContent,
                    k1.d_2(
                        G0.P0_2(
                            4,
                            item,
                            songs
                        ),
                        true,
                        -871707586
                    )
                )
                // Adds one item per song keyed by `ItemKey` with tag 8, and `KeyedItemContent`
                // gets the item callback from `second` and the map from `fourth`.
                intervalContent.p(
                    songs.size,
                    null,
                    ItemKey(
                        songs,
                        8
                    ),
                    k1.d_2(
                        KeyedItemContent(
                            2,
                            songs,
                            second as (Any?) -> Any?,
                            fourth as Map<*, *>
                        ),
                        true,
                        802480018
                    )
                )
                Unit
            }
            7 -> {
                // The new name reaches the `first` callback synchronously, before the rename job
                // is launched in the scope, so the callback has already run when the job starts.
                val it = p1 as String
                (first as (Any?) -> Any?).invoke(it)
                (second as CoroutineScope).launch(
                    block = ProjectRenamedJob(
                        third as X0.i2_2,
                        fourth as c1.d0_2,
                        null
                    )
                )
                Unit
            }
            8 -> {
                // Maps the current CreateAudioState to one holding an AudioEditSheet, built from
                // the captured upload, timing and allowed range.
                val original = p1 as CreateAudioState
                val viewModel = first as CreateAudioViewModel
                // The editor gets view-model method references for cancel and complete, so the
                // editor's results go straight back to the same view model.
                val editor = viewModel.audioEditorFactory.create(
                    viewModel.editorHost,
                    second as UploadedAudio,
                    third as ClipTiming,
                    fourth as ClosedRange<Duration>,
                    viewModel::onEditRecordCancel,
                    viewModel::onEditComplete
                )
                CreateAudioViewModel.withEditor(
                    original,
                    AudioEditSheet(editor)
                )
            }
            9 -> {
                val entry = p1 as NavBackStackEntry
                // Passes the captured flag, controller, destination and arguments on to
                // `NavControllerImpl.b` together with the visited entry, and returns its result
                // unchanged.
                NavControllerImpl.b(
                    first as Ref.BooleanRef,
                    second as NavControllerImpl,
                    third as NavDestination,
                    fourth as Bundle?,
                    entry
                )
            }
            // Example: start 0s, a minimum span of 1s and a clip maximum of 12s. An end of 10s
            // dragged by +3s becomes 13s and is clamped to 12s, and a drag of −9.5s gives 0.5s,
            // which is raised to 1s.
            10 -> {
                // Moves the end of the range by the drag delta, kept between a minimum span and the clip length.
                val delta = p1 as Duration
                val timeboxState = first as ClosedRange<Duration>
                val newEnd = timeboxState.endInclusive + delta
                // The minimum span comes from `j0_2.n(48, handleWidth.a())`, so the range can
                // never be dragged shorter than that span past its start.
                val minimumEnd = timeboxState.start + j0_2.n(
                    48,
                    (second as TimeboxMetrics).handleWidth.a()
                )
                // `coerceIn` throws IllegalArgumentException if `minimumEnd` is greater than
                // `maxLength`, so the minimum span must fit within the clip length.
                val clampedEnd = newEnd.coerceIn(minimumEnd, (third as ClipTiming).maxLength)
                val len = fourth as (Any?) -> Any?
                len.invoke(timeboxState.start..clampedEnd)
                Unit
            }
            11 -> {
                val previewView = p1 as c0.i_2
                // Reads the camera state at the moment of the call, so the front/back choice
                // follows the latest value held in the `fourth` slot.
                val useFrontCamera = ((fourth as c1.d0_2).value as CameraState).useFrontCamera
                (first as CameraBinder).bind(
                    second as Context,
                    previewView,
                    useFrontCamera,
                    third as androidx.lifecycle.u_2
                )
                Unit
            }
            12 -> {
                val holder = p1 as z0.d_2
                val filtered = third as List<String>
                // With an empty list no items are added and the `first` callback is not called.
                if (filtered.isNotEmpty()) {
                    val selected = second as String?
                    val remainingSongIds =
                        filtered.filter { songId: String ->
                            !cf.u_2.D(
                                selected,
                                songId,
                                false
                            )
                        }
                    // Adds one chip per remaining id, keyed by `ChipKey` with tag 3;
                    // `ChipItemContent` also gets the selected value and the click callback.
                    holder.p(
                        remainingSongIds.size,
                        null,
                        ChipKey(
                            remainingSongIds,
                            3
                        ),
                        k1.d_2(
                            ChipItemContent(
                                remainingSongIds,
                                selected,
                                fourth as (Any?) -> Any?,
                                0
                            ),
                            true,
                            802480018
                        )
                    )
                    // When three or fewer ids remain, the `first` callback is called. For example,
                    // four ids with one dropped leave three, so it is called.
                    if (remainingSongIds.size <= 3)
                        (first as () -> Any?).invoke()
                }
                Unit
            }
            // Same as branch 12 with two differences: a ChipRowHeader is always added first, even
            // for an empty list, and the list, callback and selected value come from `first`,
            // `second` and `third`.
            13 -> {
                val state = p1 as z0.d_2
                val list = first as gf.b_2<String>
                val title = third as String?
                val action = fourth as (Any?) -> Any?
                z0.d_2.o(
                    state,
                    k1.d_2(
                        ChipRowHeader(
                            6,
                            list,
                            title,
                            action
                        ),
                        true,
                        -1004412062
                    )
                )
                if (!list.isEmpty()) {
                    // `filter` is applied to the gf.b_2 list and gives a plain list, which is what
                    // the key and content below capture.
                    val filteredSongIds = list.filter { !cf.u_2.D(title, it, false) }
                    state.p(
                        filteredSongIds.size,
                        null,
                        ChipKey(
                            filteredSongIds,
                            4
                        ),
                        k1.d_2(
                            ChipItemContent(
                                filteredSongIds,
                                title,
                                action,
                                1
                            ),
                            true,
                            802480018
                        )
                    )
                    // Three or fewer remaining ids call the `second` callback, the same rule as in
                    // branch 12.
                    if (filteredSongIds.size <= 3)
                        (second as () -> Any?).invoke()
                }
                Unit
            }
            14 -> {
                // Registers thirteen composable destinations on the graph, one `composable` call
                // each. Most of them wrap their content with the shared nav controller, and some
                // also get the link navigator or the create state.
                val graph = p1 as NavGraphBuilder
                val coordinator = first as OnboardingCoordinator
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Onboarding.OnboardingNavGraphDestination>(
                    content = k1.d_2(OnboardingGraphContent(coordinator, 3), true, -1395653779)
                )
                val links = second as LinkNavigator
                val navController = third as NavHostController
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Home.HomeScreenDestination>(
                    content = k1.d_2(HomeGraphContent(navController, links), true, 343079958)
                )
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Create.WorkspacesScreenDestination>(
                    content = k1.d_2(WorkspacesContent(navController), true, 1349761205)
                )
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Create.WorkspacesSearchScreenDestination>(
                    content = k1.d_2(WorkspacesSearchContent(navController), true, -1938524844)
                )
                val createState = fourth as c1.d0_2
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Create.CreateNavGraphDestination>(
                    content = k1.d_2(CreateGraphContent(navController, createState, links), true, -931843597)
                )
                // NavControllerContent is reused with the integers 3, 4, 5 and 2 for the settings,
                // edit-profile, billing and editor destinations.
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Settings.SettingsNavGraphDestination>(
                    content = k1.d_2(NavControllerContent(navController, 3), true, 74837650)
                )
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Profile.EditProfileScreenDestination>(
                    content = k1.d_2(NavControllerContent(navController, 4), true, 1081518897)
                )
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.Billing.BillingNavGraphDestination>(
                    content = k1.d_2(NavControllerContent(navController, 5), true, 2088200144)
                )
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.OmniScreenDestination>(
                    content = k1.d_2(OmniContent(navController, links), true, -1200085905)
                )
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.ElviRixEditorDestination>(
                    content = k1.d_2(NavControllerContent(navController, 2), true, -193404658)
                )
                // The hooks-create destination reuses the shared `NavHostSingletons.hooksCreate`
                // content instead of building a new one.
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.HooksCreateDestination>(
                    content = NavHostSingletons.hooksCreate
                )
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.HooksSingleDestination>(
                    content = k1.d_2(HooksSingleContent(navController, links), true, 295881503)
                )
                graph.composable<com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.HooksProfileFeedDestination>(
                    content = k1.d_2(HooksProfileFeedContent(navController, links), true, 1302562750)
                )
                Unit
            }
            15 -> {
                val event = p1 as FeedNavigationRequest
                val navController = first as NavHostController
                // Profile and profile-feed requests, notifications, search and following clips use
                // the `first` controller. Share editor, create and hooks-create use the `second`
                // controller, and song requests go to the `third` callback.
                if (event is OpenProfile) {
                    navController.navigate(
                        com.calvazo.android.ui.screens.navigation.NavDestination.Profile.ProfileNavGraphDestination(
                            event.profileId,
                            false
                        )
                    )
                } else {
                    val rootController = second as NavHostController
                    if (event is OpenShareEditor) {
                        rootController.navigate(
                            com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.ElviRixEditorDestination(
                                event.clipId
                            )
                        )
                    } else if (event is OpenCreate) {
                        // The create form is encoded to a JSON string with its serializer and
                        // passed as the destination argument.
                        rootController.navigate(
                            com.calvazo.android.ui.screens.navigation.NavDestination.Create.CreateNavGraphDestination(
                                Json.encodeToString(
                                    CreatePromptForm.serializer(),
                                    event.form
                                )
                            )
                        )
                    } else if (event is OpenSong) {
                        (third as (Any?, Any?) -> Any?).invoke(event.id, event.origin)
                    } else if (event is OpenHooksCreate) {
                        rootController.navigate(
                            com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.HooksCreateDestination(
                                event.source.id
                            )
                        )
                    } else {
                        val navos = fourth as LinkNavigator
                        // The bare object cases match by equality instead of `is`. Any request
                        // type not handled above or here throws NoWhenBranchMatchedException.
                        when (event) {
                            is OpenLink -> navos.open(event.path)
                            is OpenProfileFeed -> navController.navigate(
                                com.calvazo.android.ui.screens.navigation.NavDestination.Profile.ProfileNavGraphDestination(
                                    event.profileId,
                                    true
                                )
                            )
                            // Liked songs are opened through the link navigator with a path
                            // instead of through a typed destination.
                            OpenLikedSongs -> navos.open(
                                "/playlist/liked"
                            )
                            OpenNotifications -> navController.navigate(
                                com.calvazo.android.ui.screens.navigation.NavDestination.Home.ExploreNotificationScreenDestination
                            )
                            OpenSearch -> navController.navigate(
                                com.calvazo.android.ui.screens.navigation.NavDestination.Home.ExploreSearchScreenDestination
                            )
                            OpenFollowingClips -> navController.navigate(
                                com.calvazo.android.ui.screens.navigation.NavDestination.Home.FollowingClipsScreenDestination
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            16 -> {
                val off = p1 as Int
                val text = second as Y1.g_2
                // Looks up annotations tagged TIMECODE that cover exactly this offset and uses the
                // first one, if any; its `a` value goes to the timecode callback.
                val offsetAnnotation = text.c(off, off, "TIMECODE").firstOrNull() as Y1.e_2?
                offsetAnnotation?.let { annotation ->
                    (third as (Any?) -> Any?).invoke(
                        annotation.a
                    )
                }
                // The mention check runs even if a timecode was found, so a position carrying both
                // tags fires both callbacks.
                val range = text.c(off, off, "MENTION").firstOrNull() as Y1.e_2?
                if (range != null) {
                    // Matches the annotation's `a` against mention ids; a null mentions list, no
                    // matching id or a null handle means the callback is not called.
                    val handle = (first as ArrayList<Mention>?)?.firstOrNull {
                        it.id == range.a
                    }?.handle
                    if (handle != null) {
                        (fourth as (Any?) -> Any?).invoke(
                            OpenHandle(handle)
                        )
                    }
                }
                Unit
            }

            17 -> {
                val subtypes = p1 as z0.d_2
                val state = first as LibrarySearchScreenState?
                if (state != null && state.loading) {
                    z0.d_2.o(subtypes, LibrarySearchSkeletons.loading)
                } else {
                    // A null state is treated as having no results, so no items and no load-more
                    // skeleton are added.
                    val results = state?.songResults ?: emptyList()
                    subtypes.p(
                        results.size,
                        null,
                        ItemKey(
                            results,
                            14
                        ),
                        k1.d_2(
                            SongItemContent(
                                results,
                                second as LibrarySearchViewModel,
                                third as () -> Any?,
                                fourth as c1.d0_2,
                                5
                            ),
                            true,
                            802480018
                        )
                    )
                    // The load-more skeleton goes after the song items so it appears at the end of
                    // the list.
                    if (state != null && state.loadingMore)
                        z0.d_2.o(subtypes, LibrarySearchSkeletons.loadingMore)
                }
                Unit
            }
            18 -> {
                val it = p1 as LibrarySearchScreenState
                val event = second as LibrarySearchScreenEvent.OnSearchLibrary
                val results = first as ArrayList<Any?>
                // For an incremental search the new page is appended after the existing results;
                // otherwise the new results replace them. For example, 20 existing plus 10 new
                // gives 30.
                val hashesList = if (event.increment) {
                    it.songResults + results
                } else results
                val viewModel = third as LibrarySearchViewModel
                // Sets `noMoreData` when the merged size reaches the view model's `totalHits`.
                // With 30 merged and 30 total hits, it becomes true; with no known total it is
                // left unchanged.
                if (viewModel.totalHits != null) {
                    val totalHits = viewModel.totalHits
                    if (hashesList.size >= (totalHits ?: -1)) {
                        viewModel.noMoreData = true
                    }
                }
                // The returned state has its first two copy arguments set to false, `totalHits`
                // taken from the raw search result (null when that result is null), and the merged
                // list.
                it.copy(
                    false,
                    false,
                    (fourth as BaseSearchResult?)?.totalHits,
                    hashesList
                )
            }
            19 -> {
                val original = p1 as ElviRixEditorScreenState
                val song = first as Song
                val songInfoVo = second as hf.a_2
                val viewModel = third as ElviRixEditorViewModel
                // An existing Ready state is copied with the new song and info; otherwise a new
                // Ready state is built, and only that path creates a preview player.
                val ready = if (original is ElviRixEditorScreenState.Ready) {
                    original.copy(song, songInfoVo)
                } else {
                    var previewPlayer: ExoPlayer? = null
                    val previewUrl = song.previewUrl
                    // A preview player is obtained from the provider only when the song has a
                    // preview URL; without one, the new state holds null for it.
                    if (previewUrl != null) {
                        // The calls below happen in a fixed order: set the media item from the
                        // parsed URL, then `k(2)`, `b0(true)` and finally `a()`.
                        previewPlayer = viewModel.previewPlayerProvider.get() as ExoPlayer
                        (previewPlayer as B3.g_2).T(B3.N_2.b(Uri.parse(previewUrl)))
                        val previewImpl = previewPlayer as L3.F_2
                        previewImpl.k(2)
                        previewImpl.b0(true)
                        previewImpl.a()
                    }
                    ElviRixEditorScreenState.Ready(
                        song,
                        songInfoVo,
                        fourth as FloatArray,
                        viewModel.player,
                        previewPlayer
                    )
                }
                // The main player gets the song's media URL on every call, including when the
                // state was already Ready, and its calls follow the same order: media item,
                // `b0(true)`, then `a()`.
                viewModel.player.T(B3.N_2.b(Uri.parse(song.mediaUrl)))
                viewModel.player.b0(true)
                viewModel.player.a()
                // The new state is pushed into the view model and also returned.
                viewModel.setState(ready)
                ready
            }
            20 -> {
                p1 as c1.K
                // Builds a request from the context with the `second` string as `c`, false stored
                // under `G6.i_2.f`, and `fourth` wrapped in an ImageCallback.
                val requestBuilder = G6.d_2(first as Context)
                requestBuilder.c = second as String?
                requestBuilder.b().a.put(G6.i_2.f, false)
                requestBuilder.d = ImageCallback(fourth as (Any?) -> Any?, 2)
                val request = requestBuilder.a()
                val imageLoader = third as s6.u_2
                // The load starts in `imageLoader.b` with `Dispatchers.Main.immediate`, which runs
                // the block at once when the caller is already on the main thread and otherwise
                // dispatches it there.
                imageLoader.b.async(Dispatchers.Main.immediate, block = s6.p_2(request, null, imageLoader))
                // Returns an ImageLoaderDisposable over the loader; `p1` is only cast and not
                // otherwise used.
                ImageLoaderDisposable(imageLoader, 0)
            }
            21 -> {
                val state = p1 as p0.l_2
                val animatable = first as p0.d_2
                // `s0_2.i` runs on the state before the value is read, so the comparison below
                // uses what that call leaves in `state.e`.
                s0_2.i(state, animatable.c)
                val current = state.e
                // Compares `p0.d_2.a(animatable, value)` with the current value. If it maps 120 to
                // 100, the values differ and the update path runs; an unchanged value goes to the
                // else branch.
                val clamped = p0.d_2.a(animatable, current.value)
                val block = third as ((Any?) -> Any?)?
                if (clamped != current.value) {
                    animatable.c.b.value = clamped
                    (second as p0.n_2).b.value = clamped
                    block?.invoke(animatable)
                    state.a()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    // Without a change, `block` still runs, but `state.a()` is not called and the
                    // flag is left alone.
                    block?.invoke(animatable)
                }
                Unit
            }
            22 -> {
                val frameTimeNanos = p1 as Long
                // A non-null override in the `first` slot replaces the frame time as the play
                // time; otherwise the frame time is used.
                val playTimeOverride = (first as c1.d0_2).value as h1_2?
                val playTimeNanos =
                    if (playTimeOverride != null) (playTimeOverride.value as Number).toLong() else frameTimeNanos
                val aa = second as p0.L_2
                val datasetContainer = aa.a
                val durationScale = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                // `aa.c` uses Long.MIN_VALUE as the "not started" marker. The start time is reset
                // on the first frame or when `durationScale` changed, and each animation is then
                // marked to take a new offset.
                if (aa.c == Long.MIN_VALUE || durationScale.element != s0_2.h(scope.coroutineContext)) {
                    // The start is taken from the frame time, not from the override, while elapsed
                    // time below is measured from the play time.
                    aa.c = frameTimeNanos
                    for (i in 0 until datasetContainer.c) {
                        (datasetContainer.a[i] as p0.I_2).g = true
                    }
                    durationScale.element = s0_2.h(scope.coroutineContext)
                }
                val secondsStartTime = durationScale.element
                // A scale of 0 sets each animation's value to `e.c` at once and marks it for a new
                // offset; `aa.d` is not updated on this path.
                if (secondsStartTime == 0f) {
                    for (i in 0 until datasetContainer.c) {
                        val localTime = datasetContainer.a[i] as p0.I_2
                        localTime.d.value = localTime.e.c
                        localTime.g = true
                    }
                } else {
                    // Elapsed nanoseconds are divided by the scale. For example, a start of
                    // 1,000,000,000, a play time of 1,500,000,000 and a scale of 2 give
                    // 250,000,000.
                    val lastTimeNanos = ((playTimeNanos - aa.c) / secondsStartTime).toLong()
                    var allFinished = true
                    for (i in 0 until datasetContainer.c) {
                        val animation = datasetContainer.a[i] as p0.I_2
                        if (!animation.f) {
                            animation.i.b.value = false
                            // A marked animation takes the current elapsed time as its offset `h`,
                            // so its own time starts from 0 on this frame.
                            if (animation.g) {
                                animation.g = false
                                animation.h = lastTimeNanos
                            }
                            // Each animation is sampled at its own time, elapsed minus offset, and
                            // `f` records the `e.e` result for that time. Animations whose `f` is
                            // already true are skipped.
                            val lastAnimTime = lastTimeNanos - animation.h
                            animation.d.value = animation.e.f(lastAnimTime)
                            animation.f = animation.e.e(lastAnimTime)
                        }
                        if (!animation.f) {
                            allFinished = false
                        }
                    }
                    // `aa.d` becomes true while at least one animation has `f` false, and false
                    // once all of them have.
                    aa.d.value = !allFinished
                }
                Unit
            }
            23 -> {
                val offsetAnimObject = p1 as p0.l_2
                val current = (offsetAnimObject.e.value as Number).toFloat()
                val baseline = first as Ref.FloatRef
                // The change since the last call is passed to `second`'s `a`, which returns the
                // part it used. The baseline then moves to the current value whatever that part
                // was.
                val diff = current - baseline.element
                val consumed = (second as Q0_2).a(diff)
                baseline.element = (offsetAnimObject.e.value as Number).toFloat()
                (third as Ref.FloatRef).element = (offsetAnimObject.b() as Number).toFloat()
                // An unused part above 0.5 calls `offsetAnimObject.a()`. For example, a diff of 10
                // with 9.2 used leaves 0.8, so it is called; with 9.6 used it is not.
                if (Math.abs(diff - consumed) > 0.5f) {
                    offsetAnimObject.a()
                }
                // `fourth` is only cast here and not otherwise used.
                fourth as t0.I_2
                Unit
            }
            else -> {
                val holder = p1 as p0.l_2
                val baseline = first as Ref.FloatRef
                // Handles every kind not listed above. The delta is measured against the shared
                // baseline, and `t0.y0_2.a` decides whether the delta, and later the unused part,
                // count.
                val delta = (holder.e.value as Number).toFloat() - baseline.element
                if (!t0.y0_2.a(delta)) {
                    // When `t0.y0_2.a` is false for the part left after `K0_2.c`, `holder.a()`
                    // runs and the call returns early without moving the baseline.
                    if (!t0.y0_2.a(delta - (second as K0_2).c(third as l1_2, delta))) {
                        holder.a()
                        return Unit
                    }
                    // The baseline moves by the full delta, not by the amount `K0_2.c` returned.
                    baseline.element += delta
                }
                // After any update, `fourth` is checked against the new baseline and, when it
                // returns true, `holder.a()` is called.
                if ((fourth as C0_2).invoke(baseline.element) as Boolean) {
                    holder.a()
                }
                Unit
            }
        }
    }
}
