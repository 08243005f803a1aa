/*
 * Packs many small callbacks into one Function1 class, with the integer kind picking which body
 * runs on each call. Every body casts the call's input and the captured object to the types that
 * kind expects, then does one job: consumes scroll or drag deltas, pages a search, copies UI
 * state, forwards events to view models, draws, or formats self-referencing collection entries.
 * The captured object and the kind are fixed at construction, so the same instance always does the
 * same job. A kind called with the wrong input or captured type fails with a ClassCastException at
 * the first cast.
 */
package app.ui.lambdas

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.AnimationProgress
import app.songlist.Clip
import app.ui2.HandleType
import app.ui2.ScrollRange
import checks.Preconditions
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectEvent
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import com.calvazo.android.ui.screens.hooks.home.HooksHomeEvent
import com.calvazo.android.ui.screens.hooks.home.HooksHomeState
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import contextmenu.ContextMenuNode
import contextmenu.TextContextMenuDataNode
import drawing.DrawingScope
import effects.EffectDisposer
import geometry.PackedSize
import graphics.Fill
import graphics.NativeCanvas
import hooks.Hook
import menu.MenuBuilder
import node.LocalValues
import node.ModifierNode
import node.NodeDrawScope
import paging.PagerScrollHandler
import player.PlaybackPlayer
import playerui.PlayerSurfaceView
import prefs.TagKey
import prefs.TagStore
import project.model.ProjectListItem
import saving.SaveRegistry
import search.SearchCache
import search.SearchPage
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleState
import selection.SelectionSemantics
import semantics.SemanticsConfig
import app.ui.compose2.BottomSheetAction
import slider.SliderValueSetter
import state.IntHolder
import tags.TagProcessor
import textinput.LayoutResultReceiver
import textlayout.LayoutResult
import kotlin.math.abs
import kotlin.math.roundToInt

