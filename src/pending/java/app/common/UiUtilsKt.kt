/*
 * Gathers unrelated top-level helpers: ASCII case conversion and comparison, cursor and selection
 * slicing for e2.w_2 values, a StrictMode wrapper, a UTF-8 byte test, Android focus-search
 * geometry on Rect, a bounded fixed thread pool, LongArray concatenation and a font-variation
 * builder. The UI functions that take a c1.t_2 composer and a changed mask build a dirty mask with
 * three bits per parameter. They then either emit layout or take the shortcut through V(), and
 * finally hand their arguments to the scope returned by u(). percentSliderRow places its thumb,
 * ticks and value popup with valueToTrackOffset and embeds numberInputField, while miniPlayerCard
 * remaps its own masks into a playbackControls call. The four focus helpers share the direction
 * codes 17, 33, 66 and 130, which are Android's FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and FOCUS_DOWN,
 * and throw IllegalArgumentException for any other code.
 */
package app.common

import G0.P0_2
import G0.k0_2
import O1.z0_2
import X0.A0_2
import X0.M3_2
import X0.S1_2
import X0.c2_2
import Xc.j0_2
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.StrictMode
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.pulltorefresh.PullToRefreshElement
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import c1.c1_2
import c1.h0_2
import c1.i0_2
import com.google.android.gms.internal.measurement.d2_2
import app.ui.events.e0_2
import app.ui.events.f0_2
import app.ui.events.g0_2
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import o0.w0_2
import pf.D0_2
import r9.u0_2
import x0.q0_2

const val DEFAULT_FLAG_A: Int = 0
const val DEFAULT_FLAG_C: Int = 0
const val DEFAULT_FLAG_D: Int = 0
const val DEFAULT_FLAG_E: Int = 0
const val DEFAULT_FLAG_F: Int = 0
const val DEFAULT_FLAG_G: Int = 0

@JvmField
var infoIcon: B1.f_2? = null

/**
 * Returns the same String instance when no 'A'..'Z' is present, so the all-lowercase case
 * allocates nothing. Only ASCII letters change; non-ASCII capitals such as 'Ä' pass through
 * untouched. Example: "abC1" is scanned to index 2, copied once, and 'C' (0x43) becomes 'c'
 * (0x63).
 */
fun toLowerCaseAscii(text: String): String {
    val length = text.length
    var index = 0
    while (index < length) {
        val current = text[index]
        if (current >= 'A' && current <= 'Z') {
            // The copy is made at the first uppercase letter; characters before it are already
            // known to need no change, so conversion continues from the same index instead of
            // restarting at 0.
            val chars = text.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c >= 'A' && c <= 'Z') {
                    // ASCII upper- and lowercase letters differ only in bit 0x20, so flipping it
                    // maps 'A'..'Z' onto 'a'..'z'; the range check above keeps every other
                    // character from being flipped.
                    chars[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return text
}

/**
 * Mirror of toLowerCaseAscii for 'a'..'z': returns the input instance when it holds no ASCII
 * lowercase letter, otherwise one copy with those letters flipped. Example: "Ok!" is copied at
 * index 1 and yields "OK!".
 */
fun toUpperCaseAscii(text: String): String {
    val length = text.length
    var index = 0
    while (index < length) {
        val current = text[index]
        if (current >= 'a' && current <= 'z') {
            val chars = text.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c >= 'a' && c <= 'z') {
                    // Same single-bit flip as the lowercase version, here clearing 0x20 so 'k'
                    // (0x6B) becomes 'K' (0x4B).
                    chars[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return text
}

// Word (letters/digits, may start with '@') surrounding the cursor position.
fun e2.w_2.currentWord(): String {
    // Empty text yields "". The cursor index is the upper 32 bits of b and must lie within
    // 0..length; an index equal to length is accepted, so a cursor at the very end still finds the
    // word before it.
    if (this.a.b.length != 0) {
        val selection = this.b
        if ((selection shr 32).toInt() >= 0) {
            val text = this.a
            if ((selection shr 32).toInt() <= text.b.length) {
                var start = (selection shr 32).toInt()
                // Walks left while the preceding character is a letter, digit or '@'; the forward
                // scan below accepts only letters and digits, so '@' can join the word only on the
                // left of the cursor. Example: "hi @bob x" with cursor 6 moves start back to 3 and
                // end forward to 7, giving "@bob".
                while (start > 0) {
                    val source = text.b
                    val previous = start - 1
                    if (!Character.isLetterOrDigit(source[previous]) && text.b[previous] != '@') {
                        break
                    }
                    start--
                }
                var end = (selection shr 32).toInt()
                while (end < text.b.length && Character.isLetterOrDigit(text.b[end])) {
                    end++
                }
                // start never exceeds the cursor and end never falls below it, so they are equal
                // only when neither neighbour qualifies, for instance a cursor between two spaces;
                // that case yields "".
                if (start < end) {
                    return text.b.substring(start, end)
                }
                return ""
            }
        }
    }
    return ""
}

/**
 * Runs callable under StrictMode's LAX thread policy and restores whatever policy was active
 * before; the finally block restores it even when call() throws, and the exception still reaches
 * the caller. StrictMode thread policies are per thread, so only the calling thread is affected.
 */
@Throws(Exception::class)
fun <T> callWithLaxThreadPolicy(callable: Callable<T>): T {
    val threadPolicy = StrictMode.getThreadPolicy()
    try {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        return callable.call()
    } finally {
        StrictMode.setThreadPolicy(threadPolicy)
    }
}

/**
 * Takes a signed byte: UTF-8 continuation bytes 0x80..0xBF are -128..-65 as Byte, so anything
 * above -65 is an ASCII byte or a sequence lead byte. Example: 0xC3 is -61 and returns true; 0xA9
 * is -87 and returns false.
 */
fun isNotTrailingByte(value: Byte): Boolean {
    return value > -65
}

/**
 * Emits one row of icon buttons in this order: leading (or an empty 24-unit slot when
 * onLeadingClick is null), previous, play/pause, next, and trailing only when onTrailingClick is
 * non-null. Every callback is wrapped by Wc.f_2 with its own tag, and the wrapper is stored
 * through the composer so it is replaced only when that callback's slot reports a change.
 */
fun playbackControls(
    isPlaying: Boolean,
    onPlayPauseClick: Ue.a_2,
    onNextClick: Ue.a_2,
    onPreviousClick: Ue.a_2,
    onTrailingClick: Ue.a_2?,
    onLeadingClick: Ue.a_2?,
    composer: c1.o_2,
    changed: Int,
) {
    val composerImpl = composer as c1.t_2
    composerImpl.d0(-292431157)
    // Each parameter owns three bits of changed and dirty starting at bit 1: isPlaying bits 1-3,
    // onPlayPauseClick 4-6, and so on to onLeadingClick 16-18. When the caller's slot is zero the
    // composer is queried and the slot gets its higher code (4, 32, 256, …) on true or its lower
    // code (2, 16, 128, …) on false; a non-zero caller slot is kept as given.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(isPlaying)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onPlayPauseClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onNextClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onPreviousClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onTrailingClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onLeadingClick)) 131072 else 65536)
    }
    // 0x12493 selects bit 0 plus the lower-code bit of all six slots. Worked case: changed = 0 and
    // every query false gives 2|16|128|1024|8192|65536 = 74898, so when E() also returns true the
    // layout is bypassed through V(); any higher code or a set bit 0 breaks the equality and the
    // row is emitted.
    if ((0x12493 and dirty) == 74898 && composerImpl.E()) {
        composerImpl.V()
    } else {
        val empty = c1.n_2.a
        val base = o1.r.b
        val rowModifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(base, 1.0f), 32f),
                48f, 0.0f, 2
            ),
            0.0f, 0.0f, 0.0f, 4f, 7
        )
        val centerVertically = o1.c_2.k
        val rowPolicy = q0_2.a(x0.j_2.g, centerVertically, composerImpl, 54)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.m()
        val rowContent = o1.a_2.c(composerImpl, rowModifier)
        val nodeFactory = N1.k.b
        // Node sequence reused for every container in this document: f0(), create through the
        // factory when S is true or p0() otherwise, then apply measure policy, locals and modifier
        // via c1.b_2.A, writing the hash only when S is true or the stored one differs. Each such
        // node is closed by a later q(true).
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(N1.k.g, composerImpl, rowPolicy)
        c1.b_2.A(N1.k.f, composerImpl, rowLocals)
        val setHash = N1.k.j
        if (composerImpl.S || composerImpl.P() != rowHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, composerImpl, rowHash, setHash)
        }
        c1.b_2.A(N1.k.d, composerImpl, rowContent)
        // The two branches open groups with different keys, so switching between a present and a
        // null onLeadingClick never mixes their stored values. The null branch still emits
        // x0.c_2.b with the same 24-unit modifier the buttons use.
        if (onLeadingClick != null) {
            composerImpl.b0(-1161467439)
            val leadingModifier = androidx.compose.foundation.layout.d_2.p(base, 24f)
            composerImpl.b0(655272791)
            // 0x70000 isolates onLeadingClick's slot and 131072 is its higher code, so the wrapper
            // is rebuilt only when that slot says changed or the stored slot still holds the
            // sentinel.
            val leadingChanged = (0x70000 and dirty) == 131072
            var leadingStored = composerImpl.P()
            if (leadingChanged || leadingStored === empty) {
                leadingStored = Wc.f_2(onLeadingClick, 14)
                composerImpl.m0(leadingStored)
            }
            val leadingAction = leadingStored as Ue.a_2
            composerImpl.q(false)
            S1_2.g(leadingAction, leadingModifier, false, null, Zb.g_2.a, composerImpl, 196656, 28)
            composerImpl.q(false)
        } else {
            composerImpl.b0(-1161041499)
            x0.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.p(base, 24f))
            composerImpl.q(false)
        }
        val buttonSize = 24f
        val previousModifier = androidx.compose.foundation.layout.d_2.p(base, buttonSize)
        composerImpl.b0(655288562)
        // Same test for onPreviousClick: slot mask 0x1c00, higher code 2048.
        val previousChanged = (dirty and 0x1c00) == 2048
        var previousStored = composerImpl.P()
        if (previousChanged || previousStored === empty) {
            previousStored = Wc.f_2(onPreviousClick, 15)
            composerImpl.m0(previousStored)
        }
        val previousAction = previousStored as Ue.a_2
        composerImpl.q(false)
        S1_2.g(previousAction, previousModifier, false, null, Zb.g_2.b, composerImpl, 196656, 28)
        val playPauseModifier = androidx.compose.foundation.layout.d_2.p(base, buttonSize)
        composerImpl.b0(655304151)
        // onPlayPauseClick lives in bits 4-6; 32 is its higher code.
        val playPauseChanged = (dirty and 0x70) == 32
        var playPauseStored = composerImpl.P()
        if (playPauseChanged || playPauseStored === empty) {
            playPauseStored = Wc.f_2(onPlayPauseClick, 16)
            composerImpl.m0(playPauseStored)
        }
        val playPauseAction = playPauseStored as Ue.a_2
        composerImpl.q(false)
        // The button content is built from isPlaying by j0_2, so toggling isPlaying changes only
        // this content, while the stored click wrapper stays as long as onPlayPauseClick's slot
        // reports no change.
        S1_2.g(
            playPauseAction, playPauseModifier, false, null,
            k1.e_2.e(249908483, j0_2(isPlaying, 2), composerImpl), composerImpl, 196656, 28
        )
        val nextModifier = androidx.compose.foundation.layout.d_2.p(base, buttonSize)
        composerImpl.b0(655328683)
        // onNextClick: mask 0x380, higher code 256.
        val nextChanged = (dirty and 0x380) == 256
        var nextStored = composerImpl.P()
        if (nextChanged || nextStored === empty) {
            nextStored = Wc.f_2(onNextClick, 17)
            composerImpl.m0(nextStored)
        }
        val nextAction = nextStored as Ue.a_2
        composerImpl.q(false)
        S1_2.g(nextAction, nextModifier, false, null, Zb.g_2.c, composerImpl, 196656, 28)
        composerImpl.b0(655340216)
        // The trailing button sits in its own group opened just above, and its wrapper's rebuild
        // is decided by g(onTrailingClick) directly rather than by a dirty slot.
        if (onTrailingClick != null) {
            val trailingModifier = androidx.compose.foundation.layout.d_2.p(base, buttonSize)
            composerImpl.b0(-312663252)
            val trailingChanged = composerImpl.g(onTrailingClick)
            var trailingStored = composerImpl.P()
            if (trailingChanged || trailingStored === empty) {
                trailingStored = Wc.f_2(onTrailingClick, 18)
                composerImpl.m0(trailingStored)
            }
            val trailingAction = trailingStored as Ue.a_2
            composerImpl.q(false)
            S1_2.g(trailingAction, trailingModifier, false, null, Zb.g_2.d, composerImpl, 196656, 28)
        }
        composerImpl.q(false)
        composerImpl.q(true)
    }
    // Runs whether or not the layout was bypassed; when u() returns a scope, its d field receives
    // Zb.i_2 built from all arguments and the caller's original changed, not dirty.
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = Zb.i_2(isPlaying, onPlayPauseClick, onNextClick, onPreviousClick, onTrailingClick, onLeadingClick, changed)
    }
}

