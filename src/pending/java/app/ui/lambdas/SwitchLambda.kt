/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose behaviour is chosen by
 * the integer kind, with first and second holding the captured values that each branch casts back
 * to the types it expects. In invoke, the branch for kind reads p as its argument. Some branches
 * return a new state copied from p. Others perform side effects and return Unit or null. Others
 * register something and return a DisposableAction or DisposeHandler for later cleanup. Nothing is
 * type-checked at construction, so a kind paired with the wrong captures fails only when invoke
 * runs.
 */
package app.ui.lambdas

import android.content.Context
import app.ui3.CameraPreviewEffect
import app.hooks.HooksShortcutCarousel
import app.songlist.Clip
import com.calvazo.android.common_networking.remote.entities.CommentReactionSchema
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetEvent
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerBottomSheetState
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectState
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.randomShortcutColor
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import app.comments.CommentRepliesResponse
import app.search.IndexedListGetter
import app.search.LazyItemRenderer
import app.search.ResultScoreComparator
import app.lambdas.DisposableAction
import effects.DisposeHandler
import itemkeys.ItemKeyLambda
import app.ui.state.UiStateLambda
import kotlin.jvm.internal.Ref
import mapping.toImmutable
import mapping.toState
import picker.CountryPickerSingletons
import app.picker.IndexConsumer
import app.picker.NavDestinationContent
import app.ui.LayoutActions
import app.playback.MediaItemTransitionReason
import playback.PlayerUiState
import project.model.Project
import project.model.ProjectData
import app.remix.RemixOption
import app.ui.compose2.RemixTypeSelectionVisibleAction
import settings.SettingsStore
import app.ui.results.SongSelectArgs
import app.ui.results.TabRequest
import app.ui.results.TabState
import app.picker.ToggleStyles