class LambdaHandler(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Same as the primary constructor with the first two arguments in the other order; the third
     * argument is dropped.
     */
    constructor(kind: Int, captured: Any?, ignored: Any?) : this(captured, kind)

    /**
     * Any kind not matched below, including negatives, falls through to the final layout-result
     * branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 treats the input as an index into the captured list state.
            val it = input as Int
            (captured as ListState).valueAt(it)
        }
        1 -> {
            // Kind 1 flips the drag delta's sign into the scroll direction and flips it back on
            // return, so the caller gets the consumed part in its own convention.
            var consumed = -(input as Float)
            val b = captured as ScrollableListState
            // With no room in the wanted direction the answer is 0, so the caller sees nothing
            // consumed and nothing is queued.
            if (consumed < 0f && !b.canScrollForward() || consumed > 0f && !b.canScrollBackward()) {
                consumed = 0f
            } else {
                // On entry, whatever is still pending must be the sub-pixel rest of an earlier
                // call, at most half a pixel.
                if (!(abs(b.pendingScroll) <= 0.5f)) {
                    Preconditions.fail("entered drag with non-zero pending scroll")
                }
                b.pendingScroll += consumed
                if (abs(b.pendingScroll) > 0.5f) {
                    val pending = b.pendingScroll
                    // Only whole pixels are shifted: 3.3 pending rounds to 3, and the fraction
                    // stays queued for the next drag.
                    val intConsumed = pending.roundToInt()
                    // copyWithScrollDelta returns null when the current measure cannot just be
                    // shifted; its flag is true only when no lookahead pass happened.
                    var result = b.measureResultState.value.copyWithScrollDelta(intConsumed, !b.lookaheadOccurred)
                    if (result != null) {
                        val secondary = b.secondaryResult
                        // When a secondary result exists, both must accept the shift; if the
                        // secondary refuses, the primary is dropped too and the slow path runs.
                        if (secondary != null) {
                            val shifted = secondary.copyWithScrollDelta(intConsumed, true)
                            if (shifted != null) {
                                b.secondaryResult = shifted
                            } else {
                                result = null
                            }
                        }
                    }
                    if (result != null) {
                        // Fast path: install the shifted result and write remeasureTrigger so
                        // readers of that state see the change.
                        b.applyMeasureResult(result, b.lookaheadOccurred, true)
                        b.remeasureTrigger.value = Unit
                        // The amount reported is how far pendingScroll dropped while the shift was
                        // applied.
                        b.notifyScrolled(pending - b.pendingScroll, result)
                    } else {
                        // Slow path: ask for a full remeasure and report with the current layout
                        // info.
                        b.remeasurement?.requestRemeasure()
                        b.notifyScrolled(pending - b.pendingScroll, b.layoutInfo())
                    }
                }
                // Whatever could not be applied as whole pixels is handed back.
                if (!(abs(b.pendingScroll) <= 0.5f)) {
                    // Example: consumed 3.3 with 1.0 still pending leaves 2.3, so the call returns
                    // -2.3.
                    consumed -= b.pendingScroll
                    b.pendingScroll = 0f
                }
            }
            -consumed
        }
        2 -> {
            // Kind 2 moves to the next page by adding the limit to the offset (offset 20, limit 10
            // gives offset 30). With no page yet, it starts one from the screen's query and
            // category with SearchPage's own default offset and limit.
            val cache = input as SearchCache
            val ov = cache.page?.let { np ->
                SearchPage(
                    query = np.query,
                    category = np.category,
                    offset = np.offset + np.limit,
                    limit = np.limit,
                )
            } ?: (captured as ExploreSearchScreenState).let { _s ->
                SearchPage(
                    query = _s.query,
                    category = _s.selectedCategory,
                )
            }
            cache.copy(page = ov)
        }
        // Kinds 3, 4 and 25 wrap the captured object in an EffectDisposer, each with its own fixed
        // code.
        3 -> EffectDisposer(captured, 0)
        4 -> EffectDisposer(captured, 2)
        // With no registry every value may be saved; otherwise the registry decides.
        5 -> (captured as SaveRegistry?)?.canSave(input) ?: true
        6 -> {
            val delta = input as Float
            val handler = captured as PagerScrollHandler
            val pageSize = handler.pager.pageSize()
            val pager = handler.pager
            // Kind 6 turns a pixel delta into whole pages, with 0 pages when the page size is 0 so
            // nothing is divided by zero. Example: 250 px at 100 px per page gives 2.5, which
            // rounds to 3 pages.
            val pageDelta = (if (pageSize != 0) delta / pager.pageSize() else 0f).roundToInt()
            // The target page is clamped by the pager before it is stored.
            val page = pager.coercePage(pager.currentPage() + pageDelta)
            pager.pageState.update(page)
            Unit
        }
        // Kind 7 selects the captured project; a null capture clears the selection.
        7 -> (input as WorkspacesScreenState).copy(selectedProject = captured as ProjectListItem?)
        8 -> {
            val state = input as HookClipPlayerUiState
            // Kind 8 keeps the input state but takes the clip lyrics from the captured state.
            val updatedHook = state.hook.copy(
                clip = state.clip.copy(
                    lyrics = (captured as HookClipPlayerUiState).clip.lyrics,
                ),
            )
            state.copy(hook = updatedHook)
        }
        9 -> {
            val config = input as SemanticsConfig
            val key = SelectionSemantics.handleInfoKey
            // Kind 9 publishes a cursor handle at the captured position, anchored in the middle,
            // under the selection handle-info key.
            val info = HandleInfo(HandleType.Cursor, (captured as HandleState).position(), HandleAnchor.Middle, true)
            config.set(key, info)
            Unit
        }
        10 -> {
            var delta = input as Float
            val range = captured as ScrollRange
            val offset = range.offset
            // Kind 10 example: offset 90, max 100 and delta 25 trim the delta to 10, giving offset
            // 100, and 10 is returned as the amount applied.
            val totalDelta = offset.current() + delta
            val maxOffset = range.maxOffset
            // Keep the offset within 0..maxOffset.
            if (totalDelta > maxOffset.current()) {
                delta = maxOffset.current() - offset.current()
            } else if (totalDelta < 0f) {
                delta = -offset.current()
            }
            offset.update(offset.current() + delta)
            delta
        }
        11 -> {
            val store = input as TagStore
            val processor = captured as TagProcessor
            var count = 0L
            // Keep only the entries tagged with today's key and store how many are left.
            for (entry in store.asMap().entries) {
                // Kind 11 touches only Set-valued entries; other values, such as the stored count,
                // are left as they are.
                if (entry.value is Set<*>) {
                    val key = entry.key as TagKey
                    val value = entry.value as Set<*>
                    // The day key is taken again for each entry, from the clock at that moment.
                    val today = processor.dayKey(System.currentTimeMillis())
                    if (value.contains(today)) {
                        store.put(key, setOf(today))
                        count++
                        continue
                    }
                    store.remove(key)
                }
            }
            val countKey = TagProcessor.countKey
            // A count of zero removes the key instead of storing 0.
            if (count == 0L) {
                store.remove(countKey)
            } else {
                store.put(countKey, count)
            }
            null
        }
        // Kind 12 prints the marker instead of the collection itself, so a collection that holds
        // itself does not recurse forever in toString.
        12 -> if (input === captured) "(this Collection)" else input.toString()
        13 -> {
            val entry = input as Map.Entry<*, *>
            val map = captured
            val key = entry.key
            buildString {
                // Kind 13 does the same for a map entry whose key or value is the map itself.
                append(if (key === map) "(this Map)" else key.toString())
                append('=')
                val value = entry.value
                append(if (value !== map) value.toString() else "(this Map)")
            }
        }
        14 -> {
            val clip = input as Clip
            (captured as HooksSongSelectViewModel).onEvent(HooksSongSelectEvent.OnSongSelected(clip))
            Unit
        }
        15 -> {
            val hook = input as Hook
            val source = captured as Hook
            // Kind 15 keeps the input hook but copies count and flag from the captured hook.
            hook.copy(count = source.count, isFlagged = source.isFlagged)
        }
        16 -> {
            val scope = input as DrawingScope
            val canvas = scope.drawContext().canvas()
            // The size is packed as the bit patterns of two floats: width high, height low.
            val width = Float.fromBits((scope.size() shr 32).toInt()).toInt()
            val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
            val drawable = captured as Drawable
            // Fractional sizes are cut toward zero, so a 100.7 px width gives bounds 100 wide.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(NativeCanvas.of(canvas))
            Unit
        }
        17 -> {
            val action = input as BottomSheetAction
            (captured as HooksHomeViewModel).onEvent(HooksHomeEvent.OnCloseBottomSheetRequested(action))
            Unit
        }
        // Kind 18 swaps the captured feed state into the home state's hook field.
        18 -> (input as HooksHomeState).copy(hook = captured as HooksFeedUiState)
        19 -> {
            val menu = input as MenuBuilder
            val node = captured as ContextMenuNode
            // Kind 19 calls the node's onBuild with the menu and a local value read through the
            // node.
            node.onBuild.invoke(menu, LocalValues.read(node, AndroidCompositionLocals_androidKt.b))
            Unit
        }
        20 -> {
            (input as Function1<MenuBuilder, Any?>).invoke(captured as MenuBuilder)
            Unit
        }
        21 -> {
            val node = input as ModifierNode
            // Kind 21 visits nodes under the data-node traverse key; any other node type throws.
            // After passing the node's handler to the captured handler it always returns true.
            if (node !is TextContextMenuDataNode) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            val handler = node.handler
            (captured as LambdaHandler).invoke(handler)
            true
        }
        22 -> {
            // Kinds 22 and 23 run the same code on a Throwable input.
            val t = input as Throwable
            z1_2.w().a(t)
            Unit
        }
        23 -> {
            val e = input as Throwable
            z1_2.w().a(e)
            Unit
        }
        24 -> {
            // Kind 24 accepts any Number the animation holds and passes it on as a Float.
            val v = ((input as AnimationProgress).valueState.value as Number).toFloat()
            (captured as SliderValueSetter).updateValue(v)
            Unit
        }
        25 -> EffectDisposer(captured, 7)
        26 -> {
            val scope = input as NodeDrawScope
            // The content is drawn first, so the filled rectangle lands on top of it.
            scope.drawContent()
            scope.drawBrushRect(captured as Fill, blendMode = 6)
            Unit
        }
        27 -> {
            // The low 32 bits of the packed size hold the height.
            val height = ((input as PackedSize).packed and 0xffffffffL).toInt()
            (captured as IntHolder).update(height)
            Unit
        }
        28 -> {
            val context = input as Context
            // Kind 28 builds a player view with its controller turned off; a null player is
            // allowed.
            val view = PlayerSurfaceView(context)
            view.setResizeMode(4)
            view.setUseController(false)
            view.setPlayer(captured as PlaybackPlayer?)
            view
        }
        else -> {
            // Every remaining kind hands the layout result to the captured receiver.
            val result = input as LayoutResult
            (captured as LayoutResultReceiver).onResult(result)
            Unit
        }
    }
}