/**
 * Builds a labelled slider row showing value scaled by 100: a box holding two animated popups over
 * a row made of a clickable label with optional info icon, a weighted tick track with thumb, and a
 * numberInputField. percent is the live position and committedPercent backs the text field.
 * floatState, trackSize, isDragging and infoVisible are created once per composition slot and
 * shared with the pointer handlers and effects built here.
 */
fun percentSliderRow(
    label: String,
    value: Double,
    onValueChange: Ue.k,
    onValueChangeFinished: Ue.k,
    onTrackPress: Ue.a_2,
    info: String?,
    valueLabels: Map<*, *>?,
    composer: c1.o_2,
    changed: Int,
) {
    val composerImpl = composer as c1.t_2
    composerImpl.d0(754388590)
    // Slots: label bits 1-3, value 4-6, onValueChange 7-9, onValueChangeFinished 10-12,
    // onTrackPress 13-15, info 16-18, valueLabels 19-21.
    var dirty0 = if ((changed and 6) == 0) (if (composerImpl.g(label)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty0 = dirty0 or (if (composerImpl.c(value)) 32 else 16)
    }
    // 0xc00 is ORed in without any query, so onValueChangeFinished's slot always holds both code
    // bits and the passed callback is never compared.
    var dirty = (if ((changed and 0x180) == 0) dirty0 or (if (composerImpl.i(onValueChange)) 256 else 128) else dirty0) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onTrackPress)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(info)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(valueLabels)) 1048576 else 524288)
    }
    val finishedCallback: Ue.k
    // 0x92493 covers bit 0 and the lower-code bits of seven slots; 599186 (0x92492) is the
    // all-lower pattern, which the forced 0xc00 already satisfies for the finished slot. Only with
    // that pattern and E() true is V() taken, and then the passed onValueChangeFinished goes to
    // the scope capture unchanged.
    if ((0x92493 and dirty) == 599186 && composerImpl.E()) {
        composerImpl.V()
        finishedCallback = onValueChangeFinished
    } else {
        val empty = c1.n_2.a
        composerImpl.b0(1656774279)
        // Created once from cf.v_2(22) with no rebuild condition; whenever the layout is emitted,
        // this stored value, not the onValueChangeFinished argument, is what the drag handler
        // receives and what the scope capture uses.
        var finishedStored = composerImpl.P()
        if (finishedStored === empty) {
            finishedStored = cf.v_2(22)
            composerImpl.m0(finishedStored)
        }
        val defaultOnFinished = finishedStored as Ue.k
        composerImpl.q(false)
        val density = composerImpl.k(z0_2.h) as m2.c_2
        // Ze.f_2(0, 100, 1) is built afresh on every pass; its a feeds the offset math as the
        // start and its b is kept as rangeEnd for the divisions and rebuild checks below.
        val range = Ze.f_2(0, 100, 1)
        composerImpl.b0(1656788438)
        var floatStored = composerImpl.P()
        // floatState and the states below are written only when their slot holds the sentinel, so
        // a later change of value does not re-seed them here; the effect keyed on value, built
        // further down, receives them instead.
        if (floatStored === empty) {
            val floatValue = i0_2(value.toFloat())
            composerImpl.m0(floatValue)
            floatStored = floatValue
        }
        val floatState = floatStored as c1.b0_2
        // trackSize starts at m2.l_2(0L), a zero packed size, so valueToTrackOffset yields 0 for
        // every value until onTrackSized writes a measured size.
        var sizeStored = La.e_2.f(1656790766, composerImpl, false)
        if (sizeStored === empty) {
            sizeStored = c1.b_2.u(m2.l_2(0L))
            composerImpl.m0(sizeStored)
        }
        val trackSize = sizeStored as c1.d0_2
        var percentStored = La.e_2.f(1656792915, composerImpl, false)
        if (percentStored === empty) {
            // The value is scaled to a percentage: 0.25 starts percent at 25.0.
            val percentValue = h0_2(100 * value)
            composerImpl.m0(percentValue)
            percentStored = percentValue
        }
        val percent = percentStored as h0_2
        var committedStored = La.e_2.f(1656795156, composerImpl, false)
        if (committedStored === empty) {
            // committedPercent starts equal to percent's current reading; afterwards it is handed
            // to the effect keyed on value and to both callbacks given to numberInputField.
            val current = percent.j()
            committedStored = h0_2(current)
            composerImpl.m0(committedStored)
        }
        val committedPercent = committedStored as h0_2
        var draggingStored = La.e_2.f(1656797415, composerImpl, false)
        if (draggingStored === empty) {
            draggingStored = c1.b_2.u(false)
            composerImpl.m0(draggingStored)
        }
        val isDragging = draggingStored as c1.d0_2
        var infoVisibleStored = La.e_2.f(1656799623, composerImpl, false)
        if (infoVisibleStored === empty) {
            infoVisibleStored = c1.b_2.u(false)
            composerImpl.m0(infoVisibleStored)
        }
        val infoVisible = infoVisibleStored as c1.d0_2
        composerImpl.q(false)
        composerImpl.b0(1656821706)
        // The effect wrapper f0_2 is rebuilt when range or rangeEnd differ from what is stored or
        // value's slot carries its higher code 32; c1.b_2.f then receives it keyed on value.
        val rangeChanged = composerImpl.i(range)
        val rangeEnd = range.b
        val invalid = rangeChanged or composerImpl.e(rangeEnd)
        val trackStart = 124f
        val syncChanged = invalid or ((dirty and 0x70) == 32)
        var syncStored = composerImpl.P()
        if (syncChanged || syncStored === empty) {
            syncStored = f0_2(value, infoVisible, range, rangeEnd, trackSize, floatState, committedPercent, percent, null)
            composerImpl.m0(syncStored)
        }
        val syncEffect = syncStored as Ue.n_2
        composerImpl.q(false)
        c1.b_2.f(syncEffect, composerImpl, value)
        // hideInfoEffect is created once from infoVisible and passed to c1.b_2.f keyed on the
        // current Boolean, so each flip of infoVisible supplies a new key.
        val infoVisibleValue = infoVisible.value as Boolean
        composerImpl.b0(1656828349)
        var hideStored = composerImpl.P()
        if (hideStored === empty) {
            hideStored = g0_2(infoVisible, null)
            composerImpl.m0(hideStored)
        }
        val hideInfoEffect = hideStored as Ue.n_2
        composerImpl.q(false)
        c1.b_2.f(hideInfoEffect, composerImpl, infoVisibleValue)
        val base = o1.r.b
        val topStart = o1.c_2.a
        val boxPolicy = x0.n_2.d(topStart, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.m()
        val boxContent = o1.a_2.c(composerImpl, base)
        val boxFactory = N1.k.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(boxFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(N1.k.g, composerImpl, boxPolicy)
        c1.b_2.A(N1.k.f, composerImpl, boxLocals)
        val boxSetHash = N1.k.j
        if (composerImpl.S || composerImpl.P() != boxHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, composerImpl, boxHash, boxSetHash)
        }
        c1.b_2.A(N1.k.d, composerImpl, boxContent)
        // Both popups are placed in this box at a y offset of -40 with ZIndexElement(10), which
        // draws them above the row emitted after them.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val showInfo = infoVisible.value as Boolean
        // The info popup's visibility follows infoVisible and its content is ac.x_2(info, 7),
        // aligned to the top centre of the box.
        val infoEnter = androidx.compose.animation.c_2.e(null, 3).a(androidx.compose.animation.c_2.k())
        val infoExit = androidx.compose.animation.c_2.f(null, 3).a(androidx.compose.animation.c_2.l())
        val zero = 0f
        val popupOffsetY = -40f
        val infoModifier = androidx.compose.foundation.layout.d_2.w(
            androidx.compose.foundation.layout.a_2.j(base, zero, popupOffsetY), 3
        ).m(ZIndexElement(10.0f))
        val topCenter = o1.c_2.d
        androidx.datastore.preferences.protobuf.j0_2.d(
            showInfo, boxScope.a(infoModifier, topCenter), infoEnter, infoExit, null,
            k1.e_2.e(-1798431924, ac.x_2(info, 7), composerImpl), composerImpl, 200064, 16
        )
        // A label whose range contains the current percent wins over the plain "N%" text.
        val valueText: String = (
            valueLabels?.entries?.firstOrNull { (it.key as Ze.f_2).f(percent.j().toInt()) }?.value as String?
            ) ?: (percent.j().toInt().toString() + "%")
        // popupWidth starts at 0 and is rewritten through onPopupSized after the value popup is
        // laid out; until then the popup is placed as if it had no width.
        composerImpl.b0(-1566772667)
        var popupWidthStored = composerImpl.P()
        if (popupWidthStored === empty) {
            popupWidthStored = c1.b_2.u(m2.f_2(zero))
            composerImpl.m0(popupWidthStored)
        }
        val popupWidth = popupWidthStored as c1.d0_2
        composerImpl.q(false)
        val showValue = isDragging.value as Boolean
        val valueEnter = androidx.compose.animation.c_2.e(null, 3).a(androidx.compose.animation.c_2.k())
        val valueExit = androidx.compose.animation.c_2.f(null, 3).a(androidx.compose.animation.c_2.l())
        // The value popup's x is density.b0 of the thumb's pixel offset, plus the 124-unit label
        // width (trackStart), minus half the popup width. Example: a 300-pixel track at percent 50
        // gives an offset of 150 before density.b0; a 40-unit popup then subtracts 20 after the
        // 124 is added.
        val thumbX = density.b0(valueToTrackOffset(range, rangeEnd, trackSize, percent.j()))
        val currentPopupWidth = (popupWidth.value as m2.f_2).a
        val half = 2f
        val valueModifier = androidx.compose.foundation.layout.d_2.w(
            androidx.compose.foundation.layout.a_2.j(base, thumbX + trackStart - currentPopupWidth / half, popupOffsetY), 3
        ).m(ZIndexElement(10.0f))
        // Id.c_2 receives density and popupWidth; the wrapper is rebuilt when g(density) reports a
        // change or the slot holds the sentinel.
        composerImpl.b0(-1566750522)
        val densityChanged = composerImpl.g(density)
        var popupSizedStored = composerImpl.P()
        if (densityChanged || popupSizedStored === empty) {
            popupSizedStored = Id.c_2(density, popupWidth, 4)
            composerImpl.m0(popupSizedStored)
        }
        val onPopupSized = popupSizedStored as Ue.k
        composerImpl.q(false)
        // The value popup is visible only while isDragging is true and shows valueText, the
        // matched label or "N%".
        androidx.datastore.preferences.protobuf.j0_2.d(
            showValue, androidx.compose.ui.layout.a_2.e(valueModifier, onPopupSized), valueEnter, valueExit, null,
            k1.e_2.e(1823354947, ac.x_2(valueText, 8), composerImpl), composerImpl, 200064, 16
        )
        val centerVertically = o1.c_2.k
        // Main row with 12-unit spacing: label area, weighted slider column, then the 48-unit
        // number field.
        val rowPolicy = q0_2.a(x0.j_2.g(12f), centerVertically, composerImpl, 54)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.m()
        val rowContent = o1.a_2.c(composerImpl, base)
        val nodeFactory = N1.k.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = N1.k.g
        c1.b_2.A(setMeasurePolicy, composerImpl, rowPolicy)
        val setLocals = N1.k.f
        c1.b_2.A(setLocals, composerImpl, rowLocals)
        val setHash = N1.k.j
        if (composerImpl.S || composerImpl.P() != rowHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, composerImpl, rowHash, setHash)
        }
        val setModifier = N1.k.d
        c1.b_2.A(setModifier, composerImpl, rowContent)
        val labelModifier = G.g_2.r(base, 0.8f)
        // The interaction source for the label's click handling is the stored one, or a new one
        // from w0_2.h when the slot holds the sentinel.
        composerImpl.b0(2070814442)
        val interactionStored = composerImpl.P()
        val interactionSource = (if (interactionStored === empty) w0_2.h(composerImpl) else interactionStored) as v0.l_2
        composerImpl.q(false)
        composerImpl.b0(2070816603)
        // info's slot (mask 0x70000, higher code 131072) decides whether the toggle wrapper
        // Rc.F_2(info, infoVisible) is rebuilt; that wrapper is the label's click action.
        val infoChanged = (dirty and 0x70000) == 131072
        var toggleStored = composerImpl.P()
        if (infoChanged || toggleStored === empty) {
            toggleStored = Rc.F_2(info, infoVisible, 1)
            composerImpl.m0(toggleStored)
        }
        val onLabelClick = toggleStored as Ue.a_2
        composerImpl.q(false)
        val clickableLabel = androidx.compose.foundation.c_2.b(labelModifier, interactionSource, null, false, null, onLabelClick, 28)
        val spacing = 4f
        val labelRowPolicy = q0_2.a(x0.j_2.g(spacing), centerVertically, composerImpl, 54)
        val labelRowHash = composerImpl.T.hashCode()
        val labelRowLocals = composerImpl.m()
        val labelRowContent = o1.a_2.c(composerImpl, clickableLabel)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(setMeasurePolicy, composerImpl, labelRowPolicy)
        c1.b_2.A(setLocals, composerImpl, labelRowLocals)
        if (composerImpl.S || composerImpl.P() != labelRowHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(labelRowHash, composerImpl, labelRowHash, setHash)
        }
        c1.b_2.A(setModifier, composerImpl, labelRowContent)
        // The label is 124 units wide, the same trackStart constant used to place the value popup
        // over the thumb.
        val labelWidthModifier = androidx.compose.foundation.layout.d_2.t(base, trackStart)
        composerImpl.b0(1997692114)
        val typography = composerImpl.k(Ac.j_2.i) as Ac.f_2
        composerImpl.q(false)
        val labelStyle = typography.o
        composerImpl.b0(-2079281647)
        val colorsLocal = Ac.j_2.h
        val colors = composerImpl.k(colorsLocal) as Ac.d_2
        composerImpl.q(false)
        // (dirty and 0xe) forwards label's own slot as the first slot of M3_2.b, and 0x30 marks
        // both bits of the modifier slot.
        M3_2.b(
            label, labelWidthModifier, colors.g, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle,
            composerImpl, (dirty and 0xe) or 0x30, 3120, 55288
        )
        composerImpl.b0(-1817590453)
        // The icon appears only for non-null, non-empty info. Its vector is built on first use and
        // cached in the static d2_2.b, so later rows reuse that instance; the path draws a 24-unit
        // info glyph made of an outer circle, a vertical bar and a small square above it.
        if (info != null && info.length != 0) {
            val iconModifier = androidx.compose.foundation.layout.d_2.p(base, 20f)
            var icon = d2_2.b
            if (icon == null) {
                val builder = B1.e_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = v1.U_2(v1.u_2.b)
                val path = B1.g_2(0)
                path.r(12.0f, 2.0f)
                val nodes = path.a
                nodes.add(B1.l_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
                path.u(4.48f, 10.0f, 10.0f, 10.0f)
                path.u(10.0f, -4.48f, 10.0f, -10.0f)
                nodes.add(B1.q_2(17.52f, 2.0f, 12.0f, 2.0f))
                path.h()
                path.r(13.0f, 17.0f)
                path.o(-2.0f)
                path.z(-6.0f)
                path.o(2.0f)
                path.z(6.0f)
                path.h()
                path.r(13.0f, 9.0f)
                path.o(-2.0f)
                path.p(11.0f, 7.0f)
                path.o(2.0f)
                path.z(2.0f)
                path.h()
                B1.e_2.a(builder, nodes, fill, 2)
                icon = builder.b()
                d2_2.b = icon
            }
            composerImpl.b0(-2079281647)
            val iconColors = composerImpl.k(colorsLocal) as Ac.d_2
            composerImpl.q(false)
            // info occupies bits 16-18 of dirty; shifting right by 12 and masking 0x70 moves it to
            // slot 1, matching info as A0_2.b's second argument, and 0x180 marks both bits of slot
            // 2 for the modifier.
            A0_2.b(icon, info, iconModifier, iconColors.j, composerImpl, ((dirty shr 12) and 0x70) or 0x180, 0)
        }
        composerImpl.q(false)
        composerImpl.q(true)
        // The weight is the literal 1.0, so this guard never calls y0.a_2.a.
        if (!(1.0f > 0.0)) {
            y0.a_2.a("invalid weight; must be greater than zero")
        }
        // The slider column takes the row's remaining width through a weight of 1.0 with fill set
        // to true.
        val weight = LayoutWeightElement(1.0f, true)
        val columnPolicy = x0.s_2.a(x0.j_2.c, o1.c_2.m, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.m()
        val columnContent = o1.a_2.c(composerImpl, weight)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(setMeasurePolicy, composerImpl, columnPolicy)
        c1.b_2.A(setLocals, composerImpl, columnLocals)
        if (composerImpl.S || composerImpl.P() != columnHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, composerImpl, columnHash, setHash)
        }
        c1.b_2.A(setModifier, composerImpl, columnContent)
        val trackModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(base, 1.0f), 36f),
            spacing, 0.0f, 2
        )
        composerImpl.b0(-1817568651)
        var trackSizedStored = composerImpl.P()
        if (trackSizedStored === empty) {
            // Cd.q_2 receives trackSize and is installed on the track through
            // androidx.compose.ui.layout.a_2.e; trackSize is the width source for every offset and
            // value conversion in this row.
            trackSizedStored = Cd.q_2(trackSize, 24)
            composerImpl.m0(trackSizedStored)
        }
        val onTrackSized = trackSizedStored as Ue.k
        composerImpl.q(false)
        val sizedTrack = androidx.compose.ui.layout.a_2.e(trackModifier, onTrackSized)
        val unitKey = Fe.H_2.a
        composerImpl.b0(-1817566377)
        // The press handler is keyed on Fe.H_2.a and rebuilt only when onTrackPress's slot (mask
        // 0xe000) shows its higher code 16384.
        val pressChanged = (0xe000 and dirty) == 16384
        var pressStored = composerImpl.P()
        if (pressChanged || pressStored === empty) {
            pressStored = C0.h_2(onTrackPress, 5)
            composerImpl.m0(pressStored)
        }
        val pressHandler = pressStored as PointerInputEventHandler
        composerImpl.q(false)
        val pressModifier = H1.G_2.c(sizedTrack, unitKey, pressHandler)
        composerImpl.b0(-1817555693)
        val dragInvalid = composerImpl.e(rangeEnd) or composerImpl.i(range)
        val changeBits = dirty and 0x380
        // Since 0xc00 is always in dirty, (dirty and 0x1c00) is at least 3072 and never equals
        // 2048, so only rangeEnd, range or onValueChange's slot (higher code 256) can trigger a
        // rebuild of the drag handler.
        val dragChanged = dragInvalid or (changeBits == 256) or ((dirty and 0x1c00) == 2048)
        var dragStored = composerImpl.P()
        if (dragChanged || dragStored === empty) {
            dragStored = gd.j0_2(rangeEnd, onValueChange, defaultOnFinished, range, floatState, isDragging, trackSize, percent)
            composerImpl.m0(dragStored)
        }
        finishedCallback = defaultOnFinished
        val dragHandler = dragStored as PointerInputEventHandler
        composerImpl.q(false)
        // The drag handler wraps the modifier that already carries the press handler, both under
        // the same Fe.H_2.a key; gd.j0_2 receives the range, onValueChange, the stored default
        // callback and the floatState, isDragging, trackSize and percent holders.
        val dragModifier = H1.G_2.c(pressModifier, unitKey, dragHandler)
        val trackBoxPolicy = x0.n_2.d(topStart, false)
        val trackBoxHash = composerImpl.T.hashCode()
        val trackBoxLocals = composerImpl.m()
        val trackBoxContent = o1.a_2.c(composerImpl, dragModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(setMeasurePolicy, composerImpl, trackBoxPolicy)
        c1.b_2.A(setLocals, composerImpl, trackBoxLocals)
        if (composerImpl.S || composerImpl.P() != trackBoxHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(trackBoxHash, composerImpl, trackBoxHash, setHash)
        }
        c1.b_2.A(setModifier, composerImpl, trackBoxContent)
        composerImpl.b0(-819519178)
        val rectangle = v1.N_2.a
        // step runs from 0 through rangeEnd inclusive; a negative rangeEnd draws no ticks. Each
        // iteration opens and closes its own b0 group, so the group count stays balanced whether
        // or not a tick is drawn.
        if (rangeEnd >= 0) {
            var step = 0
            while (true) {
                composerImpl.b0(-819517774)
                // A tick every 5 steps, shrinking with its distance from the current value.
                if (step % 5 == 0) {
                    // The tick value is range.a + step; if range.a is 0 and rangeEnd 100, this
                    // gives 21 ticks at 0, 5, …, 100.
                    val tickValue = (range.a + step).toDouble()
                    val tickX = valueToTrackOffset(range, rangeEnd, trackSize, tickValue)
                    var distance = Math.abs(percent.j() - tickValue)
                    if (distance > 30.0) {
                        distance = 30.0
                    }
                    // The scale is exp(-distance/8) with distance capped at 30. Example with
                    // percent 25: tick 25 gives 1.0, tick 35 gives exp(-1.25) ≈ 0.29, and tick 60
                    // is capped at 30 and gives exp(-3.75) ≈ 0.024, the smallest any tick can get.
                    val scale = Math.exp(-distance / 8.0f).toFloat()
                    val tickModifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.t(
                            G.g_2.r(
                                androidx.compose.foundation.layout.a_2.k(
                                    base, (composerImpl.k(z0_2.h) as m2.c_2).b0(tickX), 0.0f, 2
                                ),
                                scale
                            ),
                            half
                        ),
                        20f
                    )
                    composerImpl.b0(-2079281647)
                    val tickColors = composerImpl.k(Ac.j_2.h) as Ac.d_2
                    composerImpl.q(false)
                    x0.n_2.a(
                        boxScope.a(androidx.compose.foundation.a_2.c(tickModifier, tickColors.i, rectangle), topCenter),
                        composerImpl, 0
                    )
                }
                composerImpl.q(false)
                if (step == rangeEnd) {
                    break
                }
                step++
            }
        }
        composerImpl.q(false)
        // The thumb uses the same valueToTrackOffset call as the ticks and the value popup, so all
        // three line up for a given percent; it is clipped with F0.h_2.a and filled with colors.o.
        val thumbModifier = Mf.a_2.s(
            androidx.compose.foundation.layout.d_2.t(
                androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.a_2.k(
                        base,
                        (composerImpl.k(z0_2.h) as m2.c_2).b0(valueToTrackOffset(range, rangeEnd, trackSize, percent.j())),
                        0.0f, 2
                    ),
                    24f
                ),
                10f
            ),
            F0.h_2.a
        )
        composerImpl.b0(-2079281647)
        val thumbColors = composerImpl.k(Ac.j_2.h) as Ac.d_2
        composerImpl.q(false)
        x0.n_2.a(
            boxScope.a(androidx.compose.foundation.a_2.c(thumbModifier, thumbColors.o, rectangle), topCenter),
            composerImpl, 0
        )
        // These two q(true) calls close the track box and the weighted column opened above.
        composerImpl.q(true)
        composerImpl.q(true)
        val committedValue = committedPercent.j()
        composerImpl.b0(2070987208)
        var committedSetterStored = composerImpl.P()
        if (committedSetterStored === empty) {
            // onCommittedChange is created once around committedPercent and never rebuilt; only
            // the confirm wrapper below follows onValueChange.
            committedSetterStored = app.playlist2.A_2(committedPercent, 8)
            composerImpl.m0(committedSetterStored)
        }
        val onCommittedChange = committedSetterStored as Ue.k
        composerImpl.q(false)
        composerImpl.b0(2070989864)
        // Reuses onValueChange's slot bits (0x380, higher code 256) to decide whether gd.d0_2 is
        // rebuilt; it receives onValueChange, committedPercent and percent.
        val confirmChanged = changeBits == 256
        var confirmStored = composerImpl.P()
        if (confirmChanged || confirmStored === empty) {
            confirmStored = gd.d0_2(0, onValueChange, committedPercent, percent)
            composerImpl.m0(confirmStored)
        }
        val onConfirm = confirmStored as Ue.k
        composerImpl.q(false)
        // 3120 (0xc30) sets both code bits of slots 1 and 3 in numberInputField's changed mask,
        // the onValueChange and modifier positions, so that function never compares those two.
        numberInputField(
            committedValue, onCommittedChange, onConfirm,
            androidx.compose.foundation.layout.d_2.t(base, 48f), composerImpl, 3120
        )
        composerImpl.q(true)
        composerImpl.q(true)
    }
    // The scope capture takes finishedCallback: the stored default when the layout was emitted,
    // the argument when V() was taken.
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = e0_2(label, value, onValueChange, finishedCallback, onTrackPress, info, valueLabels, changed)
    }
}

