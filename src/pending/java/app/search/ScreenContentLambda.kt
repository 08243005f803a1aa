/*
 * Implements one Ue.k whose invoke runs one of eight bodies, chosen by the integer tag and fed by
 * up to nine values kept in untyped fields. Each secondary constructor fixes or forwards the tag
 * and places its arguments in the fields that the matching branch later casts back, so a
 * constructor's argument order and its branch's field reads must stay in step. Most branches take
 * a z0.d_2 and append header items, keyed item runs and footers for search results, comments, a
 * playlist, the library, a profile and account settings. Tag 4 instead registers home destinations
 * on a NavGraphBuilder. Tag 2 takes a frame time and runs a recompose, insert and apply cycle over
 * work lists and sets that are passed in and reused across calls.
 */
package app.search

import android.content.Context
import android.os.Trace

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import app.actions.AccountFooter
import app.actions.AccountUiState
import app.actions.ShareActions
import app.comments.CommentsComposableSingletons
import app.common.CommentContext
import app.feed.FeedContentLambda
import app.header.HeaderContentLambda
import app.library.LibraryComposableSingletons
import app.library.LibraryTab
import app.library.SongRowContent
import app.mvi.ScreenState
import app.nav.ExploreNotificationRouteContent
import app.nav.ExploreRouteContent
import app.nav.ExploreSearchRouteContent
import app.nav.HomeViewModel
import app.nav.HooksFeedRouteContent
import app.nav.LibraryRouteContent
import app.nav.LibrarySearchRouteContent
import app.nav.MyProfileRouteContent
import app.nav.NotificationRouteContent
import app.nav.PlaylistRouteContent
import app.nav.PlaylistsCollectionRouteContent
import app.nav.ProfileGraphRouteContent
import app.playlist.PlaylistComposableSingletons
import app.playlist.PlaylistSongItemLambda
import app.profile.ProfileComposableSingletons
import app.profile.ProfileSectionContent
import app.res.LoadingState
import app.rows.ActionRowLambda
import app.ui.FourArgContentLambda
import app.ui.TwoArgContentLambda

import c1.D0_2
import c1.E0_2

import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetActions
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.profile.ProfileHeaderContent
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.playlist.PlaylistHeaderContent
import com.calvazo.android.ui.screens.playlist.PlaylistScreenActions
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState

/**
 * All nine captured fields are typed Any?, and invoke casts each one back according to tag. A
 * value of the wrong type therefore fails with a ClassCastException only when invoke runs, not
 * when the object is built.
 */
