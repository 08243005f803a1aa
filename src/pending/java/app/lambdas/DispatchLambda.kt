/*
 * Bundles many unrelated two-argument callbacks into one Function2: caseId picks the body, and
 * captured holds the single value that body works on. invoke casts p1, p2 and captured to the
 * types its case expects, so pairing a caseId with the wrong captured value fails with a
 * ClassCastException at call time. The cases are composable renderers that take a Composer and
 * changed flags, geometry helpers that return booleans or packed IntPoints, text searches that
 * return an (index, length) pair or null, and runtime observers that record changes and wake or
 * notify waiters. Several cases mutate captured, and the class keeps no other state.
 */
package app.lambdas

import animation.AnimatedSlot
import app.MainViewModel
import collection.ObjectSet
import common.CommonViews
import details.DetailState
import dispatch.ComposableContent
import dispatch.RememberDispatcher
import events.EventChannel
import geometry.FloatOffset
import graphics.ColorDrawing
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import labels.Labels
import layout.BoxAlignment
import layout.HorizontalAligner
import layout.HorizontalPlacement
import layout.VerticalAligner
import media.PlayerUtils
import models.ItemState
import panelmodels.PanelState
import panels.Panels
import app.player4.PlayerStateSync
import player.Player
import player.PlayerEvents
import runtime.Composer
import runtime.ComposerUtils
import runtime.Deactivatable
import runtime.LifecycleCallback
import runtime.Recomposer
import runtime.RecomposerState
import runtime.RememberedObject
import runtime.RuntimeErrors
import screens.ScreenHost
import scrolling.ScrollByTask
import scrolling.ScrollNode
import snapshots.SetWrapper
import state.ObserverTask
import state.StateObject
import state.StateObserver
import status.StatusState
import text.RectMatcher
import unit.Direction
import unit.IntDimensions
import unit.IntPoint
import widgets.ContentSlot
import widgets.DragHandler
import widgets.MainScreens