fun setDoubleStateValue(state: h0_2, value: Double) {
    state.k(value)
}

/**
 * Maps a value to pixels along the track: (value - range.a) / rangeEnd times the width held in the
 * upper 32 bits of trackSize's packed value. Example: range.a 0, rangeEnd 100, width 300 and value
 * 25 give 75.0. The division is done in Float, so rangeEnd 0 gives infinity or NaN rather than an
 * exception.
 */
fun valueToTrackOffset(range: Ze.f_2, rangeEnd: Int, trackSize: c1.d0_2, value: Double): Float {
    return (value - range.a).toFloat() / rangeEnd * ((trackSize.value as m2.l_2).a shr 32).toInt()
}

/**
 * Emits an S1_2.c container whose shape is d from the X0.d2_2.a local, with container colour
 * colors.c and content colour colors.g; its content P0_2 receives song and onContinueClick. Slots:
 * song bits 1-3, onContinueClick 4-6, modifier 7-9; 146 is their all-lower pattern.
 */
fun continueListeningCard(song: rb.b_2, onContinueClick: Ue.a_2, modifier: o1.u_2, composer: c1.o_2, changed: Int) {
    val composerImpl = composer as c1.t_2
    composerImpl.d0(-287958118)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(song)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onContinueClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.V()
    } else {
        val shape = (composerImpl.k(X0.d2_2.a) as c2_2).d
        composerImpl.b0(-2079281647)
        val colorsLocal = Ac.j_2.h
        val colors = composerImpl.k(colorsLocal) as Ac.d_2
        composerImpl.q(false)
        val containerColor = colors.c
        composerImpl.b0(-2079281647)
        val contentColors = composerImpl.k(colorsLocal) as Ac.d_2
        composerImpl.q(false)
        // (dirty shr 6) and 0xe moves modifier's slot from bits 7-9 down to bits 1-3, matching
        // modifier as the first argument of S1_2.c; 0x30000 is a fixed flag in that mask.
        S1_2.c(
            modifier, shape, S1_2.k(containerColor, contentColors.g, composerImpl, 12), null,
            k1.e_2.e(117198092, P0_2(2, song, onContinueClick), composerImpl), composerImpl,
            ((dirty shr 6) and 0xe) or 0x30000, 24
        )
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = B0.P_2(changed, 3, song, onContinueClick, modifier)
    }
}