class ScreenContentLambda private constructor(
    @JvmField val tag: Int,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val capturedE: Any?,
    @JvmField val capturedF: Any?,
    @JvmField val capturedG: Any?,
    @JvmField val capturedH: Any?,
    @JvmField val capturedI: Any?,
    @JvmField val capturedJ: Any?,
) : Ue.k {

    /**
     * Builds tag 4, the navigation branch. callback goes to capturedB and hooksViewModel to
     * capturedC. The two controllers go to capturedD and capturedE, songCallback to capturedF and
     * homeViewModel to capturedG. sharedScope goes to capturedH, action to capturedI and
     * profileState to capturedJ, which is exactly where branch 4 reads each of them.
     */
    constructor(
        sharedScope: C.l_2,
        action: Ue.a_2,
        callback: Ue.k,
        songCallback: Ue.n_2,
        homeNavController: NavHostController,
        navController: NavHostController,
        profileState: c1.d0_2,
        hooksViewModel: HooksHomeViewModel,
        homeViewModel: HomeViewModel,
    ) : this(
        4,
        callback,
        hooksViewModel,
        homeNavController,
        navController,
        songCallback,
        homeViewModel,
        sharedScope,
        action,
        profileState,
    ) {
    }

    /**
     * The caller picks the tag. callback moves ahead of the state into capturedB, state lands in
     * capturedC, and first through seventh fill capturedD to capturedJ in order. The tag passed
     * here must name a branch whose casts fit these values.
     */
    constructor(
        state: ScreenState,
        first: Any?,
        second: Any?,
        third: Any?,
        callback: Ue.k,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        tag: Int,
    ) : this(
        tag,
        callback,
        state,
        first,
        second,
        third,
        fourth,
        fifth,
        sixth,
        seventh,
    ) {
    }

    /**
     * Builds tag 5, the library list. callback moves into capturedB and the state and first five
     * values keep their order in capturedC to capturedH. thirdAction is placed before thirdState,
     * so branch 5 reads capturedI as an Ue.a_2 and capturedJ as a c1.d0_2.
     */
    constructor(
        state: LibraryScreenState,
        firstAction: Ue.a_2,
        secondAction: Ue.a_2,
        firstState: c1.d0_2,
        text: String,
        secondState: c1.d0_2,
        callback: Ue.k,
        thirdAction: Ue.a_2,
        thirdState: c1.d0_2,
    ) : this(
        5,
        callback,
        state,
        firstAction,
        secondAction,
        firstState,
        text,
        secondState,
        thirdAction,
        thirdState,
    ) {
    }

    /**
     * Builds tag 6, the profile list. firstCallback moves to capturedB and the four actions fill
     * capturedD to capturedG. secondCallback and thirdCallback follow in capturedH and capturedI,
     * and fifthAction goes last into capturedJ, matching the casts in branch 6.
     */
    constructor(
        state: ProfileScreenState,
        firstAction: Ue.a_2,
        secondAction: Ue.a_2,
        thirdAction: Ue.a_2,
        fourthAction: Ue.a_2,
        firstCallback: Ue.k,
        secondCallback: Ue.k,
        fifthAction: Ue.a_2,
        thirdCallback: Ue.k,
    ) : this(
        6,
        firstCallback,
        state,
        firstAction,
        secondAction,
        thirdAction,
        fourthAction,
        secondCallback,
        thirdCallback,
        fifthAction,
    ) {
    }

    /**
     * Builds tag 7, which the final else branch handles. thirdAction moves to capturedB and
     * fourthAction to capturedH. intState and valueState fill capturedI and capturedJ, which the
     * account footer reads.
     */
    constructor(
        accountState: AccountUiState,
        firstAction: Ue.a_2,
        shareActions: ShareActions,
        secondAction: Ue.a_2,
        context: Context,
        thirdAction: Ue.a_2,
        unusedAction: Ue.a_2,
        fourthAction: Ue.a_2,
        intState: c1.c0_2,
        valueState: c1.d0_2,
    ) : this(
        7,
        thirdAction,
        accountState,
        firstAction,
        shareActions,
        secondAction,
        context,
        fourthAction,
        intState,
        valueState,
    ) {
    }

    /**
     * The caller picks the tag. fourth moves into capturedB and first through third fill capturedC
     * to capturedE. The two lists land in capturedF and capturedG, the fields that branch 2 casts
     * to its mutable recompose and insert work lists.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        firstList: List<*>,
        secondList: List<*>,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        tag: Int,
    ) : this(
        tag,
        fourth,
        first,
        second,
        third,
        firstList,
        secondList,
        fifth,
        sixth,
        seventh,
    ) {
    }

    /**
     * Dispatches on tag, and every branch returns Unit. Tags 0, 1, 3, 5 and 6 and the else branch
     * treat p1 as a z0.d_2 and append items in a fixed order. Tag 4 treats p1 as a NavGraphBuilder
     * and tag 2 as a Long frame time. Any tag outside 0 to 6 falls through to the account layout
     * in the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            // Search results. An optional header comes first, then one keyed run of rows for the
            // selected category, then an optional loading footer.
            0 -> {
                val scope = p1 as z0.d_2
                val state = capturedC as ExploreSearchScreenState
                val displayingPopular = state.isDisplayingPopular
                val selection = capturedD as SearchCategorySelection
                // The header built from the selection is added only while popular results are
                // shown; otherwise the list starts directly with result rows.
                if (displayingPopular) {
                    val header = ItemContentLambda(selection, 0)
                    z0.d_2.o(scope, k1.d_2(header, true, 2025089029))
                }
                // The category's enum ordinal picks the result set: 0 reads capturedE, 1 reads
                // capturedF and 2 reads capturedG. Each set is counted through Ge.a_2.b() and
                // keyed by its own ItemKeyLambda variant, while capturedI is the item callback
                // shared by all three.
                val ordinal = selection.category.ordinal
                val onItem = capturedI as Ue.k
                when (ordinal) {
                    0 -> {
                        val results = capturedE as gf.b_2
                        val size = (results as Ge.a_2).b()
                        val key = ItemKeyLambda(results, 1)
                        val callback = capturedB as Ue.k
                        val secondCallback = capturedH as Ue.k
                        // Only this row type uses capturedB and capturedH. capturedH must also be
                        // an Fe.g_2, or the cast fails here.
                        val content = ResultEntryLambda(results, callback, secondCallback as Fe.g_2, onItem, 0)
                        scope.p(size, null, key, k1.d_2(content, true, 802480018))
                    }
                    1 -> {
                        val results = capturedF as gf.b_2
                        val size = (results as Ge.a_2).b()
                        val key = ItemKeyLambda(results, 2)
                        val content = ResultRowLambda(results, onItem, 0)
                        scope.p(size, null, key, k1.d_2(content, true, 802480018))
                    }
                    2 -> {
                        val results = capturedG as gf.b_2
                        val size = (results as Ge.a_2).b()
                        val key = ItemKeyLambda(results, 0)
                        val callback = capturedJ as Ue.k
                        // The third row type takes capturedJ as its extra callback instead of
                        // capturedB and capturedH.
                        val content = ResultItemLambda(0, results, callback, onItem)
                        scope.p(size, null, key, k1.d_2(content, true, 802480018))
                    }
                    else -> {
                        // An ordinal above 2 has no row type and throws. By then the popular
                        // header may already have been appended to the scope.
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The loading footer follows the rows only when the selected category itself is
                // LoadingMore; any other loading state for that category adds nothing after the
                // rows.
                if (state.getLoadingStateForCategory(selection.category) == LoadingState.LoadingMore) {
                    z0.d_2.o(scope, SearchComposableSingletons.loadingItem)
                }
                return Unit
            }
            // Comments sheet. An optional empty marker comes first, then one keyed item per
            // comment, then an optional loading-more footer.
            1 -> {
                val scope = p1 as z0.d_2
                val state = capturedC as CommentsBottomSheetState
                val comments = state.comments
                // The empty item appears only for a non-null, empty list. A null list shows
                // neither the empty item nor any rows, while an empty list shows the empty item
                // followed by zero rows.
                if (comments != null && comments.isEmpty()) {
                    z0.d_2.o(scope, CommentsComposableSingletons.emptyItem)
                }
                // Null is mapped to an empty list so the count, the key lambda and
                // CommentItemLambda all index one and the same list.
                val list = state.comments ?: emptyList()
                val size = list.size
                val key = ItemKeyLambda(list, 5)
                val commentContext = capturedE as CommentContext
                val actions = capturedF as CommentsBottomSheetActions
                val coroutineScope = capturedI as mf.B_2
                val secondText = capturedJ as String
                val firstText = capturedD as String
                val callback = capturedB as Ue.k
                val modifier = capturedG as t1.q_2
                val action = capturedH as Ue.a_2
                // CommentItemLambda receives the list and the state plus eight captured values.
                // capturedD and capturedJ both hold strings, so swapping them would still compile
                // but would pass the texts in the wrong order.
                val content = CommentItemLambda(
                    list,
                    state,
                    firstText,
                    commentContext,
                    actions,
                    callback,
                    modifier,
                    action,
                    coroutineScope,
                    secondText,
                )
                scope.p(size, null, key, k1.d_2(content, true, 802480018))
                // The loading-more footer is appended after every comment row, so it always sits
                // at the end of the list.
                if (state.loadingMore) {
                    z0.d_2.o(scope, CommentsComposableSingletons.loadingMoreItem)
                }
                return Unit
            }
            // Runs one frame of the recompose and apply cycle. toRecompose and toInsert hold
            // compositions still to process, while toApply and toLateApply hold results waiting
            // for the apply phase. toComplete gathers every applied entry so a final pass can call
            // j() on each. The buffers are passed in, so their contents survive between frames
            // unless a step below empties them.
            2 -> {
                val recomposer = capturedC as E0_2
                val modifiedValues = capturedD as m0.V_2
                val alreadyComposed = capturedE as m0.V_2
                val toRecompose = capturedF as MutableList<Any?>
                val toInsert = capturedG as MutableList<Any?>
                val toLateApply = capturedB as m0.V_2
                val toApply = capturedH as MutableList<Any?>
                val toComplete = capturedI as m0.V_2
                val changes = capturedJ as Set<Any?>
                // p1 must be a Long; it is passed unchanged to recomposer.a.b.
                val frameTimeNanos = p1 as Long
                // The check runs under recomposer.b, the lock this branch takes for every access
                // to the recomposer's shared state.
                val hasFrameWork = synchronized(recomposer.b) {
                    recomposer.x()
                }
                // Frame-time work runs only when x() reported some. endSection runs in the
                // finally, but an exception from b or m1.k.a() still leaves invoke, because this
                // try has no catch.
                if (hasFrameWork) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.a.b(frameTimeNanos)
                        // Whether m1.k.a() must run is decided while holding the m1.k.c lock, but
                        // the call itself happens after that lock is released.
                        val needsApply = synchronized(m1.k.c) {
                            val pending = m1.k.j.h
                            pending != null && pending.c()
                        }
                        if (needsApply) {
                            m1.k.a()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
                // This trace section wraps the rest of the branch. Every early return below still
                // passes through the finally that ends it.
                Trace.beginSection("Recomposer:recompose")
                try {
                    recomposer.F()
                    // The pending compositions are copied into toRecompose and then h() is called
                    // on the pending list, both under one lock so the list cannot change between
                    // the copy and the call.
                    synchronized(recomposer.b) {
                        val pending = recomposer.h
                        val items = pending.a
                        val count = pending.c
                        for (index in 0 until count) {
                            toRecompose.add(items[index] as c1.F_2)
                        }
                        recomposer.h.h()
                    }
                    // e() is called on both sets here and again after the apply phase, which
                    // brackets their use to a single frame.
                    modifiedValues.e()
                    alreadyComposed.e()
                    // Loops until neither list has work left. Recomposing one batch can queue more
                    // work through the rescan below, so one frame may run several rounds.
                    while (toRecompose.isNotEmpty() || toInsert.isNotEmpty()) {
                        try {
                            val size = toRecompose.size
                            for (index in 0 until size) {
                                val composition = toRecompose[index] as c1.F_2
                                // Only compositions for which D returns a value go on to toApply.
                                // Every composition, whether or not D returned a value, is
                                // recorded in alreadyComposed so later rounds of this frame skip
                                // it.
                                val composed = recomposer.D(composition, modifiedValues)
                                if (composed != null) {
                                    toApply.add(composed)
                                }
                                alreadyComposed.d(composition)
                            }
                        } catch (e: Throwable) {
                            try {
                                recomposer.E(e, null)
                                D0_2.a(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            } finally {
                                toRecompose.clear()
                            }
                            return Unit
                        }
                        // The batch was walked by index up to its starting size, so it is cleared
                        // here before the rescan refills it.
                        toRecompose.clear()
                        // Rescans only when modifiedValues.c() holds or new pending compositions
                        // arrived during the batch. Otherwise nothing new is queued, and the loop
                        // ends unless inserts remain.
                        if (modifiedValues.c() || recomposer.h.c != 0) {
                            synchronized(recomposer.b) {
                                // Known compositions already handled this frame are skipped. The
                                // others are queued only if x returns true for them, given the
                                // changes set from capturedJ.
                                val known = recomposer.z()
                                val size = known.size
                                for (index in 0 until size) {
                                    val composition = known[index] as c1.F_2
                                    if (!alreadyComposed.a(composition)) {
                                        val impl = composition as c1.z
                                        if (impl.x(changes)) {
                                            toRecompose.add(impl)
                                        }
                                    }
                                }
                                // Moves pending compositions into the work list and compacts the rest.
                                val pending = recomposer.h
                                // Entries that were already composed or already queued stay
                                // pending and shift down over the gaps. For pending [B, A] with A
                                // already composed, B is queued and moved becomes 1. A then shifts
                                // to index 0, the tail slot is nulled, and the count drops to 1,
                                // leaving [A].
                                val count = pending.c
                                var moved = 0
                                for (index in 0 until count) {
                                    val composition = pending.a[index] as c1.F_2
                                    if (!alreadyComposed.a(composition) && !toRecompose.contains(composition)) {
                                        toRecompose.add(composition)
                                        moved++
                                    } else if (moved > 0) {
                                        val items = pending.a
                                        items[index - moved] = items[index]
                                    }
                                }
                                val items = pending.a
                                val remaining = count - moved
                                // Slots from the new count up to the old count are nulled, so the
                                // array no longer holds the compositions that were moved out.
                                items.fill(null, remaining, count)
                                pending.c = remaining
                            }
                        }
                        // Inserts are handled only after a round leaves nothing to recompose, so
                        // recompose work always drains first.
                        if (toRecompose.isEmpty()) {
                            try {
                                // D0_2.b runs once before the first call to C and again after each
                                // call. The loop stops once toInsert is empty after that call.
                                D0_2.b(toInsert, recomposer)
                                while (toInsert.isNotEmpty()) {
                                    // Each element returned by C is added to toLateApply for the
                                    // late apply phase below.
                                    val inserted = recomposer.C(toInsert, modifiedValues)
                                    for (element in inserted) {
                                        toLateApply.j(element)
                                    }
                                    D0_2.b(toInsert, recomposer)
                                }
                            } catch (e: Throwable) {
                                // An insert failure is reported through E and D0_2.a, and the
                                // frame then ends early with no apply phase.
                                recomposer.E(e, null)
                                D0_2.a(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                return Unit
                            }
                        }
                    }
                    // The wrapper depends on the current snapshot: G_2 when it is an m1.b_2, H_2
                    // otherwise. Both wrappers receive the same true and false flags.
                    val current = m1.k.k()
                    val snapshot: m1.f_2 = if (current is m1.b_2) {
                        app.tasks.G_2(current, null, null, true, false)
                    } else {
                        app.tasks.H_2(current, null, true, false)
                    }
                    try {
                        // j() returns the previous value, and the finally restores it through q.
                        // This restore happens even when an apply step throws or returns early.
                        val previous = snapshot.j()
                        try {
                            // Every toApply entry is added to toComplete before any g() call.
                            // toComplete therefore already lists the whole batch if a g() call
                            // throws partway through.
                            if (toApply.isNotEmpty()) {
                                try {
                                    val size = toApply.size
                                    for (index in 0 until size) {
                                        toComplete.d(toApply[index] as c1.F_2)
                                    }
                                    val applySize = toApply.size
                                    for (index in 0 until applySize) {
                                        (toApply[index] as c1.z).g()
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        recomposer.E(e, null)
                                        D0_2.a(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    } finally {
                                        toApply.clear()
                                    }
                                    return Unit
                                }
                                // Cleared only after every g() call succeeds; the failure path
                                // clears it in its own finally.
                                toApply.clear()
                            }
                            // c() gates this phase. The late results are first merged into
                            // toComplete through k, and then i() is called on each of them.
                            if (toLateApply.c()) {
                                try {
                                    toComplete.k(toLateApply)
                                    val elements = toLateApply.b
                                    val metadata = toLateApply.a
                                    // lastGroup is two less than the metadata length. With three
                                    // longs, groups 0 and 1 are walked; with a single long it is
                                    // -1 and the walk is skipped.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        // Walks the set's control bytes eight slots at a time; a byte below 0x80 marks a full slot.
                                        while (true) {
                                            var slots = metadata[group]
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // slotCount is 8 for every group before lastGroup
                                                // and 7 for lastGroup itself. For group 0 with
                                                // lastGroup 1, the difference is -1, its inverse is
                                                // 0 and the shift gives 0, so 8. At group ==
                                                // lastGroup the difference 0 inverts to -1, whose
                                                // top bit gives 1, so 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 128L) {
                                                        // Turns group and slot into an element index; for
                                                        // example, group 2 and slot 3 read elements[19].
                                                        val position = (group shl 3) + slot
                                                        (elements[position] as c1.z).i()
                                                    }
                                                    // Shifts the next slot's control byte into the low
                                                    // eight bits for the following test.
                                                    slots = slots shr 8
                                                }
                                                // Only the last group has fewer than eight slots, so
                                                // the walk ends there once its slots are visited.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            // Handles a last group whose mask test failed; any
                                            // earlier group moves on to the next one.
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        recomposer.E(e, null)
                                        D0_2.a(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    } finally {
                                        // toLateApply is reset through e() on the failure path
                                        // too, even if the error handling throws.
                                        toLateApply.e()
                                    }
                                    return Unit
                                }
                                toLateApply.e()
                            }
                            // The final pass calls j() on every entry in toComplete, which by now
                            // holds the toApply batch and the late results. It uses the same
                            // control-byte walk as above.
                            if (toComplete.c()) {
                                try {
                                    val elements = toComplete.b
                                    val metadata = toComplete.a
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 128L) {
                                                        val position = (group shl 3) + slot
                                                        (elements[position] as c1.z).j()
                                                    }
                                                    slots = slots shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        recomposer.E(e, null)
                                        D0_2.a(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    } finally {
                                        toComplete.e()
                                    }
                                    return Unit
                                }
                                // toComplete is reset only after every j() call succeeds; the
                                // failure path resets it in its finally.
                                toComplete.e()
                            }
                        } finally {
                            // Restores the previous value before the snapshot itself is closed by
                            // c() in the outer finally.
                            m1.f_2.q(previous)
                        }
                    } finally {
                        snapshot.c()
                    }
                    // Reached only when every phase succeeded. w() runs under the recomposer lock,
                    // and m() is then called on whatever m1.k.k() returns at this point.
                    synchronized(recomposer.b) {
                        recomposer.w()
                    }
                    m1.k.k().m()
                    alreadyComposed.e()
                    modifiedValues.e()
                    // recomposer.p is reset to null only here, at the end of a successful frame;
                    // the early returns above leave it unchanged.
                    recomposer.p = null
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            // Playlist layout: the header first, then one keyed row per song, then the footer
            // singleton, which is added even when there are no songs.
            3 -> {
                val scope = p1 as z0.d_2
                val firstState = capturedF as c1.d0_2
                val listState = capturedD as x0.q_2
                // state may be null. The header receives the null state as it is, and the song
                // data falls back to an empty list, giving zero rows.
                val state = capturedC as PlaylistScreenState?
                val actions = capturedE as PlaylistScreenActions
                val callback = capturedB as Ue.k
                val context = capturedG as Context
                val secondState = capturedH as c1.d0_2
                val header = PlaylistHeaderContent(listState, state, actions, firstState, callback, context, secondState)
                z0.d_2.o(scope, k1.d_2(header, true, -1679304309))
                val songListData = state?.songListData ?: emptyList()
                val size = songListData.size
                val key = ItemKeyLambda(songListData, 11)
                val thirdState = capturedJ as c1.d0_2
                val action = capturedI as Ue.a_2
                // The song rows share firstState and secondState with the header, and add
                // capturedJ and capturedI as their own state and action.
                val content = PlaylistSongItemLambda(songListData, state, actions, action, firstState, secondState, thirdState, 0)
                scope.p(size, null, key, k1.d_2(content, true, 802480018))
                z0.d_2.o(scope, PlaylistComposableSingletons.footerItem)
                return Unit
            }
            // Registers each home destination on the builder through the navigation-compose
            // composable call. Every registration uses the same empty type map and deep-link list
            // and passes null in the five middle arguments, so only the destination class and the
            // content differ.
            4 -> {
                val builder = p1 as NavGraphBuilder
                val hooksViewModel = capturedC as HooksHomeViewModel
                val homeNavController = capturedD as NavHostController
                val navController = capturedE as NavHostController
                val songCallback = capturedF as Ue.n_2
                val homeViewModel = capturedG as HomeViewModel
                val hooksFeed = HooksFeedRouteContent(hooksViewModel, homeNavController, navController, songCallback, homeViewModel)
                val hooksFeedContent = k1.d_2(hooksFeed, true, -1641943357)
                // Ge.I_2.N() is called once before each composable registration, thirteen times in
                // this branch.
                Ge.I_2.N()
                val typeMap = emptyMap<Any?, Any?>()
                val deepLinks = emptyList<Any?>()
                builder.composable(
                    NavDestination.Home.HooksFeedScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, hooksFeedContent,
                )
                val explore = ExploreRouteContent(navController, homeNavController, homeViewModel)
                val exploreContent = k1.d_2(explore, true, 1010152748)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.ExploreScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, exploreContent,
                )
                // sharedScope from capturedH feeds only the two notification routes.
                val sharedScope = capturedH as C.l_2
                val exploreNotification = ExploreNotificationRouteContent(sharedScope, homeNavController, navController)
                val exploreNotificationContent = k1.d_2(exploreNotification, true, 1322258955)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.ExploreNotificationScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, exploreNotificationContent,
                )
                // action and callback are read once here and reused by every later route that
                // needs them.
                val action = capturedI as Ue.a_2
                val callback = capturedB as Ue.k
                val exploreSearch = ExploreSearchRouteContent(action, callback, songCallback, homeNavController, navController)
                val exploreSearchContent = k1.d_2(exploreSearch, true, 1634365162)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.ExploreSearchScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, exploreSearchContent,
                )
                // Built with variant 0; the same content class is built again further down with
                // variant 1.
                val librarySearch = LibrarySearchRouteContent(action, callback, navController, songCallback, homeNavController, 0)
                val librarySearchContent = k1.d_2(librarySearch, true, 1946471369)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.LibrarySearchScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, librarySearchContent,
                )
                val library = LibraryRouteContent(homeNavController, action, callback, navController)
                val libraryContent = k1.d_2(library, true, -2036389720)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.LibraryScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, libraryContent,
                )
                // Variant 1 of the library search content, built from the same five arguments as
                // variant 0.
                val secondLibrarySearch = LibrarySearchRouteContent(action, callback, navController, songCallback, homeNavController, 1)
                val secondLibrarySearchContent = k1.d_2(secondLibrarySearch, true, -1724283513)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.LibrarySearchScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, secondLibrarySearchContent,
                )
                val playlistsCollection = PlaylistsCollectionRouteContent(homeNavController)
                val playlistsCollectionContent = k1.d_2(playlistsCollection, true, -1412177306)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.PlaylistsCollectionScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, playlistsCollectionContent,
                )
                val playlist = PlaylistRouteContent(action, callback, songCallback, homeNavController, navController)
                val playlistContent = k1.d_2(playlist, true, -1100071099)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.PlaylistScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, playlistContent,
                )
                val notification = NotificationRouteContent(sharedScope, homeNavController, navController)
                val notificationContent = k1.d_2(notification, true, -787964892)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.NotificationScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, notificationContent,
                )
                // profileState from capturedJ is used only by the MyProfile route.
                val profileState = capturedJ as c1.d0_2
                val myProfile = MyProfileRouteContent(homeNavController, action, navController, callback, songCallback, profileState)
                val myProfileContent = k1.d_2(myProfile, true, -894739178)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.MyProfileScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, myProfileContent,
                )
                val profileGraph = ProfileGraphRouteContent(action, callback, songCallback, homeNavController, navController)
                val profileGraphContent = k1.d_2(profileGraph, true, -582632971)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Profile.ProfileNavGraphDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, profileGraphContent,
                )
                // The following-clips route reuses FeedContentLambda as variant 4, with only
                // homeNavController and action as its inputs.
                val followingClips = FeedContentLambda(4, homeNavController, action)
                val followingClipsContent = k1.d_2(followingClips, true, -270526764)
                Ge.I_2.N()
                builder.composable(
                    NavDestination.Home.FollowingClipsScreenDestination::class,
                    typeMap, deepLinks, null, null, null, null, null, followingClipsContent,
                )
                return Unit
            }
            // Library layout: a header from two actions, then the filter row, then generating-song
            // placeholders, then one keyed row per song.
            5 -> {
                val scope = p1 as z0.d_2
                val firstAction = capturedD as Ue.a_2
                val secondAction = capturedE as Ue.a_2
                val header = TwoArgContentLambda(9, firstAction, secondAction)
                z0.d_2.o(scope, k1.d_2(header, true, 1582604352))
                val firstState = capturedF as c1.d0_2
                val text = capturedG as String
                val secondState = capturedH as c1.d0_2
                val state = capturedC as LibraryScreenState
                // The filter row reads the state together with firstState, text and secondState,
                // in that order.
                val filters = FourArgContentLambda(3, state, firstState, text, secondState)
                z0.d_2.o(scope, k1.d_2(filters, true, 1908467447))
                // Placeholders appear only on the MySongs tab, and numberOfGeneratingSongs is
                // passed along with the singleton item. Any other tab shows none, even if songs
                // are being generated.
                if (state.viewingContent == LibraryTab.MySongs) {
                    z0.d_2.q(scope, state.numberOfGeneratingSongs, LibraryComposableSingletons.generatingSongItem)
                }
                // With an empty song list, nothing follows the filter row and placeholders.
                if (state.mySongsList.isNotEmpty()) {
                    val mySongsList = state.mySongsList
                    val size = mySongsList.size
                    val key = ItemKeyLambda(mySongsList, 13)
                    val thirdState = capturedJ as c1.d0_2
                    val callback = capturedB as Ue.k
                    val action = capturedI as Ue.a_2
                    val content = SongRowContent(mySongsList, state, callback, action, thirdState)
                    scope.p(size, null, key, k1.d_2(content, true, 802480018))
                }
                return Unit
            }
            // Profile layout: two headers, an optional hooks section, the clips header, then
            // either the empty state or clip rows, and finally an optional playlists section.
            6 -> {
                val scope = p1 as z0.d_2
                val state = capturedC as ProfileScreenState
                val firstAction = capturedD as Ue.a_2
                val secondAction = capturedE as Ue.a_2
                val header = HeaderContentLambda(12, state, firstAction, secondAction)
                z0.d_2.o(scope, k1.d_2(header, true, -2074723676))
                val thirdAction = capturedF as Ue.a_2
                val fourthAction = capturedG as Ue.a_2
                val callback = capturedB as Ue.k
                val profileHeader = ProfileHeaderContent(state, thirdAction, fourthAction, callback)
                z0.d_2.o(scope, k1.d_2(profileHeader, true, -1710309349))
                // The hooks section is added only while userHooksState is Enabled, and it is built
                // as variant 0 with the first callback.
                if (state.userHooksState is UserHooksState.Enabled) {
                    val hooksSection = ProfileSectionContent(state, callback, 0)
                    z0.d_2.o(scope, k1.d_2(hooksSection, true, 129663295))
                }
                z0.d_2.o(scope, ProfileComposableSingletons.sectionHeaderItem)
                // The empty state appears only on the user's own profile. Another user's empty
                // clip list still takes the else path, adding a keyed run of zero rows.
                if (state.isSelf && state.clips.isEmpty()) {
                    z0.d_2.o(scope, ProfileComposableSingletons.emptyStateItem)
                } else {
                    val clips = state.clips
                    val size = clips.size
                    val key = ItemKeyLambda(clips, 16)
                    val secondCallback = capturedH as Ue.k
                    val fifthAction = capturedJ as Ue.a_2
                    val content = SongRowContent(clips, state, callback, secondCallback, fifthAction)
                    scope.p(size, null, key, k1.d_2(content, true, 802480018))
                }
                // With no playlists, neither the playlists header nor the section is added;
                // otherwise the section is built as variant 1 with capturedI.
                if (state.playlists.isNotEmpty()) {
                    z0.d_2.o(scope, ProfileComposableSingletons.playlistsHeaderItem)
                    val thirdCallback = capturedI as Ue.k
                    val playlistsSection = ProfileSectionContent(state, thirdCallback, 1)
                    z0.d_2.o(scope, k1.d_2(playlistsSection, true, 331341486))
                }
                return Unit
            }
            else -> {
                // Account layout, used for tag 7 and any tag outside 0 to 6: header, details, two
                // action rows, each followed by an item, and the footer last.
                val scope = p1 as z0.d_2
                val firstAction = capturedD as Ue.a_2
                val accountState = capturedC as AccountUiState
                val accountHeader = TwoArgContentLambda(17, firstAction, accountState)
                z0.d_2.o(scope, k1.d_2(accountHeader, true, 2080257010))
                val shareActions = capturedE as ShareActions
                val accountDetails = TwoArgContentLambda(18, accountState, shareActions)
                z0.d_2.o(scope, k1.d_2(accountDetails, true, 1069029275))
                val secondAction = capturedF as Ue.a_2
                // ActionRowLambda variants 15 and 16 build the two rows, from capturedF and
                // capturedB respectively.
                val firstRow = ActionRowLambda(secondAction, 15)
                z0.d_2.o(scope, k1.d_2(firstRow, true, -802832454))
                val context = capturedG as Context
                // The same Context also feeds the footer below.
                val contextItem = ItemContentLambda(context, 18)
                z0.d_2.o(scope, k1.d_2(contextItem, true, 1620273113))
                val thirdAction = capturedB as Ue.a_2
                val secondRow = ActionRowLambda(thirdAction, 16)
                z0.d_2.o(scope, k1.d_2(secondRow, true, -251588616))
                val shareItem = ItemContentLambda(shareActions, 19)
                z0.d_2.o(scope, k1.d_2(shareItem, true, -2123450345))
                val intState = capturedI as c1.c0_2
                val valueState = capturedJ as c1.d0_2
                val fourthAction = capturedH as Ue.a_2
                // The footer combines capturedH, the two states from capturedI and capturedJ, and
                // the Context.
                val footer = AccountFooter(fourthAction, intState, context, valueState)
                z0.d_2.o(scope, k1.d_2(footer, true, 299655222))
                return Unit
            }
        }
    }
}