class DispatchLambda(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The tag argument is dropped; only captured and caseId are kept, reordered to match the
     * primary constructor.
     */
    constructor(tag: Int, caseId: Int, captured: Any?) : this(captured, caseId)

    /**
     * Wraps a one-argument function as case 12, which calls it with p1 and requires the second
     * argument to be Unit.
     */
    constructor(block: Function1<Any?, Any?>) : this(block, 12)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                // p2 carries the incoming changed flags but is only cast; the flags passed on are
                // computed from the constant 7, so every call hands the callee the same flags.
                val i2 = ComposerUtils.updateChangedFlags(7)
                EmptySlots.render(captured as ComposableContent, composer, i2); return Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                // As in case 0, the flags come from a constant (here 1) rather than from p2; cases
                // 3, 4, 7, 15, 17, 20 and the else branch follow the same pattern.
                val i2 = ComposerUtils.updateChangedFlags(1)
                MainScreens.MainScreen(captured as MainViewModel, composer, i2); return Unit
            }
            2 -> {
                // The offset's packed long is passed on whole, without being split into
                // coordinates.
                val a = (p2 as FloatOffset).packedValue
                (captured as DragHandler).onDrag(a); return Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                val i2 = ComposerUtils.updateChangedFlags(1)
                (captured as ContentSlot).render(composer, i2); return Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                val i2 = ComposerUtils.updateChangedFlags(1)
                ScreenHost.ItemView(captured as ItemState, composer, i2); return Unit
            }
            5 -> {
                val d = p1 as Player
                val events = p2 as PlayerEvents
                // The two states are refreshed only when one of these event flags is present, and
                // both values are recomputed from the player rather than read from the event.
                if (events.flags.containsAny(4, 5, 13)) {
                    val b = PlayerUtils.shouldShowPlayButton(d, true)
                    val state = captured as PlayerStateSync
                    state.interactiveState.value = b
                    val b2 = PlayerUtils.isPlayPauseEnabled(d)
                    state.playerReadyState.value = b2
                }
                return Unit
            }
            6 -> {
                val a = p2 as FloatOffset
                val b = captured as Ref.FloatRef
                val element = b.element
                // Reads the low 32 bits of the packed offset as a float (the half that case 8
                // names y) and adds it to the total in the shared FloatRef, so repeated calls
                // accumulate; for example, an element of 2.0 and a low half of 3.5 give 5.5.
                b.element = java.lang.Float.intBitsToFloat((a.packedValue and 0xFFFFFFFFL).toInt()) + element
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                val i2 = ComposerUtils.updateChangedFlags(1)
                Labels.Label(captured as String, composer, i2); return Unit
            }
            8 -> {
                val f = p1 as android.graphics.RectF
                val f1 = p2 as android.graphics.RectF
                val b = ColorDrawing.toBounds(f)
                val b1 = ColorDrawing.toBounds(f1)
                // With mode 21, any overlap counts as a match; otherwise the center must fall
                // inside the second rectangle with half-open bounds, so a center lying exactly on
                // its right or bottom edge does not match.
                val orientUnion: Boolean = when {
                    (captured as RectMatcher).mode == 21 -> b.overlaps(b1)
                    else -> {
                        // the center of the first rectangle must lie inside the second one
                        val a = b.center(); val x1 = java.lang.Float.intBitsToFloat(((a shr 32).toInt())); val y1 = java.lang.Float.intBitsToFloat(((a and 0xFFFFFFFFL).toInt()))
                        x1 >= b1.left && x1 < b1.right && y1 >= b1.top && y1 < b1.bottom
                    }
                }
                return orientUnion
            }
            9 -> {
                p1 as Int
                val dispatcher = captured as RememberDispatcher
                // The three checks are independent, so an object implementing several of these
                // types goes through every matching branch, in this order.
                if (p2 is RememberedObject) {
                    var observers = dispatcher.observers
                    // The observers set is created on the first remembered object, so it stays
                    // null for a dispatcher that never receives one.
                    if (observers == null) {
                        observers = ObjectSet()
                        dispatcher.observers = observers
                    }
                    observers.add(p2)
                    dispatcher.abandoning.add(p2)
                }
                if (p2 is LifecycleCallback) {
                    dispatcher.dispatchCallback(p2)
                }
                if (p2 is Deactivatable) {
                    p2.deactivate()
                }
                return Unit
            }
            10 -> {
                // Records changed objects as invalidations and wakes a waiting recomposer; while
                // the state is below Idle, nothing is recorded and nothing is resumed.
                val recomposer = captured as Recomposer
                val changed = p1 as Set<*>
                var continuation: Any? = null
                synchronized(recomposer.stateLock) {
                    if ((recomposer.state.value as RecomposerState) >= RecomposerState.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        // A SetWrapper's backing table is walked directly instead of through an
                        // iterator; both paths apply the same filter and keep objects that are not
                        // StateObject or were read in 1.
                        if (changed is SetWrapper) {
                            val backing = changed.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // walks the metadata groups, eight slots per long, and visits the full slots
                                while (true) {
                                    var slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every group before the last and 7 for the
                                        // last one: when i < lastIndex, i - lastIndex is negative,
                                        // its inv() is non-negative and ushr 31 gives 0; at i ==
                                        // lastIndex, inv() of 0 is -1 and ushr 31 gives 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte below 128 marks the slot being visited;
                                            // the shift by 8 afterwards brings the next slot into
                                            // the low byte.
                                            if ((slot and 0xFFL) < 128L) {
                                                // Slot j of group i maps to element index i * 8 + j.
                                                val value = elements[(i shl 3) + j]
                                                if (value !is StateObject || value.isReadIn(1)) {
                                                    invalidations.insert(value)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // count is below 8 only at lastIndex, so this ends the
                                        // walk just as the i == lastIndex check would for a group
                                        // that is skipped.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (value in changed) {
                                if (value is StateObject && !value.isReadIn(1)) {
                                    continue
                                }
                                invalidations.insert(value)
                            }
                        }
                        // The continuation is taken while the lock is held but resumed only after
                        // leaving it, so the code run by resumeWith does not hold stateLock.
                        continuation = recomposer.pendingContinuation()
                    }
                }
                if (continuation != null) {
                    @Suppress("UNCHECKED_CAST")
                    (continuation as mf.l_2<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            11 -> {
                // Offers the whole set to the channel at most once, as soon as one element passes
                // the filter (not a StateObject, or read in 4); a set with no such element is
                // dropped.
                val instances = p1 as Set<*>
                if (instances is SetWrapper) {
                    val backing = instances.backing
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        // walks the metadata groups, eight slots per long, and visits the full slots
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xFFL) < 128L) {
                                        val value = elements[(i shl 3) + j]
                                        if (value !is StateObject || value.isReadIn(4)) {
                                            (captured as EventChannel).offer(instances)
                                            // Returning here stops the walk, so the same set is
                                            // never offered twice.
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Sets that are not SetWrapper use any, which also stops at the first match.
                if (instances.any { it !is StateObject || it.isReadIn(4) }) (captured as EventChannel).offer(instances)
                return Unit
            }
            12 -> {
                p2 as Unit
                @Suppress("UNCHECKED_CAST") (captured as Function1<Any?, Any?>).invoke(p1); return Unit
            }
            13 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val index = sequence.indexOfAny(
                    captured as CharArray,
                    startIndex,
                    ignoreCase = false
                )
                // Each match is a single character, so the length is always 1; null means no
                // character from captured occurs at or after startIndex.
                return if (index < 0) null else Pair(index, 1)
            }
            14 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                @Suppress("UNCHECKED_CAST") val delimiters = captured as List<String>
                val result: Pair<Int, Int>? = when {
                    // Only a single delimiter uses indexOf directly; lists of any other size, the
                    // empty list included, go through the offset scan, which finds nothing for an
                    // empty list.
                    delimiters.size == 1 -> {
                        val delimiter = delimiters[0]
                        val index = sequence.indexOf(
                            delimiter,
                            startIndex,
                            ignoreCase = false
                        )
                        if (index < 0) null else Pair(index, delimiter.length)
                    }
                    else -> {
                        var found: Pair<Int, Int>? = null
                        // A negative startIndex is clamped to 0, and the scan runs up to and
                        // including sequence.length, so an empty delimiter can still match at the
                        // end.
                        val indices = if (startIndex >= 0) startIndex else 0
                        outer@ for (ch in indices..sequence.length) {
                            // first delimiter that matches at this offset
                            var idx = -1
                            // The first delimiter in list order that matches wins, not the
                            // longest: with delimiters ["a", "ab"] and text "xab" from 0, offset 0
                            // fails, and at offset 1 "a" matches first, giving (1, 1).
                            for ((i, d) in delimiters.withIndex()) {
                                if (if (sequence is String) {
                                        // smart cast selects the String overload
                                        d.regionMatches(0, sequence, ch, d.length, false)
                                    } else {
                                        d.regionMatches(0, sequence, ch, d.length, false)
                                    }
                                ) { idx = i; break }
                            }
                            if (idx >= 0) { found = Pair(ch, delimiters[idx].length); break@outer }
                        }
                        found
                    }
                }
                return result
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                val i2 = ComposerUtils.updateChangedFlags(1)
                Panels.PanelView(captured as PanelState, composer, i2); return Unit
            }
            16 -> {
                @Suppress("UNCHECKED_CAST") val instances = p1 as Set<Any>
                // Merges the new change set into pendingChanges without locking: null becomes the
                // set itself, a single set becomes a two-element list, and a list gets the set
                // appended, so arrival order is kept.
                while (true) {
                    val observer = captured as StateObserver
                    val pending = observer.pendingChanges
                    val oldValue = pending.get()
                    val newValue: Any = when (oldValue) {
                        null -> instances
                        is Set<*> -> listOf(oldValue, instances)
                        is List<*> -> oldValue + listOf(instances)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // If the compare-and-set fails while the stored value is still oldValue, it is
                    // retried with the same newValue; once another thread has stored something
                    // else, the outer loop rebuilds newValue from that value.
                    do {
                        if (pending.compareAndSet(oldValue, newValue)) {
                            // The executor runs only when drainChanges returns true; the merged
                            // value stays stored either way.
                            if (observer.drainChanges()) observer.onChangedExecutor.invoke(ObserverTask(observer, 0))
                            return Unit
                        }
                    } while (pending.get() === oldValue)
                }
            }
            17 -> {
                val composer = p1 as Composer
                p2 as Int
                val i2 = ComposerUtils.updateChangedFlags(1)
                (captured as AnimatedSlot).render(composer, i2); return Unit
            }
            18 -> {
                // Folds over the context elements, comparing each with the element stored under
                // the same key in captured's k map, and counts the matches in acc.
                var acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val entry = (captured as qf.A_2).k[key]
                if (key === Job) {
                    val i0 = entry as Job?
                    // climbs from the emitting job through scope coroutines to the first other parent
                    var actualParent: Job? = element as Job
                    var found: Job? = null
                    while (actualParent != null) {
                        // The climb ends at the expected job or at the first job that is not an
                        // rf.q_2; otherwise it moves to the parent read through mf.o0_2.b, and a
                        // null parent ends it with found left null.
                        if (actualParent === i0 || actualParent !is rf.q_2<*>) { found = actualParent; break }
                        val handle = mf.o0_2.b.get(actualParent) as mf.o_2?
                        actualParent = handle?.parent
                    }
                    // Any difference between where the climb stopped and the expected job throws
                    // IllegalStateException through error.
                    if (found !== i0) error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $found, expected child of $i0.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    // Job counts as a match only when an expected job exists; with none, found
                    // must also be null for the check above to pass, and acc is left unchanged.
                    if (i0 != null) acc++
                } else if (element !== entry) {
                    // A differing element forces acc to Int.MIN_VALUE, so increments from later
                    // elements in a context of ordinary size leave the result negative.
                    acc = Int.MIN_VALUE
                } else {
                    acc++
                }
                return acc
            }
            19 -> {
                val dX = p1 as Float
                val dY = p2 as Float
                val node = captured as ScrollNode
                // Always returns true; the scroll itself is carried by a ScrollByTask built from
                // node, dX and dY and passed along with the node's coroutine scope.
                mf.D_2.z(node.coroutineScope(), null, null, ScrollByTask(node, dX, dY, null), 3); return true
            }
            20 -> {
                val composer = p1 as Composer
                p2 as Int
                val i2 = ComposerUtils.updateChangedFlags(1)
                CommonViews.StatusView(captured as StatusState, composer, i2); return Unit
            }
            21 -> {
                val available = p1 as Int
                val layoutDir = p2 as Direction
                // Aligns a zero-width item within the available width, so the result is where the
                // aligner places an empty item in that space.
                return (captured as HorizontalAligner).align(0, available, layoutDir)
            }
            22 -> {
                val available = p1 as Int
                return (captured as VerticalAligner).align(0, available)
            }
            23 -> {
                val avail = p1 as IntDimensions
                val layoutDir = p2 as Direction
                // Width is the high 32 bits of the packed size; the aligned x goes back into the
                // high half with y fixed at 0, so for example x = 40 packs to 40 shl 32.
                val availW = (avail.packedValue shr 32).toInt()
                val legacyW = (captured as HorizontalPlacement).align(0, availW, layoutDir)
                val packed = (legacyW.toLong() shl 32) or (0L and 0xFFFFFFFFL)
                return IntPoint(packed)
            }
            24 -> {
                val avail = p1 as IntDimensions
                // Height is the low 32 bits; the aligned y is masked into the low half with x at
                // 0, so a negative y does not spill into the high bits.
                val availH = (avail.packedValue and 0xFFFFFFFFL).toInt()
                val legacyH = (captured as VerticalAligner).align(0, availH)
                val packed = (0L shl 32) or (legacyH.toLong() and 0xFFFFFFFFL)
                return IntPoint(packed)
            }
            25 -> {
                val avail = p1 as IntDimensions
                val layoutDir = p2 as Direction
                val packedSize = avail.packedValue
                // The whole packed size is aligned against a zero size, and the packed result is
                // used as the IntPoint unchanged.
                val legacySize = (captured as BoxAlignment).align(0L, packedSize, layoutDir)
                return IntPoint(legacySize)
            }
            else -> {
                // Any caseId outside 0 to 25 lands here and renders DetailView.
                val composer = p1 as Composer
                p2 as Int
                val i2 = ComposerUtils.updateChangedFlags(1)
                ScreenHost.DetailView(captured as DetailState, composer, i2)
                return Unit
            }
        }
    }
}