/**
 * defaultsMask bit 4 forces key to null and bit 8 forces handle to null whatever was passed; no
 * other bit is read, and file and store are always used. Example: mask 12 drops both, mask 4 keeps
 * handle.
 */
fun createSource(file: Kf.A_2, store: Kf.n_2, key: String?, handle: w6.g_2?, defaultsMask: Int): v6.n_2 {
    val resolvedKey = if ((defaultsMask and 4) != 0) null else key
    val resolvedHandle = if ((defaultsMask and 8) != 0) null else handle
    return v6.n_2(file, store, resolvedKey, resolvedHandle)
}

/**
 * Emits a G0.n_2.b text field on an 8-unit F0.h_2.b shape filled with colors.c, styled from
 * typography.n in colors.g, with decoration Kd.o_2 built from icon, value and onValueChange. Slots
 * run value, onValueChange, modifier, icon, keyboardActions, keyboardOptions, three bits each from
 * bit 1.
 */
fun roundedTextField(
    value: String,
    onValueChange: Ue.k,
    modifier: o1.u_2,
    icon: A1.d_2,
    keyboardActions: G0.j0_2,
    keyboardOptions: k0_2,
    composer: c1.o_2,
    changed: Int,
) {
    val composerImpl = composer as c1.t_2
    composerImpl.d0(-1660259551)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(icon)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(keyboardActions)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(keyboardOptions)) 131072 else 65536)
    }
    if ((0x12493 and dirty) == 74898 && composerImpl.E()) {
        composerImpl.V()
    } else {
        val fieldModifier = androidx.compose.foundation.layout.a_2.g(
            androidx.compose.foundation.layout.d_2.b(
                androidx.compose.foundation.layout.a_2.n(modifier, 16f, 12f), 0.0f, 44f, 1
            ),
            x0.Z_2.Min
        )
        composerImpl.b0(-2079281647)
        val colorsLocal = Ac.j_2.h
        val colors = composerImpl.k(colorsLocal) as Ac.d_2
        composerImpl.q(false)
        val background = androidx.compose.foundation.a_2.c(fieldModifier, colors.c, F0.h_2.b(8f))
        composerImpl.b0(1997692114)
        val typography = composerImpl.k(Ac.j_2.i) as Ac.f_2
        composerImpl.q(false)
        val bodyStyle = typography.n
        composerImpl.b0(-2079281647)
        val textColors = composerImpl.k(colorsLocal) as Ac.d_2
        composerImpl.q(false)
        // The first mask passes value's and onValueChange's slots through unchanged, shifts
        // keyboardOptions up one slot (shl 3, mask 0x380000) and keyboardActions up three slots
        // (shl 9, mask 0x1c00000), and adds 0x30000000 as a fixed flag.
        G0.n_2.b(
            value, onValueChange, background, false,
            Y1.P_2.a(bodyStyle, textColors.g, 0L, null, null, 0L, 0L, null, 16777214),
            keyboardOptions, keyboardActions, false, 1, 0, null, null, null, null,
            k1.e_2.e(664793924, Kd.o_2(15, icon, value, onValueChange), composerImpl), composerImpl,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or ((dirty shl 3) and 0x380000) or ((dirty shl 9) and 0x1c00000),
            196608, 32024
        )
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = Nd.o_2(value, onValueChange, modifier, icon, keyboardActions, keyboardOptions, changed, 5)
    }
}