/**
 * Kind, first and second are fixed at construction, so an instance always runs the same branch
 * with the same captures. Any kind outside 0 to 28 falls into the else branch.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    /**
     * Builds kind 1 and stores actions as first and sizer as second, the reverse of the parameter
     * order, because kind 1 casts first to A0.C_2 and second to A0.D_2.
     */
    constructor(sizer: A0.D_2, actions: A0.C_2) : this(1, actions, sizer)

    /**
     * Every cast is unchecked. A null where a non-null type is expected, or a value of the wrong
     * type, throws at this call.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        // Passes the request index through first to get a response whose b is the item list and
        // whose a is the base index. The result has one pair per item, (resp.a + pos, wrapped
        // key), where the key comes from the item's start and span. Spans 2, 1, 3 give (start,
        // span) of (0,2), (2,1), (3,3).
        0 -> {
            val request = p as Int
            val resp = (first as A0.S_2).b(request)
            val items = resp.b as List<*>
            // running span start of each item in the line
            var start = 0
            items.mapIndexed { pos, item ->
                val span = (item as A0.e_2).a.toInt()
                val key = (second as A0.D_2).a(start, span)
                // Advances only after the key is built, so each key sees the start before its own
                // item.
                start += span
                (resp.a + pos) to m2.a_2(key)
            }
        }
        // Reads a count for index p from second's e and builds a key over 0 until count. It then
        // calls first's A with the index, that key, 0, the count and first's own d field, and
        // returns A's result.
        1 -> {
            val index = p as Int
            val keyer = second as A0.D_2
            val spans = keyer.e
            val slotCount = spans.i
            val count = spans.e(index)
            val key = keyer.a(0, count)
            val onMove = first as A0.C_2
            onMove.A(index, key, 0, count, onMove.d)
        }
        // Passes the song from the undo event in first, together with the current items, to
        // Ge.w_2.M0. The returned list is re-sorted with ResultScoreComparator and made immutable.
        2 -> {
            val state = p as ExploreSearchScreenState
            val songs = state.songResults.items
            val newItems = Ge.w_2.M0(
                (first as ExploreSearchScreenEvent.OnUndoDeleteSong).songToUndoDelete,
                songs
            ).sortedWith(ResultScoreComparator()).toImmutable()
            // The new items go into second's songResults rather than p's, so the other songResults
            // fields come from the captured state. The rest of the state comes from p, and
            // songPendingDelete is cleared.
            state.copy(
                songResults = (second as ExploreSearchScreenState).songResults.copy(items = newItems),
                songPendingDelete = null,
            )
        }
        // Ignores p. Calls i on the holder's c with the key right away, then returns
        // DisposableAction variant 0 over the same holder and key.
        3 -> {
            val holder = first as B0.s0_2
            val key = second
            holder.c.i(key)
            DisposableAction(0, holder, key)
        }
        // Builds a B0.s0_2 from first, the map in p and second, in that order. This is the type
        // kind 3 expects in first.
        4 -> {
            val t1 = p as Map<*, *>
            B0.s0_2(first as l1.f_2, t1, second as l1.d_2)
        }
        // Sets scope.a to true only while LayoutActions runs over the list in second, then resets
        // it. The value of first is then read, the result is dropped, and Unit is returned.
        5 -> {
            val scope = p as L1.r0_2
            val getter = LayoutActions(second as ArrayList<*>, 0)
            scope.a = true
            getter.invoke(scope)
            scope.a = false
            (first as c1.d0_2<*>).value
            Unit
        }
        // Kinds 6 and 7 hand the current state p and a captured Project or ProjectData to the view
        // model in first, and return its result.
        6 -> {
            (first as WorkspacesViewModel).applyUpdate(p as WorkspacesScreenState, second as Project)
        }
        7 -> {
            (first as WorkspacesViewModel).applyDataUpdate(p as WorkspacesScreenState, second as ProjectData)
        }
        // Calls the two-argument function in first with the clip id as the first argument and the
        // task as the second. Kind 22 does the same but takes the clip from a
        // RemixTypeSelectionVisibleAction.
        8 -> {
            val task = (p as RemixOption).task
            val clipId = (second as Clip).clipId
            (first as (Any?, Any?) -> Any?).invoke(clipId, task)
            Unit
        }
        // Refreshes permissionState.d.value from b() before passing the granted flag to the
        // callback in second, so the callback runs after the stored value changes.
        9 -> {
            val granted = p as Boolean
            val permissionState = first as F7.a_2
            permissionState.d.value = permissionState.b()
            (second as (Any?) -> Any?).invoke(granted)
            Unit
        }
        // Ignores p. Stores second into permissionState.e and returns DisposeHandler variant 3
        // over the same state.
        10 -> {
            val permissionState = first as F7.a_2
            permissionState.e = second as e.l_2
            DisposeHandler(permissionState, 3)
        }
        // Calls a on the captured object with the observer in second, then returns
        // DisposableAction variant 1 holding the same pair.
        11 -> {
            val lifecycle = first as androidx.lifecycle.p_2
            val obs = second as androidx.lifecycle.s_2
            lifecycle.a(obs)
            DisposableAction(1, lifecycle, obs)
        }
        // Calls second only when p differs from first by equals. A null first counts as different
        // from any non-null p.
        12 -> {
            val value = p as e2.w_2
            if (first as e2.w_2? != value)
                (second as (Any?) -> Any?).invoke(value)
            Unit
        }
        // G0.h0_2.n orders the list in first using second's b as its function, and a null result
        // passes nothing on. Each entry pairs a child with an optional position thunk. The thunk's
        // a value goes to L1.r0_2.j, or 0L when the thunk is null.
        13 -> {
            val scope = p as L1.r0_2
            val measure = (second as G0.o0_2).b as () -> Any?
            val sorted = G0.h0_2.n(first as List<*>, measure)
            sorted?.forEach {
                val (placeable, offset) = it as Pair<*, *>
                val position = offset as (() -> Any?)?
                L1.r0_2.j(scope, placeable as L1.s0_2, if (position != null) (position.invoke() as m2.j_2).a else 0L)
            }
            Unit
        }
        14 -> {
            DisposableAction(2, first as c1.d0_2<*>, second as v0.l_2)
        }
        // Builds a path for a text range and applies it to layer p only when the selection's text
        // equals the text held in the current layout result.
        15 -> {
            val layer = p as v1.O_2
            val selection = first as G0.Z0_2
            val text = selection.b
            val layoutState = selection.a
            val layoutText = (layoutState.value as Y1.L_2?)?.a?.a
            var path: v1.i_2? = null
            // When the layout holds different text, or no layout or range exists, path stays null
            // and the layer is not touched.
            if (text == layoutText) {
                val current = layoutState.value as Y1.L_2?
                if (current != null) {
                    val range = G0.Z0_2.c(second as Y1.e_2, current)
                    if (range != null) {
                        val start = range.b
                        val end = range.c
                        val rangePath = current.l(start, end)
                        val startBox = current.b(start)
                        // The range end is exclusive, so the box of the last character is at end -
                        // 1.
                        val last = end - 1
                        val endBox = current.b(last)
                        val paragraph = current.b
                        // On a single line, as judged by paragraph.d, the horizontal shift is the
                        // smaller of the two box a values. Start box a = 40 and end box a = 10
                        // give 10. Across lines the shift is 0.
                        val left = if (paragraph.d(start) == paragraph.d(last)) Math.min(endBox.a, startBox.a) else 0.0f
                        // translate the range path by the negated (left, top), packed as two float bit patterns
                        rangePath.i(
                            ((left.toRawBits().toLong() shl 32) or (startBox.b.toRawBits().toLong() and 0xffffffffL))
                                xor 0x8000000080000000UL.toLong()
                        )
                        path = rangePath
                    }
                }
            }
            // The layer receives the path wrapped in G0.Y0_2 and gets d(true) only when a path was
            // built.
            if (path != null) {
                layer.q(G0.Y0_2(path))
                layer.d(true)
            }
            Unit
        }
        // Handles every pair in the first list with its fixed value, then every pair in the second
        // list with its thunk evaluated now, or 0L when the thunk is null. A null list is skipped.
        16 -> {
            val res = p as L1.r0_2
            (first as ArrayList<*>?)?.forEach {
                val (n, m) = it as Pair<*, *>
                L1.r0_2.j(res, n as L1.s0_2, (m as m2.j_2).a)
            }
            (second as ArrayList<*>?)?.forEach {
                val (n, ol) = it as Pair<*, *>
                val position = ol as (() -> Any?)?
                L1.r0_2.j(res, n as L1.s0_2, if (position != null) (position.invoke() as m2.j_2).a else 0L)
            }
            Unit
        }
        // Writes the string in second into preferences p under SettingsStore.KEY, then passes both
        // to the store. Returns null rather than Unit.
        17 -> {
            val preferences = p as e3.b_2
            val store = first as SettingsStore
            val value = second as String
            preferences.f(SettingsStore.KEY, value)
            store.save(preferences, value)
            null
        }
        // Replaces scope.b with a new CameraPreviewEffect built from the captured context and
        // owner on every call.
        18 -> {
            val scope = p as g0.d_2
            val context = first as Context
            val owner = second as androidx.lifecycle.u_2
            scope.b = CameraPreviewEffect(context, owner, null)
            Unit
        }
        // Copies the player state, taking the item index from second's q0(). A null reason is
        // stored as PLAYLIST_CHANGED, but ignoreRedundantSeek is true only when the captured
        // reason itself is PLAYLIST_CHANGED, so a null reason leaves it false.
        19 -> {
            val state = p as PlayerUiState
            val reason = first as MediaItemTransitionReason?
            state.copy(
                playbackDiscontinuityReason = reason ?: MediaItemTransitionReason.PLAYLIST_CHANGED,
                nowPlayingClipIndex = state.nowPlayingClipIndex,
                playerItemIndex = (second as B3.d0_2).q0(),
                ignoreRedundantSeek = reason == MediaItemTransitionReason.PLAYLIST_CHANGED,
            )
        }
        // With an existing request, category and query are kept and size grows by count: size 20
        // and count 20 give 40, with count still 20. Without one, a new request starts from
        // second's args and the query in first, and size and count take TabRequest's defaults.
        20 -> {
            val request = p as TabState
            val request1 = request.request?.run {
                TabRequest(
                    category = category,
                    query = query,
                    size = size + count,
                    count = count,
                )
            } ?: TabRequest(
                category = second as SongSelectArgs,
                query = (first as HooksSongSelectState).query,
            )
            request.copy(request = request1)
        }
        21 -> {
            val request = p as TabState
            HooksSongSelectState.withQuery(first as String, second as SongSelectArgs, request)
        }
        22 -> {
            val type = (p as RemixOption).task
            val request = (second as RemixTypeSelectionVisibleAction).clip.clipId
            (first as (Any?, Any?) -> Any?).invoke(request, type)
            Unit
        }
        // Records in the first IntRef the start of the first match seen, which works only if it
        // starts at -1. The second IntRef receives the exclusive end of the latest match. Matches
        // at 2..4 and 7..9 leave 2 and 10. The empty string result removes each match when this is
        // used as a Regex.replace transform.
        23 -> {
            val match = p as MatchResult
            val startIndex = first as Ref.IntRef
            if (startIndex.element == -1) {
                startIndex.element = match.range.first
            }
            val endIndex = match.range.last + 1
            (second as Ref.IntRef).element = endIndex
            ""
        }
        // Runs the action in first, then closes callback unless second is present and returns
        // false. A null second always closes.
        24 -> {
            val callback = p as J0.g_2
            (first as () -> Any?).invoke()
            val shouldClose = second as R0.i0_2?
            if (if (shouldClose != null) shouldClose.invoke() as Boolean else true)
                callback.close()
            Unit
        }
        // Applies the reaction result in second to the comment or reply whose id matches the event
        // in first. numLikes is copied, a reactionType of "LIKE" becomes "like", and any other
        // value becomes null.
        25 -> {
            val state = p as CommentsBottomSheetState
            val event = first as CommentsBottomSheetEvent
            val destination = second as CommentReactionSchema
            val updatedComments = state.comments?.map { comment ->
                val reactEvent = event as CommentsBottomSheetEvent.OnReactToComment
                if (reactEvent.commentId == comment.commentId) {
                    comment.copy(
                        numLikes = destination.numLikes,
                        reactionType = if (destination.reactionType == "LIKE")
                            "like" else null
                    )
                } else {
                    // Comments that do not match still get their replies remapped, so a matching
                    // reply one level down is updated. Null replies stay null.
                    val listState = comment.replies?.map { reply ->
                        if (reactEvent.commentId == reply.commentId) {
                            reply.copy(
                                numLikes = destination.numLikes,
                                reactionType = if (destination.reactionType == "LIKE")
                                    "like" else null
                            )
                        } else reply
                    }
                    comment.copy(replies = listState)
                }
            }
            // Only the entry keyed by the event's parentCommentId is rewritten. Without a parent
            // id, the map is copied unchanged.
            val repliesMap = state.commentRepliesMap.toMutableMap()
            val reactEvent = event as CommentsBottomSheetEvent.OnReactToComment
            val parentCommentId = reactEvent.parentCommentId
            if (parentCommentId != null) {
                // Writes go only to keys already present, which a LinkedHashMap from toMutableMap
                // allows during iteration without a ConcurrentModificationException.
                repliesMap.forEach { (key, res) ->
                    if (key == parentCommentId) {
                        repliesMap[key] = res.map {
                            if (it.commentId == reactEvent.commentId) {
                                it.copy(
                                    numLikes = destination.numLikes,
                                    reactionType = if (destination.reactionType == "LIKE")
                                        "like" else null
                                )
                            } else it
                        }
                    } else repliesMap[key] = res
                }
            }
            // Clears the loading flag for the reacted id whether or not any comment matched.
            val loadingMap = state.commentReactLoadingMap.toMutableMap()
            loadingMap[reactEvent.commentId] = false
            state.copy(
                comments = updatedComments,
                commentRepliesMap = repliesMap,
                commentReactLoadingMap = loadingMap
            )
        }
        26 -> {
            val state = p as CommentsBottomSheetState
            val commentId = (first as CommentsBottomSheetEvent.OnGetCommentReplies).commentId
            val repliesMap = state.commentRepliesMap.toMutableMap()
            // Replaces any earlier reply list for this id, converting each reply with toState, and
            // marks its loading flag false.
            repliesMap[commentId] = (second as CommentRepliesResponse).replies.map { it.toState() }
            val loadingMap = state.commentRepliesLoadingMap.toMutableMap()
            loadingMap[commentId] = false
            state.copy(
                commentRepliesMap = repliesMap,
                commentRepliesLoadingMap = loadingMap
            )
        }
        // Calls p with the filtered country count, a null second argument, an IndexConsumer and a
        // NavDestinationContent over the same list with the reducer in second. A fixed trailing
        // item is then added after them.
        27 -> {
            val location = p as z0.d_2
            val filteredCountries = (first as CountryPickerBottomSheetState).filteredCountries
            val count = filteredCountries.size
            val contentType = IndexConsumer(filteredCountries, 0)
            val content = NavDestinationContent(0, filteredCountries, second as CountryPickerReducer)
            location.p(count, null, contentType, k1.d_2(content, true, 802480018))
            z0.d_2.o(location, CountryPickerSingletons.trailingItem)
            Unit
        }
        // Follows the same pattern as kind 27 for the carousel tabs, but passes an ItemKeyLambda
        // built on UiStateLambda variant 7 and a renderer that receives the callback in second. No
        // trailing item is added.
        28 -> {
            val get = p as z0.d_2
            val tabs = (first as HooksShortcutCarousel).tabs
            val keyFactory = UiStateLambda(7)
            val count = tabs.size
            val itemKey = ItemKeyLambda(4, keyFactory, tabs)
            val contentType = IndexedListGetter(tabs, 7)
            val itemContent = LazyItemRenderer(tabs, second as (Any?) -> Any?, 3)
            get.p(count, itemKey, contentType, k1.d_2(itemContent, true, 802480018))
            Unit
        }
        else -> {
            // Writes a pair of v1.u_2 values into the holder in second. The first comes from
            // state.d.d, or a random shortcut color when that is null or p is null. The second
            // comes from the chosen swatch's d, or a random color when no swatch is found.
            val state = p as a5.g_2?
            var destination: v1.u_2? = null
            val number: Int? = if (state != null) {
                // The fallback is computed for every non-null state, even when state.d.d is
                // present.
                val fallback = randomShortcutColor().toInt()
                state.d?.d ?: fallback
            } else null
            // light style prefers the first target, otherwise the second one first
            val swatch = if (first as ToggleStyles? == ToggleStyles.Light) {
                state?.b(a5.h_2.d) ?: state?.b(a5.h_2.f)
            } else {
                state?.b(a5.h_2.f) ?: state?.b(a5.h_2.d)
            }
            if (swatch != null) {
                destination = v1.u_2(v1.N_2.c(swatch.d))
            }
            // The Int number goes through v1.N_2.c, while the random fallback is used as it is.
            val run = if (number != null) v1.N_2.c(number) else randomShortcutColor()
            val run2 = destination?.a ?: randomShortcutColor()
            val u = v1.u_2(run)
            val u2 = v1.u_2(run2)
            (second as c1.d0_2<Any?>).value = u to u2
            Unit
        }
    }
}
