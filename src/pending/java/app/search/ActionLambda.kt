/*
 * Acts as a no-argument function whose behaviour is chosen by the integer opcode given at
 * construction; invoke reads the three captured slots and casts them to whatever that opcode's
 * branch expects. Secondary constructors fix the opcode and place their parameters into arg0 to
 * arg2 in a branch-specific order, so a caller's parameter order does not always match the slot
 * order. Many branches run UI callbacks, launch coroutines or dispatch view-model events and
 * return Unit, while others return a value such as a log string, a connection, a store or a list.
 * Any opcode not matched from 0 to 28 falls through to the final branch.
 */
package app.search

import analytics.hooks.HookAnalyticsManager
import analytics.hooks.QueuedHookAnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.work.impl.WorkDatabase_Impl
import app.actions.SongActionType
import app.clip.SongActionCoroutine
import app.clip.SongActionsViewModel
import app.dropdown.DropdownItem
import app.hooks.feed.ClipPlayerState
import app.hooks.feed.ClipSession
import app.home.HomeViewModel
import app.input.TextInput
import app.json.JsonBuilderLambda
import app.menu.MenuItem
import app.modelselector.ModelSelectorDropdownState
import app.modelselector.ModelSelectorViewModel
import app.modelselector.SelectModelCoroutine
import app.modelselector.SubscriptionTier
import app.mvi.BaseViewModel
import app.mvi.ScreenState
import app.mvi.StoreFactory
import app.mvi.ViewModelAction
import app.playlistsheet.PlaylistSheetCoroutine
import app.sheet.SheetActionCoroutine
import app.sheet.SheetCallbackCoroutine
import app.songlist.Song
import app.ui.StringFormatter
import c1.M0_2
import c1.R0_2
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenEvent
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.playlist.PlaylistScreenEvent
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import java.util.UUID
import N1.p0_2
import O1.g0_2
import X0.E2_2
import X0.H2_2
import X0.i2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Holds several small actions in one class; [opcode] picks the one that [invoke] runs
 * on the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    val opcode: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Fixes opcode 8 and stores callback in arg0, text in arg1 and haptics in arg2, which is where
     * branch 8 reads them.
     */
    constructor(
        haptics: D1.a_2,
        callback: Function1<*, *>,
        text: String?,
    ) : this(8, callback, text, haptics)

    /**
     * Fixes opcode 15 with composer, change list and groups in arg0, arg1 and arg2.
     */
    constructor(
        composer: c1.t_2,
        changeList: d1.a_2,
        groups: M0_2,
        unused: c1.a0_2,
    ) : this(15, composer, changeList, groups)

    /**
     * Fixes opcode 19; entries is declared first but goes to arg2, so branch 19 finds callback in
     * arg0 and the current text in arg1.
     */
    constructor(
        entries: gf.b_2<*>,
        current: String,
        callback: Function1<*, *>,
    ) : this(19, callback, current, entries)

    /**
     * Takes the opcode last and moves the function parameter to arg0, so the declared order
     * (second, third, first) differs from the slot order.
     */
    constructor(
        second: Any?,
        third: Any?,
        first: Function1<*, *>,
        opcode: Int,
    ) : this(opcode, first, second, third)

    /**
     * Maps first, second and third to arg0, arg1 and arg2 even though they are declared as first,
     * third, second.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: Any?,
        flag: Boolean,
        opcode: Int,
    ) : this(opcode, first, second, third)

    /**
     * Fixes opcode 14 with callback in arg0, text in arg1 and the text state in arg2.
     */
    constructor(
        text: String,
        callback: Function1<*, *>,
        textState: c1.d0_2<*>,
    ) : this(14, callback, text, textState)

    /**
     * Each branch casts the slots to its own expected types, so a slot holding another type throws
     * ClassCastException when that branch runs; branches with no result return Unit.
     */
    override fun invoke(): Any? {
        val unit = Unit
        val third = this.arg2
        val second = this.arg1
        val first = this.arg0
        return when (this.opcode) {
            // The query event is sent to the sink in first before t1.j_2.a is called on third.
            0 -> {
                val query = ExploreSearchScreenEvent.OnUpdateSearchQuery(
                    second as String
                )
                (first as (ExploreSearchScreenEvent) -> Unit).invoke(query)
                t1.j_2.a(third as t1.j_2)
                unit
            }

            1 -> {
                // Both states are read at invoke time, and the provider in third is called on each
                // invoke; its result must be a Number and is truncated by toInt, e.g. 2.7 becomes
                // 2.
                C0.z(
                    (first as c1.d0_2<*>).value as Function4<Any?, Any?, Any?, Any?, Any?>,
                    (second as c1.d0_2<*>).value as Function1<Any?, Any?>?,
                    ((third as () -> Any?).invoke() as Number).toInt()
                )
            }

            2 -> {
                // The coroutine is launched in the scope from second, so invoke returns Unit
                // without waiting for it.
                val coroutine = SheetCallbackCoroutine(
                    third as i2_2,
                    first as (Any?) -> Unit
                )
                (second as CoroutineScope).launch(block = coroutine)
                unit
            }

            3 -> {
                // Same pattern as branch 2, but with the scope in first, the sheet state in second
                // and the action in third.
                val coroutine = SheetActionCoroutine(
                    second as i2_2,
                    third as () -> Unit
                )
                (first as CoroutineScope).launch(block = coroutine)
                unit
            }

            4 -> {
                val coordinates = second as p0_2
                val boundsProvider = third as H1.d_2
                val node = first as D0.h_2
                // A null result makes this branch return null; otherwise it returns the result of
                // bounds.h.
                val bounds = D0.h_2.Z0(
                    node,
                    coordinates,
                    boundsProvider
                )
                if (bounds != null) {
                    val viewport = node.o
                    // The message is passed to w0.a_2.c when m2.l_2.b(viewport.w, 0L) is true, and
                    // the offset is still computed afterwards.
                    if (m2.l_2.b(viewport.w, 0L)) {
                        w0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the packed offset.
                    bounds.h(viewport.d1(bounds, viewport.w) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }

            5 -> {
                val uriHandler = third as g0_2
                val link = (second as Y1.e_2<*>).a as Y1.o_2
                // Only these two link kinds are handled; any other Y1.o_2 value leaves the branch
                // returning Unit with no action.
                if (link is Y1.n_2) {
                    try {
                        val url = link.a
                        try {
                            // A missing activity is rethrown as IllegalArgumentException naming
                            // the URL, which the outer catch swallows, so a link that no app can
                            // open is ignored.
                            uriHandler.a.startActivity(
                                Intent("android.intent.action.VIEW", Uri.parse(url))
                            )
                        } catch (notFound: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open $url.", notFound)
                        }
                    } catch (ignored: IllegalArgumentException) {
                    }
                } else if (link is Y1.m_2) {
                    val listener = link.c
                    // A link without a listener does nothing here.
                    if (listener != null) {
                        listener.a(link)
                    }
                }
                unit
            }

            6 -> {
                // Compares the f fields: first.f of 5000 against second.f of 3000 gives forwards,
                // and equal values give backwards.
                val direction = if ((first as B3.c0_2).f > (second as B3.c0_2).f) {
                    "forwards"
                } else {
                    "backwards"
                }
                var clipId: String? = null
                // The clip id stays null unless there is a current session with a clip; null is
                // written as the literal null, and other ids go through StringFormatter.format.
                val session = (third as ClipPlayerState).currentSession.get() as ClipSession?
                if (session != null) {
                    val clip = session.clip
                    if (clip != null) {
                        clipId = clip.id
                    }
                }
                "onPositionDiscontinuity - seeking $direction, clip id: " +
                    (if (clipId == null) "null" else StringFormatter.format(clipId))
            }

            7 -> {
                // The scope handed to the store is the view model's viewModelScope, which is
                // cancelled when the view model is cleared.
                val viewModel = third as BaseViewModel
                val scope = viewModel.viewModelScope
                val action = ViewModelAction(
                    viewModel,
                    1
                )
                (first as StoreFactory).create(
                    second as ScreenState,
                    scope,
                    action
                )
            }

            8 -> {
                (third as D1.a_2).a(16)
                // A null text is passed on as null rather than wrapped, so the callback gets
                // either null or a TextInput of the exact string.
                val text = second as String?
                val input = if (text == null) null else TextInput(
                    text
                )
                (first as (TextInput?) -> Unit).invoke(input)
                unit
            }

            9 -> {
                // The string callback runs only for a non-null state value, but the callback in
                // second runs in both cases.
                val value = (third as c1.d0_2<*>).value as String?
                if (value != null) {
                    (first as (String) -> Unit).invoke(value)
                }
                (second as () -> Unit).invoke()
                unit
            }

            10 -> {
                // A new Json instance is built on each invoke; the same encoded payload is
                // recorded and then embedded in the returned log message.
                val json = Json(builderAction = JsonBuilderLambda(4))
                val payload = json.encodeToString(
                    JsonObject.serializer(),
                    first as JsonObject
                )
                (second as HookAnalyticsManager).recorder.record(payload)
                // The thread name is read at invoke time, so the message reports whichever thread
                // runs this branch.
                val threadName = Thread.currentThread().name
                val event = third as QueuedHookAnalyticsEvent
                "processAnalyticsEvent (thread: $threadName) - ${event.type.eventName}" +
                    " for hook id: ${event.hookId}\n $payload"
            }

            11 -> {
                val progressUpdater = first as X5.q_2
                val uuid = second as UUID
                // The same UUID string is both logged and used as the lookup key.
                val workSpecId = uuid.toString()
                val logger = N5.y_2.e()
                val idText = uuid.toString()
                val progress = third as N5.l_2
                val message = "Updating progress for $idText ($progress)"
                val tag = X5.q_2.c
                logger.a(
                    tag,
                    message
                )
                val database = progressUpdater.a
                // r() on the database runs on both the normal path and the error path, while w()
                // runs only when the lookup and write finish without throwing.
                database.c()
                try {
                    // A missing work spec throws here; the catch logs it, calls r() in its finally
                    // and rethrows to the caller.
                    val workSpec = database.D().i(
                        workSpecId
                    )
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only while the work spec's state is RUNNING; in any other
                    // state a message is logged and nothing is written.
                    if (workSpec.b == N5.G_2.RUNNING) {
                        val workProgress = W5.m_2(
                            workSpecId,
                            progress
                        )
                        val progressDao = database.C()
                        // The write uses its own b, c, w and r calls on the WorkDatabase_Impl,
                        // with r in a finally, so r runs even if f throws and the error then
                        // reaches the outer catch.
                        val roomDatabase = progressDao.a as WorkDatabase_Impl
                        roomDatabase.b()
                        roomDatabase.c()
                        try {
                            (progressDao.b as W5.b_2).f(
                                workProgress
                            )
                            roomDatabase.w()
                        } finally {
                            roomDatabase.r()
                        }
                    } else {
                        N5.y_2.e().h(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                        )
                    }
                    database.w()
                } catch (error: Throwable) {
                    try {
                        N5.y_2.e().d(
                            tag,
                            "Error updating Worker progress",
                            error
                        )
                        throw error
                    } finally {
                        database.r()
                    }
                }
                database.r()
                // Returns null rather than Unit.
                null
            }

            12 -> {
                val song = second as Song
                val viewModel = first as SongActionsViewModel
                val songId = song.id
                // Launches on the view model's scope with the song id, its metadata and the action
                // type from third, so invoke returns before the action finishes.
                viewModel.viewModelScope.launch(
                    block = SongActionCoroutine(
                        viewModel,
                        songId,
                        song.metadata,
                        third as SongActionType
                    )
                )
                unit
            }

            13 -> {
                // Both state values are read when invoke runs, not when this object is built, so
                // later state changes are seen.
                val text = ((second as c1.d0_2<*>).value as e2.w_2).a.b
                val value = (third as c1.d0_2<*>).value as Boolean
                (first as (Any?, Any?) -> Unit).invoke(text, value)
                unit
            }

            14 -> {
                val textState = third as c1.d0_2<Any?>
                val text = second as String
                // The state is written before the callback runs, so the callback receives the same
                // string the state now holds.
                textState.value = text
                (first as (String) -> Unit).invoke(text)
                unit
            }

            15 -> {
                val changeList = second as d1.a_2
                val groups = third as M0_2
                val composer = first as c1.t_2
                val writer = composer.M
                // Each field replaced below is restored in a finally block in reverse order, so
                // the writer and composer get back their earlier change list, groups, flag and the
                // two nulled fields however the inner block exits.
                val savedChangeList = writer.b
                try {
                    writer.b = changeList
                    val savedGroups = composer.G
                    val savedInts = composer.o
                    val savedMap = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = groups
                        val savedFlag = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = savedFlag
                        }
                    } finally {
                        composer.G = savedGroups
                        composer.o = savedInts
                        composer.v = savedMap
                    }
                } finally {
                    writer.b = savedChangeList
                }
            }

            16 -> {
                val slots = second as R0_2
                val anchor = first as c1.a_2?
                if (anchor != null) {
                    // With an anchor, slots.a receives slots.c(anchor) minus slots.t; for example,
                    // 12 and 5 give 7.
                    slots.a(slots.c(anchor) - slots.t)
                }
                val entries = n1.b_2.a(
                    slots,
                    null,
                    slots.t,
                    null
                )
                val lastEntry = Ge.w_2.I0(entries) as n1.c_2?
                val group: Int? = lastEntry?.a
                var tail: List<Any?> = (third as d1.K).f(
                    group
                )
                // The tail is rebuilt only when the last entry gave a group and the tail is
                // non-empty; in that case a new n1.c_2 built with that group is joined with
                // Ge.w_2.r0(tail, 1), and otherwise the tail stays as f returned it.
                if (group != null && !tail.isEmpty()) {
                    Ge.w_2.w0(tail) as n1.c_2
                    val rest = Ge.w_2.r0(tail, 1)
                    tail = Ge.w_2.N0(
                        Ff.l_2.z(n1.c_2(
                            null,
                            group
                        )),
                        rest
                    )
                }
                Ge.w_2.N0(
                    entries,
                    tail
                )
            }

            17 -> {
                val viewModel = first as PlaylistViewModel?
                if (viewModel != null) {
                    viewModel.onEvent(PlaylistScreenEvent.OnShowDeleteDialog)
                }
                val coroutine = PlaylistSheetCoroutine(
                    third as i2_2
                )
                (second as CoroutineScope).launch(block = coroutine)
                unit
            }

            18 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val imagePicker = first as e.l_2<Any?>
                if (sdkInt >= 29) {
                    imagePicker.a("image/*")
                } else if (I2.b_2.a(
                        second as Context,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) != 0
                ) {
                    (third as e.l_2<Any?>).a("android.permission.READ_EXTERNAL_STORAGE")
                } else {
                    imagePicker.a("image/*")
                }
                unit
            }

            19 -> {
                val picked = Ge.w_2.P0(third as gf.b_2<*>) as String?
                val current = second as String
                val length = current.length
                val callback = first as (Any?) -> Unit
                // An empty current string passes the picked value alone; otherwise it is appended
                // after a comma, so current rock and picked jazz give rock, jazz.
                if (length == 0) {
                    callback.invoke(picked)
                } else {
                    callback.invoke("$current, $picked")
                }
                unit
            }

            20 -> {
                val manager = first as A.e_2
                // b is true only while A.e_2.a runs, so reaching this branch again from inside
                // that call throws instead of recursing; the finally resets b even if the call
                // throws.
                if (manager.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = ((third as R4.Q_2).a as r5.b_2).b(
                    second as String
                )
                if (!manager.a) {
                    try {
                        manager.b = true
                        A.e_2.a(
                            manager,
                            connection
                        )
                    } finally {
                        manager.b = false
                    }
                } else {
                    // When a is set, the connection gets synchronous NORMAL if g is
                    // WRITE_AHEAD_LOGGING and FULL for any other value, before the two follow-up
                    // calls.
                    if ((manager.c as h5.b_2).g == h5.A_2.WRITE_AHEAD_LOGGING) {
                        p7.l_2.q(
                            connection,
                            "PRAGMA synchronous = NORMAL"
                        )
                    } else {
                        p7.l_2.q(
                            connection,
                            "PRAGMA synchronous = FULL"
                        )
                    }
                    A.e_2.b(
                        connection
                    )
                    (manager.d as g3.f_2).d(
                        connection
                    )
                }
                // The connection is returned on both paths.
                connection
            }

            21 -> {
                (first as HomeViewModel).onNavigateToOmni()
                val homeScreen = NavDestination.LoggedInNav.OmniScreenDestination()
                (second as NavHostController).navigate(homeScreen)
                val value = (third as H2_2).b.value as E2_2?
                value?.a()
                unit
            }

            22 -> {
                val viewModel = first as ModelSelectorViewModel
                // The menu closes before the tier check, so it closes for each tier; free users
                // get the callback in second, and others get a SelectModelCoroutine on the view
                // model's scope.
                viewModel.closeMenu()
                if (((third as c1.d0_2<*>).value as ModelSelectorDropdownState).subscriptionTier == SubscriptionTier.FreeUser) {
                    (second as () -> Unit).invoke()
                } else {
                    viewModel.viewModelScope.launch(
                        block = SelectModelCoroutine(
                            viewModel
                        )
                    )
                }
                unit
            }

            23 -> {
                val viewModel = first as LibrarySearchViewModel?
                if (viewModel != null) {
                    viewModel.onEvent(
                        LibrarySearchScreenEvent.OnSearchLibrary(
                            (second as c1.d0_2<*>).value as String
                        )
                    )
                }
                // t1.j_2.a runs even when the view model is null.
                t1.j_2.a(third as t1.j_2)
                unit
            }

            24 -> {
                // Passes the entry's value, not its key, and sets the state to false only after
                // the callback returns.
                val value = (second as Map.Entry<*, *>).value
                (first as (Any?) -> Unit).invoke(value)
                (third as c1.d0_2<Any?>).value = false
                unit
            }

            // As in branch 24, the state is set to false only after the callback returns, so a
            // throwing callback leaves it unchanged.
            25 -> {
                (first as (DropdownItem) -> Unit).invoke(second as DropdownItem)
                (third as c1.d0_2<Any?>).value = false
                unit
            }

            // The item callback runs before the callback in third.
            26 -> {
                (first as (MenuItem) -> Unit).invoke(second as MenuItem)
                (third as () -> Unit).invoke()
                unit
            }

            27 -> {
                // The provider is called once; a null Uri leaves the state and launcher untouched,
                // and a non-null one is stored in the state before being passed to the launcher.
                val uri = (first as () -> Uri?).invoke()
                if (uri != null) {
                    (third as c1.d0_2<Any?>).value = uri
                    (second as e.l_2<Any?>).a(uri)
                }
                unit
            }

            28 -> {
                // A result of 0 from the CAMERA check runs second directly; any other result
                // launches third with the permission name.
                if (I2.b_2.a(
                        first as Context,
                        "android.permission.CAMERA"
                    ) == 0
                ) {
                    (second as () -> Unit).invoke()
                } else {
                    (third as e.l_2<Any?>).a("android.permission.CAMERA")
                }
                unit
            }

            else -> {
                // Reached for every opcode not matched above; c.value must be a non-null Boolean
                // or the cast throws, and it picks between second and third.
                if ((first as V4.b_2).c.value as Boolean) {
                    (second as () -> Unit).invoke()
                } else {
                    (third as () -> Unit).invoke()
                }
                unit
            }
        }
    }
}