/**
 * Keeps its own text state for the field: seeded from value once, given to an effect keyed on
 * value, and shared with the focus, done and text-change handlers. Only value and onValueConfirm
 * are ever queried; the onValueChange and modifier slots come solely from changed.
 */
fun numberInputField(
    value: Double,
    onValueChange: Ue.k,
    onValueConfirm: Ue.k,
    modifier: o1.u_2,
    composer: c1.o_2,
    changed: Int,
) {
    val composerImpl = composer as c1.t_2
    composerImpl.d0(-1525093088)
    // value (codes 4/2) and onValueConfirm (codes 256/128) are queried on every call even when
    // changed already has their slots. The test 0x493 == 1170 needs bit 0 clear and the lower code
    // in slots 0 to 3, so with percentSliderRow's 3120 it hinges on value and onValueConfirm.
    val dirty = changed or (if (composerImpl.c(value)) 4 else 2) or (if (composerImpl.i(onValueConfirm)) 256 else 128)
    if ((dirty and 0x493) == 1170 && composerImpl.E()) {
        composerImpl.V()
    } else {
        composerImpl.b0(-313524433)
        var textStored = composerImpl.P()
        val empty = c1.n_2.a
        if (textStored === empty) {
            // 0.0 gives an empty field; any other value is truncated by toInt, so 42.9 shows "42"
            // and -3.7 shows "-3".
            textStored = c1.b_2.u(if (value == 0.0) "" else value.toInt().toString())
            composerImpl.m0(textStored)
        }
        val text = textStored as c1.d0_2
        composerImpl.q(false)
        val focusManager = composerImpl.k(z0_2.i) as t1.j_2
        composerImpl.b0(-313519442)
        // value's slot (mask 0xe, higher code 4) decides whether gd.k0_2 is rebuilt; c1.b_2.f runs
        // it keyed on value, and the text state itself is never re-seeded after its first
        // creation.
        val valueChanged = (dirty and 0xe) == 4
        var syncStored = composerImpl.P()
        if (valueChanged || syncStored === empty) {
            syncStored = gd.k0_2(value, text, null)
            composerImpl.m0(syncStored)
        }
        val syncText = syncStored as Ue.n_2
        composerImpl.q(false)
        c1.b_2.f(syncText, composerImpl, value)
        composerImpl.b0(-313514814)
        val confirmBits = dirty and 0x380
        val confirmChanged = confirmBits == 256
        var focusStored = composerImpl.P()
        if (confirmChanged || focusStored === empty) {
            // The focus-change handler G0.x_2(onValueConfirm, text, 3) is rebuilt when
            // onValueConfirm's slot shows 256, and it is attached to the caller's modifier.
            focusStored = G0.x_2(onValueConfirm, text, 3)
            composerImpl.m0(focusStored)
        }
        val onFocusChanged = focusStored as Ue.k
        composerImpl.q(false)
        val focusModifier = androidx.compose.ui.focus.a_2.c(modifier, onFocusChanged)
        val currentText = text.value as String
        val options = k0_2(7, 115)
        composerImpl.b0(-313488437)
        // The done action gd.d0_2(1, …) is rebuilt when onValueConfirm's slot shows 256 or
        // i(focusManager) reports a change; it receives onValueConfirm, focusManager and text.
        val doneChanged = (confirmBits == 256) or composerImpl.i(focusManager)
        var doneStored = composerImpl.P()
        if (doneChanged || doneStored === empty) {
            doneStored = gd.d0_2(1, onValueConfirm, focusManager, text)
            composerImpl.m0(doneStored)
        }
        val onDone = doneStored as Ue.k
        composerImpl.q(false)
        val actions = G0.j0_2(onDone, null, 62)
        composerImpl.b0(1997692114)
        val typography = composerImpl.k(Ac.j_2.i) as Ac.f_2
        composerImpl.q(false)
        val baseStyle = typography.o
        composerImpl.b0(-2079281647)
        val colors = composerImpl.k(Ac.j_2.h) as Ac.d_2
        composerImpl.q(false)
        val style = Y1.P_2.a(baseStyle, colors.g, 0L, null, null, 0L, 0L, null, 16777214)
        composerImpl.b0(-313506721)
        var changeStored = composerImpl.P()
        // onTextChange is created once with the first onValueChange and text and is never rebuilt,
        // so a different onValueChange passed on a later call does not reach it.
        if (changeStored === empty) {
            changeStored = G0.x_2(onValueChange, text, 4)
            composerImpl.m0(changeStored)
        }
        val onTextChange = changeStored as Ue.k
        composerImpl.q(false)
        G0.n_2.b(
            currentText, onTextChange, focusModifier, false, style, options, actions, false, 1, 0, null, null, null, null,
            k1.e_2.e(-1685299811, fe.j_2(text, 1), composerImpl), composerImpl, 806879232, 196608, 32024
        )
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = gd.c0_2(value, onValueChange, onValueConfirm, modifier, changed)
    }
}

/**
 * Wraps content in a box whose modifier carries a PullToRefreshElement with isRefreshing,
 * onRefresh, a state from l1.k.d and threshold a1.d_2.c, then emits an indicator at o1.c_2.b after
 * the content. When the layout is emitted, contentAlignment is replaced by o1.c_2.a and enabled by
 * true, and those replacements go to the scope capture.
 */
fun pullToRefreshContainer(
    isRefreshing: Boolean,
    onRefresh: Ue.a_2,
    modifier: o1.u_2,
    contentAlignment: o1.k,
    enabled: Boolean,
    content: k1.d_2,
    composer: c1.o_2,
    changed: Int,
) {
    val composerImpl = composer as c1.t_2
    composerImpl.d0(1554440807)
    val dirty0 = (if (composerImpl.h(isRefreshing)) 4 else 2) or changed or (if (composerImpl.i(onRefresh)) 32 else 16)
    // 0x6c00 sets both code bits of the contentAlignment and enabled slots without querying them.
    // content's slot (bits 16-18) is never queried, so the 74898 test can only match when the
    // caller's changed already carries content's lower code 65536.
    val dirty = (if ((changed and 0x180) == 0) dirty0 or (if (composerImpl.g(modifier)) 256 else 128) else dirty0) or 0x6c00
    val alignment: o1.k
    var isEnabled = enabled
    if ((0x12493 and dirty) == 74898 && composerImpl.E()) {
        composerImpl.V()
        alignment = contentAlignment
    } else {
        alignment = o1.c_2.a
        val state = l1.k.d(arrayOf<Any?>(), a1.t_2.b, a1.i_2.g, composerImpl, 3072, 4) as a1.t_2
        val indicatorThreshold = a1.d_2.c
        val refreshModifier = modifier.m(PullToRefreshElement(isRefreshing, onRefresh, state, indicatorThreshold))
        val boxPolicy = x0.n_2.d(alignment, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.m()
        val boxContent = o1.a_2.c(composerImpl, refreshModifier)
        val nodeFactory = N1.k.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(N1.k.g, composerImpl, boxPolicy)
        c1.b_2.A(N1.k.f, composerImpl, boxLocals)
        val setHash = N1.k.j
        if (composerImpl.S || composerImpl.P() != boxHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, composerImpl, boxHash, setHash)
        }
        c1.b_2.A(N1.k.d, composerImpl, boxContent)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // content receives the box scope and the fixed mask 54; the indicator is emitted after it
        // inside the same box.
        content.invoke(boxScope, composerImpl, 54)
        val indicatorDefaults = a1.d_2.a
        val indicatorModifier = boxScope.a(o1.r.b, o1.c_2.b)
        composerImpl.b0(-2079281647)
        val colors = composerImpl.k(Ac.j_2.h) as Ac.d_2
        composerImpl.q(false)
        // (dirty shl 3) and 0x70 moves isRefreshing's slot from bits 1-3 to bits 4-6, matching
        // isRefreshing as the second argument of indicatorDefaults.a.
        indicatorDefaults.a(state, isRefreshing, indicatorModifier, 0L, colors.n, 0.0f, composerImpl, (dirty shl 3) and 0x70)
        composerImpl.q(true)
        isEnabled = true
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = Od.f_2(isRefreshing, onRefresh, modifier, alignment, isEnabled, content, changed)
    }
}

/**
 * Emits a clickable rounded card: a header row with artwork, title, subtitle and two icon buttons
 * whose content depends on itemState; an optional progress bar; a row of position and duration
 * texts; and a playbackControls row. defaults bits mark parameters to replace: 0x100 itemState,
 * 0x200 primary, 0x400 secondary, 0x800 leading, 0x1000 previous, 0x8000 trailing.
 */
fun miniPlayerCard(
    modifier: o1.u_2,
    title: String?,
    subtitle: String?,
    artworkUrl: String?,
    duration: df.b_2?,
    position: df.b_2?,
    isPlaying: Boolean,
    onClick: Ue.a_2,
    itemState: Ya.a_2?,
    onPrimaryActionClick: Ue.a_2,
    onSecondaryActionClick: Ue.a_2,
    onLeadingControlClick: Ue.a_2?,
    onPreviousClick: Ue.a_2,
    onPlayPauseClick: Ue.a_2,
    onNextClick: Ue.a_2,
    onTrailingControlClick: Ue.a_2?,
    composer: c1.o_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composerImpl = composer as c1.t_2
    composerImpl.d0(1222836731)
    // dirty covers the first ten parameters, modifier in bits 1-3 through onPrimaryActionClick in
    // bits 28-30; dirty1 covers the six from onSecondaryActionClick to onTrailingControlClick,
    // again starting at bit 1.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(subtitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // artworkUrl is compared through a new eb.e_2 wrapper, or null, rather than as the raw
        // String.
        dirty = dirty or (if (composerImpl.g(if (artworkUrl != null) eb.e_2(artworkUrl) else null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(duration)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(position)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.h(isPlaying)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 8388608 else 4194304)
    }
    val stateDefault = defaults and 0x100
    // A defaulted parameter gets both code bits of its slot (0x6000000 for itemState) without any
    // query.
    if (stateDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(itemState)) 67108864 else 33554432)
    }
    val primaryDefault = defaults and 0x200
    var primaryAction = onPrimaryActionClick
    if (primaryDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.i(onPrimaryActionClick)) 536870912 else 268435456)
    }
    val secondaryDefault = defaults and 0x400
    var secondaryAction = onSecondaryActionClick
    // For secondary, leading and previous (and trailing below) the existing changed1 slot is
    // ignored and the composer queried whenever the parameter is not defaulted; only
    // onPlayPauseClick and onNextClick keep a non-zero caller slot.
    var dirty1 = if (secondaryDefault != 0) {
        changed1 or 6
    } else {
        changed1 or (if (composerImpl.i(onSecondaryActionClick)) 4 else 2)
    }
    val leadingDefault = defaults and 0x800
    dirty1 = if (leadingDefault != 0) {
        dirty1 or 0x30
    } else {
        dirty1 or (if (composerImpl.i(onLeadingControlClick)) 32 else 16)
    }
    val previousDefault = defaults and 0x1000
    dirty1 = if (previousDefault != 0) {
        dirty1 or 0x180
    } else {
        dirty1 or (if (composerImpl.i(onPreviousClick)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onPlayPauseClick)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onNextClick)) 16384 else 8192)
    }
    val trailingDefault = defaults and 0x8000
    dirty1 = if (trailingDefault != 0) {
        dirty1 or 0x30000
    } else {
        dirty1 or (if (composerImpl.i(onTrailingControlClick)) 131072 else 65536)
    }
    val leadingControl: Ue.a_2?
    val previousAction: Ue.a_2
    val trailingControl: Ue.a_2?
    val resolvedState: Ya.a_2?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composerImpl.E()) {
        composerImpl.V()
        leadingControl = onLeadingControlClick
        previousAction = onPreviousClick
        trailingControl = onTrailingControlClick
        resolvedState = itemState
    } else {
        val empty = c1.n_2.a
        resolvedState = if (stateDefault != 0) null else itemState
        // Defaulted callbacks become androidx.navigation.internal.a_2(2), each created once in its
        // own keyed group, so primary, secondary and previous keep separate stored instances;
        // defaulted nullable ones become null.
        if (primaryDefault != 0) {
            composerImpl.b0(-1054070476)
            var stored = composerImpl.P()
            if (stored === empty) {
                stored = androidx.navigation.internal.a_2(2)
                composerImpl.m0(stored)
            }
            primaryAction = stored as Ue.a_2
            composerImpl.q(false)
        }
        if (secondaryDefault != 0) {
            composerImpl.b0(-1054069292)
            var stored = composerImpl.P()
            if (stored === empty) {
                stored = androidx.navigation.internal.a_2(2)
                composerImpl.m0(stored)
            }
            secondaryAction = stored as Ue.a_2
            composerImpl.q(false)
        }
        leadingControl = if (leadingDefault != 0) null else onLeadingControlClick
        if (previousDefault != 0) {
            composerImpl.b0(-1054066924)
            var stored = composerImpl.P()
            if (stored === empty) {
                stored = androidx.navigation.internal.a_2(2)
                composerImpl.m0(stored)
            }
            previousAction = stored as Ue.a_2
            composerImpl.q(false)
        } else {
            previousAction = onPreviousClick
        }
        trailingControl = if (trailingDefault != 0) null else onTrailingControlClick
        val horizontal = 2f
        val small = 4f
        val outerModifier = androidx.compose.foundation.layout.d_2.f(
            androidx.compose.foundation.layout.a_2.q(modifier, horizontal, 0.0f, horizontal, small, 2), 1.0f
        )
        val cornerRadius = 12f
        val clipped = Mf.a_2.s(outerModifier, F0.h_2.b(cornerRadius))
        composerImpl.b0(-1054056435)
        // onClick sits in slot 7 (mask 0x1c00000), 8388608 being its higher code.
        val clickChanged = (dirty and 0x1c00000) == 8388608
        var clickStored = composerImpl.P()
        if (clickChanged || clickStored === empty) {
            clickStored = Wc.f_2(onClick, 11)
            composerImpl.m0(clickStored)
        }
        val onCardClick = clickStored as Ue.a_2
        composerImpl.q(false)
        val cardModifier = androidx.compose.foundation.a_2.c(
            androidx.compose.foundation.c_2.d(15, onCardClick, null, clipped, false),
            Ff.d_2.R(composerImpl).c, v1.N_2.a
        )
        val medium = 8f
        val paddedCard = androidx.compose.foundation.layout.a_2.p(cardModifier, small, medium, small, small)
        val top = x0.j_2.c
        val start = o1.c_2.m
        val columnPolicy = x0.s_2.a(top, start, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.m()
        val columnContent = o1.a_2.c(composerImpl, paddedCard)
        val nodeFactory = N1.k.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = N1.k.g
        c1.b_2.A(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocals = N1.k.f
        c1.b_2.A(setLocals, composerImpl, columnLocals)
        val setHash = N1.k.j
        if (composerImpl.S || composerImpl.P() != columnHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = N1.k.d
        c1.b_2.A(setModifier, composerImpl, columnContent)
        val headerModifier = androidx.compose.foundation.layout.d_2.f(
            androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.a_2.o(o1.r.b, cornerRadius, 0.0f, 2),
                0.0f, 0.0f, 0.0f, small, 7
            ),
            1.0f
        )
        val centerVertically = o1.c_2.k
        val headerPolicy = q0_2.a(x0.j_2.g(medium), centerVertically, composerImpl, 54)
        val headerHash = composerImpl.T.hashCode()
        val headerLocals = composerImpl.m()
        val headerContent = o1.a_2.c(composerImpl, headerModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(setMeasurePolicy, composerImpl, headerPolicy)
        c1.b_2.A(setLocals, composerImpl, headerLocals)
        if (composerImpl.S || composerImpl.P() != headerHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(headerHash, composerImpl, headerHash, setHash)
        }
        c1.b_2.A(setModifier, composerImpl, headerContent)
        val base = o1.r.b
        val artworkModifier = Mf.a_2.s(
            androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.layout.d_2.h(base, 56f), 42f),
            F0.h_2.b(6f)
        )
        val placeholderColor = v1.u_2.d
        val placeholder = A1.b_2(placeholderColor)
        val artwork = if (artworkUrl != null) {
            eb.e_2(artworkUrl)
        } else {
            null
        }
        // (dirty shr 9) and 0xe moves artworkUrl's slot from bits 10-12 to bits 1-3 for t6.k.c's
        // first argument, which receives a fresh eb.e_2 wrapper or null; the placeholder paints
        // v1.u_2.d.
        t6.k.c(artwork, null, artworkModifier, placeholder, null, null, composerImpl, ((dirty shr 9) and 0xe) or 0x30, 6, 31728)
        if (!(1.0f > 0.0)) {
            y0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        val textColumnPolicy = x0.s_2.a(top, start, composerImpl, 0)
        val textColumnHash = composerImpl.T.hashCode()
        val textColumnLocals = composerImpl.m()
        val textColumnContent = o1.a_2.c(composerImpl, weight)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(setMeasurePolicy, composerImpl, textColumnPolicy)
        c1.b_2.A(setLocals, composerImpl, textColumnLocals)
        if (composerImpl.S || composerImpl.P() != textColumnHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(textColumnHash, composerImpl, textColumnHash, setHash)
        }
        c1.b_2.A(setModifier, composerImpl, textColumnContent)
        val titleStyle = Ff.d_2.U(composerImpl).n
        val titleColor = Ff.d_2.R(composerImpl).g
        composerImpl.b0(-752552121)
        // A null or empty title falls back to the string resource read through s8.a_2.w; a null
        // subtitle becomes an empty string instead.
        val titleText = if (title != null && title.length != 0) title else s8.a_2.w(composerImpl, 2131887218)
        composerImpl.q(false)
        M3_2.b(titleText, null, titleColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composerImpl, 0, 3120, 55290)
        val subtitleText = subtitle ?: ""
        val subtitleStyle = Ff.d_2.U(composerImpl).n
        M3_2.b(
            subtitleText, null, Ff.d_2.R(composerImpl).j, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            subtitleStyle, composerImpl, 0, 3120, 55290
        )
        composerImpl.q(true)
        val iconSize = 24f
        val primaryModifier = androidx.compose.foundation.layout.d_2.p(base, iconSize)
        composerImpl.b0(1279719560)
        // onPrimaryActionClick is slot 9 (mask 0x70000000) with higher code 536870912;
        // primaryAction may already be the stored default, and its Wc.f_2 wrapper is rebuilt only
        // on that slot.
        val primaryChanged = (dirty and 0x70000000) == 536870912
        var primaryStored = composerImpl.P()
        if (primaryChanged || primaryStored === empty) {
            primaryStored = Wc.f_2(primaryAction, 12)
            composerImpl.m0(primaryStored)
        }
        val onPrimary = primaryStored as Ue.a_2
        composerImpl.q(false)
        // Button content comes from Zb.j_2 with resolvedState and index 0; the second button uses
        // index 1, so both icons follow itemState.
        S1_2.g(
            onPrimary, primaryModifier, false, null,
            k1.e_2.e(958143922, Zb.j_2(resolvedState, 0), composerImpl), composerImpl, 196656, 28
        )
        val secondaryModifier = androidx.compose.foundation.layout.d_2.p(base, iconSize)
        composerImpl.b0(1279738603)
        // onSecondaryActionClick is slot 0 of dirty1, higher code 4.
        val secondaryChanged = (dirty1 and 0xe) == 4
        var secondaryStored = composerImpl.P()
        if (secondaryChanged || secondaryStored === empty) {
            secondaryStored = Wc.f_2(secondaryAction, 13)
            composerImpl.m0(secondaryStored)
        }
        val onSecondary = secondaryStored as Ue.a_2
        composerImpl.q(false)
        S1_2.g(
            onSecondary, secondaryModifier, false, null,
            k1.e_2.e(1351307049, Zb.j_2(resolvedState, 1), composerImpl), composerImpl, 196656, 28
        )
        composerImpl.q(true)
        composerImpl.b0(1204912785)
        // The bar appears only when position and duration are both non-null; each nested b0 is
        // closed by its own q(false) on every path, so the group structure stays the same when
        // either is null.
        if (position != null) {
            composerImpl.b0(1204914077)
            if (duration != null) {
                // progress is the ratio of df.b_2.g applied to each value, computed in Float and
                // not bounded here. Example: results of 30 and 120 give 0.25, the fill fraction of
                // the inner box; a zero for duration gives infinity or NaN.
                val progress = df.b_2.g(position.a).toFloat() / df.b_2.g(duration.a)
                val barModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.n(base, cornerRadius, small), small
                    ),
                    1.0f
                )
                val shapesLocal = X0.d2_2.a
                val trackModifier = androidx.compose.foundation.a_2.c(
                    barModifier, placeholderColor, (composerImpl.k(shapesLocal) as c2_2).c
                )
                val barPolicy = x0.n_2.d(o1.c_2.a, false)
                val barHash = composerImpl.T.hashCode()
                val barLocals = composerImpl.m()
                val barContent = o1.a_2.c(composerImpl, trackModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                c1.b_2.A(setMeasurePolicy, composerImpl, barPolicy)
                c1.b_2.A(setLocals, composerImpl, barLocals)
                if (composerImpl.S || composerImpl.P() != barHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(barHash, composerImpl, barHash, setHash)
                }
                c1.b_2.A(setModifier, composerImpl, barContent)
                x0.n_2.a(
                    androidx.compose.foundation.a_2.c(
                        androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.c(base, 1.0f), progress),
                        v1.u_2.f, (composerImpl.k(shapesLocal) as c2_2).c
                    ),
                    composerImpl, 0
                )
                composerImpl.q(true)
            }
            composerImpl.q(false)
        }
        composerImpl.q(false)
        val timeRowModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.d_2.f(base, 1.0f), cornerRadius, small
        )
        val timeRowPolicy = q0_2.a(x0.j_2.g, centerVertically, composerImpl, 54)
        val timeRowHash = composerImpl.T.hashCode()
        val timeRowLocals = composerImpl.m()
        val timeRowContent = o1.a_2.c(composerImpl, timeRowModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.p0()
        }
        c1.b_2.A(setMeasurePolicy, composerImpl, timeRowPolicy)
        c1.b_2.A(setLocals, composerImpl, timeRowLocals)
        if (composerImpl.S || composerImpl.P() != timeRowHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(timeRowHash, composerImpl, timeRowHash, setHash)
        }
        c1.b_2.A(setModifier, composerImpl, timeRowContent)
        // Position and duration texts are formatted by Je.f_2.z and each is emitted only when
        // present, inside groups that open and close either way.
        val positionText: String? = if (position != null) {
            Je.f_2.z(position.a)
        } else {
            null
        }
        composerImpl.b0(1279795721)
        if (positionText != null) {
            val positionStyle = Ff.d_2.U(composerImpl).s
            M3_2.b(
                positionText, null, Ff.d_2.R(composerImpl).i, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                positionStyle, composerImpl, 0, 0, 65530
            )
        }
        composerImpl.q(false)
        val durationText: String? = if (duration != null) {
            Je.f_2.z(duration.a)
        } else {
            null
        }
        composerImpl.b0(1279804393)
        if (durationText != null) {
            val durationStyle = Ff.d_2.U(composerImpl).s
            M3_2.b(
                durationText, null, Ff.d_2.R(composerImpl).i, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                durationStyle, composerImpl, 0, 0, 65530
            )
        }
        composerImpl.q(false)
        composerImpl.q(true)
        val shifted = dirty1 shr 6
        // Remaps slots into playbackControls' order (isPlaying, playPause, next, previous,
        // trailing, leading): isPlaying moves from bits 19-21 to 1-3, playPause and next drop two
        // slots from dirty1 (shr 6), previous rises one slot (shl 3), trailing drops one (shr 3)
        // and leading rises four (shl 12).
        playbackControls(
            isPlaying, onPlayPauseClick, onNextClick, previousAction, trailingControl, leadingControl, composerImpl,
            ((dirty shr 18) and 0xe) or (shifted and 0x70) or (shifted and 0x380) or ((dirty1 shl 3) and 0x1c00) or
                ((dirty1 shr 3) and 0xe000) or ((dirty1 shl 12) and 0x70000)
        )
        composerImpl.q(true)
    }
    // The scope capture receives the resolved values, with defaults already substituted, together
    // with the original changed, changed1 and defaults.
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = Zb.h_2(
            modifier, title, subtitle, artworkUrl, duration, position, isPlaying, onClick, resolvedState,
            primaryAction, secondaryAction, leadingControl, previousAction, onPlayPauseClick, onNextClick,
            trailingControl, changed, changed1, defaults
        )
    }
}

/**
 * Converts a pixel offset back toward a value: offset divided by the width in the upper 32 bits of
 * trackSize, times rangeEnd, passed through Ve.a_2.x, plus range.a, then through B.d_2.v with
 * range. Example: offset 75 on a 300-pixel track with rangeEnd 100 gives 25.0 before Ve.a_2.x. A
 * zero width makes that division infinity or NaN.
 */
fun trackOffsetToValue(rangeEnd: Int, range: Ze.f_2, trackSize: c1.d0_2, offset: Float): Double {
    return B.d_2.v(
        Ve.a_2.x(offset / ((trackSize.value as m2.l_2).a shr 32).toInt() * rangeEnd) + range.a, range
    ).toDouble()
}

/**
 * Thread count is max(2, min(cores - 1, 4)): 1 or 2 cores give 2, 4 cores give 3, and 5 or more
 * give 4. N5.d_2 receives isTaskPool and serves as the pool's thread factory.
 */
fun newBoundedThreadPool(isTaskPool: Boolean): ExecutorService {
    val factory = N5.d_2(isTaskPool)
    val service = Executors.newFixedThreadPool(
        Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory
    )
    return service
}

/**
 * Decides whether first beats second when moving in direction from source. It is true only when
 * first overlaps source's beam and second does not, and then either second is not wholly beyond
 * source's leading edge, the direction is horizontal, or first's gap is below max(1, source's edge
 * minus second's far edge). Up example: source.top 100, first.bottom 80 gives 20; second spans
 * 50..90, giving 50, so true.
 */
fun isPreferredInBeam(direction: Int, source: Rect, first: Rect, second: Rect): Boolean {
    val firstInBeam = overlapsInBeam(direction, source, first)
    if (!overlapsInBeam(direction, source, second) && firstInBeam) {
        // secondNotAhead is true when second reaches back past source's leading edge, for example
        // for 17 (left) when source.left < second.right.
        val secondNotAhead = when (direction) {
            17 -> source.left < second.right
            33 -> source.top < second.bottom
            66 -> source.right > second.left
            130 -> source.bottom > second.top
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        if (secondNotAhead) {
            return true
        }
        // For left and right a beam candidate wins outright at this point, so the distance
        // comparison runs only for up and down.
        if (direction != 17 && direction != 66) {
            val distance = majorAxisDistance(direction, source, first)
            val farEdge: Int
            val nearEdge: Int
            when (direction) {
                17 -> {
                    farEdge = source.left
                    nearEdge = second.left
                }
                33 -> {
                    farEdge = source.top
                    nearEdge = second.top
                }
                66 -> {
                    farEdge = second.right
                    nearEdge = source.right
                }
                130 -> {
                    farEdge = second.bottom
                    nearEdge = source.bottom
                }
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (distance >= Math.max(1, farEdge - nearEdge)) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Tests overlap on the axis perpendicular to direction, inclusive at the edges: vertical extents
 * for left and right, horizontal ones for up and down. Rects that merely touch, such as
 * rect.bottom == source.top, count as overlapping.
 */
fun overlapsInBeam(direction: Int, source: Rect, rect: Rect): Boolean {
    return when (direction) {
        17, 66 -> rect.bottom >= source.top && rect.top <= source.bottom
        33, 130 -> rect.right >= source.left && rect.left <= source.right
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Stores through the composer a producer r3.c_2 built from the owner's lifecycle, minimum state
 * STARTED, Je.j_2.a and flow, plus a c1.d0_2 state seeded once from flow.value. The producer is
 * rebuilt when lifecycle, the state's ordinal, context or flow report a change, and the launcher
 * c1_2 when the producer does. Every call returns the same stored state instance.
 */
fun collectLifecycleAwareState(flow: D0_2, composer: c1.o_2): c1.d0_2 {
    val keys = arrayOfNulls<Any>(4)
    keys[0] = flow
    val ownerLocal = r3.e_2.a
    val owner = (composer as c1.t_2).k(ownerLocal) as androidx.lifecycle.u_2
    val minState = androidx.lifecycle.o_2.STARTED
    val context = Je.j_2.a
    // initial is read on every call but used only while the state slot holds the sentinel, so
    // later flow values do not re-seed the state here.
    val initial = flow.value
    val lifecycle = owner.lifecycle
    keys[1] = lifecycle
    keys[2] = minState
    keys[3] = context
    val composerImpl = composer
    val producerChanged = composerImpl.i(lifecycle) or composerImpl.e(minState.ordinal) or
        composerImpl.i(context) or composerImpl.i(flow)
    var producerStored = composerImpl.P()
    val empty = c1.n_2.a
    if (producerChanged || producerStored === empty) {
        val producer = r3.c_2(lifecycle, minState, context, flow, null)
        composerImpl.m0(producer)
        producerStored = producer
    }
    val produce = producerStored as Ue.n_2
    var stateStored = composerImpl.P()
    if (stateStored === empty) {
        stateStored = c1.b_2.u(initial)
        composerImpl.m0(stateStored)
    }
    val state = stateStored as c1.d0_2
    val keysCopy = keys.copyOf(4)
    val produceChanged = composerImpl.i(produce)
    var launchStored = composerImpl.P()
    if (produceChanged || launchStored === empty) {
        launchStored = c1_2(produce, state, null)
        composerImpl.m0(launchStored)
    }
    val launch = launchStored as Ue.n_2
    val effectKeys = keysCopy.copyOf(keysCopy.size)
    var keysChanged = false
    // Each of the four keys is passed to g and the results ORed, so every key is queried even
    // after one has reported a change.
    for (key in effectKeys) {
        keysChanged = keysChanged or composerImpl.g(key)
    }
    val previous = composerImpl.P()
    // Nothing is stored when no key changed and the slot already holds a value; otherwise c1.V_2
    // is built from R and launch and written with m0.
    if (!keysChanged && previous !== empty) {
        return state
    }
    composerImpl.m0(c1.V_2(composerImpl.R, launch))
    return state
}

/**
 * Sizes are summed as a Long so that an overflow past Int range shows up as total differing from
 * size after toInt; that comparison and the message go to u0_2.p. Arrays are copied in argument
 * order, so [1, 2] and [3] give [1, 2, 3]; no arguments give an empty array.
 */
fun concatLongArrays(vararg arrays: LongArray): LongArray {
    var total = 0L
    for (array in arrays) {
        total += array.size.toLong()
    }
    val size = total.toInt()
    u0_2.p(total, "the total number of elements (%s) in the arrays must fit in an int", total == size.toLong())
    val result = LongArray(size)
    var offset = 0
    for (array in arrays) {
        System.arraycopy(array, 0, result, offset, array.size)
        offset += array.size
    }
    return result
}

/**
 * Inclusive on all four edges: a and c bound x, b and d bound y, so a point on the boundary counts
 * as inside. A rect with a > c or b > d contains no point.
 */
fun containsPoint(rect: u1.b_2, x: Float, y: Float): Boolean {
    val left = rect.a
    return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
}

/**
 * The same instance is equal at once and different lengths are unequal. For a differing pair, OR
 * 0x20 folds ASCII capitals onto lowercase and subtracting 97 ('a') leaves 0..25 only for letters;
 * as a Char the result is unsigned, so negatives wrap to large values. Example: 'A' and 'a' both
 * give 0 and match; '[' and '{' both give 26 and are rejected.
 */
fun equalsIgnoreAsciiCase(first: String, second: String): Boolean {
    val length = first.length
    if (first !== second) {
        if (length == second.length) {
            for (index in 0 until length) {
                val left = first[index]
                val right = second[index]
                if (left != right) {
                    val letterIndex = ((left.code or 0x20) - 97).toChar()
                    if (letterIndex >= '\u001a' || letterIndex != ((right.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }
    return true
}

/**
 * Returns the text between Y1.O_2.f and Y1.O_2.e of the packed selection in b.
 */
fun selectedText(value: e2.w_2): Y1.g_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(Y1.O_2.f(selection), Y1.O_2.e(selection))
}

/**
 * Up to count characters starting at Y1.O_2.e of the selection, clamped to the text length.
 * Example: e at 8 in a 10-character text with count 5 returns characters 8 and 9.
 */
fun textAfterSelection(value: e2.w_2, count: Int): Y1.g_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(Y1.O_2.e(selection), Math.min(Y1.O_2.e(selection) + count, value.a.b.length))
}

/**
 * Up to count characters ending at Y1.O_2.f of the selection, clamped at index 0. Example: f at 2
 * with count 5 returns characters 0 and 1.
 */
fun textBeforeSelection(value: e2.w_2, count: Int): Y1.g_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(Math.max(0, Y1.O_2.f(selection) - count), Y1.O_2.f(selection))
}

/**
 * XORs the high 32 bits onto the low 32 and truncates, the same result as Long.hashCode. Example:
 * 0x1_0000_0001 gives 1 xor 1 = 0.
 */
fun hashOfLong(value: Long): Int {
    return (value xor (value ushr 32)).toInt()
}

fun isCandidateInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
    return when (direction) {
        17 -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
        33 -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
        66 -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
        130 -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

fun majorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
    val far: Int
    val near: Int
    when (direction) {
        17 -> {
            far = source.left
            near = dest.right
        }
        33 -> {
            far = source.top
            near = dest.bottom
        }
        66 -> {
            far = dest.left
            near = source.right
        }
        130 -> {
            far = dest.top
            near = source.bottom
        }
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    return Math.max(0, far - near)
}

fun minorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
    return when (direction) {
        17, 66 -> Math.abs((source.height() / 2 + source.top) - (dest.height() / 2 + dest.top))
        33, 130 -> Math.abs((source.width() / 2 + source.left) - (dest.width() / 2 + dest.left))
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

// Applies the font variation settings, shifting the weight axis by the system font weight adjustment.
fun applyFontWeightAdjustment(typeface: Typeface?, settings: c2.H_2, context: Context): Typeface? {
    // A null typeface gives null and an empty variation list returns the typeface unchanged, both
    // before any Paint is touched.
    if (typeface == null) {
        return null
    }
    val variations = settings.a
    if (variations.isEmpty()) {
        return typeface
    }
    // A Paint is kept in the c2.T_2.a holder and created on first use; its variation settings are
    // cleared before the typeface is set so settings from an earlier call are not applied to this
    // one.
    val paintHolder = c2.T_2.a
    var paint = paintHolder.get() as Paint?
    if (paint == null) {
        paint = Paint()
        paintHolder.set(paint)
    }
    paint.setFontVariationSettings(null)
    paint.setTypeface(typeface)
    val density = C6.g_2.e(context)
    val weightAdjustment = c2.M_2.a(context)
    val settingsText: String
    // With no adjustment, the settings string comes from o2.a_2.a over the variations with a
    // transform built from the value C6.g_2.e returns for context; density is used only in this
    // branch.
    if (weightAdjustment == 0) {
        settingsText = o2.a_2.a(variations, null, androidx.navigation.d_2(density), 31)
    } else {
        val size = variations.size
        var text = ""
        var hasWeight = false
        for (index in 0 until size) {
            val variation = variations[index] as c2.E_2
            val axisValue: Float
            // A 'wght' entry gets the adjustment added and the sum passed to B.d_2.t with bounds 1
            // and 1000; other axes keep their value. Entries are written as 'tag' value, comma
            // separated, with Float formatting such as 100.0.
            if (variation.b() == "wght") {
                axisValue = B.d_2.t(variation.a() + weightAdjustment, 1.0f, 1000.0f)
                hasWeight = true
            } else {
                axisValue = variation.a()
            }
            if (index != 0) {
                text = text + ","
            }
            text = text + "'" + variation.b() + "' " + axisValue
        }
        // Without a 'wght' axis one is appended from 400 plus the adjustment. Example: only 'wdth'
        // 100 with adjustment 300 gives "'wdth' 100.0,'wght' " followed by B.d_2.t of 700.
        if (!hasWeight) {
            val weight = B.d_2.t(weightAdjustment + 400.0f, 1.0f, 1000.0f)
            text = (if (!variations.isEmpty()) text + "," else text) + "'wght' " + weight
        }
        settingsText = text
    }
    // The returned typeface is read back from the Paint after the settings string is applied,
    // rather than being the argument.
    paint.setFontVariationSettings(settingsText)
    return paint.typeface
}
