/*
 * Static helpers for an Android app. The Compose-based pieces are a clickable row with an avatar
 * and a one-line name, a painter drawn in a filled box, an overlay whose content is forced
 * left-to-right and owns three state holders, and a full-width settings surface. The rest are
 * pointer and coroutine waits, array-pair and Bundle builders, Firebase Messaging
 * notification-delegation setup and checks, an instant-app lookup cached per application context,
 * lenient %s formatting, resource-string lookups and read-only collection copies. The composable
 * functions share one shape: each argument's composer check is folded into an int bitmask, and the
 * body is skipped only when every tracked slot holds its lower value and E() returns true.
 * Afterwards the arguments are handed to the scope returned by u(). Only isInstantApp2 reads or
 * writes the companion's mutable fields, and it does so under a class-level lock.
 */
package app.compose.common

import Ac.d_2
import Ac.f_2
import Ac.j_2
import F0.h_2
import G0.O_2
import Ge.A_2
import Ge.I_2
import Ge.w_2
import Ge.z
import N1.k
import O1.z0_2
import Q3.g_2
import X0.A0_2
import X0.M3_2
import X0.S1_2
import X0.c2_2
import X0.d2_2
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import androidx.compose.foundation.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.j0_2
import c1.D_2
import c1.d0_2
import c1.n_2
import c1.o_2
import c1.t_2
import com.google.android.gms.internal.measurement.A1_2
import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import com.calvazo.android.ui.screens.create.audio.q_2
import ui.model2.e_2
import app.ui.events.w0_2
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import m2.m_2
import mf.H_2
import mf.h0_2
import o1.r
import v1.N_2
import v1.u_2
import x0.q0_2

abstract class ResultKt {

    abstract fun populate(items: ArrayList<*>)

    companion object {
        // Application context seen by the last isInstantApp2 call; it is compared by identity, not
        // equals, to decide whether cachedInstantApp still applies.
        @JvmField
        var cachedContext: Context? = null

        // Last result of isInstantApp2, or null when no lookup has finished; a null here forces a
        // fresh PackageManager query even if cachedContext matches.
        @JvmField
        var cachedInstantApp: Boolean? = null

        const val DEFAULT_MODE = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_FLAGS = 0

        // Each parameter owns a 3-bit slot in changed and dirty, starting at bit 1 for modifier.
        // Bit 8 of defaults marks backgroundColor as omitted, and bit 0x10 marks textColor as
        // omitted. An omitted background becomes u_2.l. An omitted text color becomes field g of
        // the d_2 read through k(j_2.h). The colors passed on at the end are the resolved ones,
        // not the arguments as given.
        @JvmStatic
        fun CreatorChip(
            modifier: r?,
            avatarData: String?,
            creatorName: String,
            backgroundColor: Long,
            textColor: Long,
            onClick: () -> Unit,
            composer: o_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as t_2
            composerImpl.d0(-1459708542)
            var bgColor = backgroundColor
            var fgColor = textColor
            // The modifier slot is set to 6 outright instead of being tested, so the modifier
            // never pushes the chip off the skip path.
            var dirty = changed or 6
            // A slot is tested only when its bits in changed are still zero. A true result records
            // the upper value (32 here), and a false result records the lower one (16). The avatar
            // is wrapped in e_2 before the check, and null is checked when no avatar was given.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(if (avatarData != null) e_2(avatarData) else null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(creatorName)) 256 else 128)
            }
            // An omitted background skips the f check and forces the slot to 0xc00, which includes
            // the lower-value bit 1024 the skip test looks for.
            val backgroundDefault = defaults and 8
            if (backgroundDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(bgColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // When textColor is omitted, f is not consulted and 8192 is recorded. The lookup
                // further down supplies the real color, and its slot bits are cleared once that
                // happens.
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.f(fgColor)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 131072 else 65536)
            }
            val currentModifier: r?
            if ((0x12493 and dirty) == 74898 && composerImpl.E()) {
                composerImpl.V()
                currentModifier = modifier
            } else {
                composerImpl.X()
                // When bit 0 of changed is set and B() returns false, the defaults are not
                // recomputed, and the omitted text color's slot is still cleared.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    currentModifier = modifier
                } else {
                    // This branch resolves the defaults: the background becomes u_2.l and the text
                    // color comes from the d_2 read between b0 and q(false).
                    currentModifier = r.b
                    if (backgroundDefault != 0) {
                        bgColor = u_2.l
                    }
                    if ((defaults and 0x10) != 0) {
                        composerImpl.b0(-2079281647)
                        val colors = composerImpl.k(j_2.h) as d_2
                        composerImpl.q(false)
                        fgColor = colors.g
                        dirty = dirty and 0xe000.inv()
                    }
                }
                composerImpl.r()
                val clipped = Mf.a_2.s(currentModifier, h_2.b(6))
                composerImpl.b0(-214690988)
                // Only the upper value 131072 in the onClick slot (mask 0x70000) counts as a
                // change. A new click wrapper is built from onClick when that bit is set or when
                // P() returns n_2.a; otherwise the object P() returned is reused.
                val onClickChanged = (0x70000 and dirty) == 131072
                var clickHandler = composerImpl.P()
                if (onClickChanged || clickHandler === n_2.a) {
                    clickHandler = Ad.h_2(onClick, 20)
                    composerImpl.m0(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val rememberedClick = clickHandler as () -> Unit
                composerImpl.q(false)
                // The click wrapper, built with flags 15, sits over the clipped modifier, and
                // bgColor with N_2.a is applied over both.
                val rowModifier = androidx.compose.foundation.a_2.c(
                    c_2.d(15, rememberedClick, null, clipped, false),
                    bgColor,
                    N_2.a
                )
                val verticalAlignment = o1.c_2.k
                val rowPolicy = q0_2.a(x0.j_2.a, verticalAlignment, composerImpl, 48)
                val compoundKey = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = o1.a_2.c(composerImpl, rowModifier)
                val nodeFactory = k.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                c1.b_2.A(k.g, composerImpl, rowPolicy)
                c1.b_2.A(k.f, composerImpl, localMap)
                val setCompoundKey = k.j
                // k.j is invoked through the helper only when S is true or P() no longer equals
                // the hash of T.
                if (composerImpl.S || composerImpl.P() != compoundKey) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                c1.b_2.A(k.d, composerImpl, materialized)
                // Flags for the avatar call keep the avatar and name slots (bits 4-9) and copy the
                // name slot up three bits into bits 10-12 for the repeated creatorName argument.
                // For example, a name slot of 256 becomes 256 | 2048.
                A1_2.i(
                    androidx.compose.foundation.layout.d_2.p(
                        androidx.compose.foundation.layout.a_2.q(currentModifier, 0.0f, 0.0f, 8f, 0.0f, 11),
                        24f
                    ),
                    avatarData,
                    creatorName,
                    creatorName,
                    composerImpl,
                    (dirty and 0x3f0) or ((dirty shl 3) and 0x1c00),
                    0
                )
                composerImpl.b0(1997692114)
                val typography = composerImpl.k(j_2.i) as f_2
                composerImpl.q(false)
                val textStyle = typography.o
                val fontSize = Je.f_2.u(14)
                // Shifting by 6 moves the name slot (bits 7-9) to bits 1-3 and the text-color slot
                // (bits 13-15) to bits 7-9. Those positions match creatorName and fgColor, the
                // first and third arguments. 0xc00 fills the fourth slot for fontSize.
                val shifted = dirty shr 6
                // Single-line label: ellipsis overflow, max one line
                M3_2.b(
                    creatorName, null, fgColor, fontSize, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    textStyle, composerImpl, (shifted and 0xe) or 0xc00 or (shifted and 0x380), 3120, 55282
                )
                composerImpl.q(true)
            }
            val scope = composerImpl.u()
            // The scope receives bgColor and fgColor as resolved above, together with the original
            // changed and defaults.
            if (scope != null) {
                scope.d = Vb.b_2(currentModifier, avatarData, creatorName, bgColor, fgColor, onClick, changed, defaults)
            }
        }

        // Unlike CreatorChip, all three arguments are tested on every call, whatever changed
        // holds. The painter is drawn with 16f and u_2.f inside a box aligned by o1.c_2.e and
        // filled with field n of the color set read through k(j_2.h).
        @JvmStatic
        fun ContentImage(
            painter: A1.d_2,
            contentDescription: String,
            modifier: o1.u_2?,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as t_2
            composerImpl.d0(-1902917054)
            val dirty = (if (composerImpl.i(painter)) 4 else 2) or changed or
                (if (composerImpl.g(contentDescription)) 32 else 16) or
                (if (composerImpl.g(modifier)) 256 else 128)
            // 0x93 keeps bit 0 and the low bit of each slot. The body is skipped only when the
            // checks give the lower values 2, 16 and 128 (sum 146), bit 0 is clear and E() returns
            // true.
            if ((dirty and 0x93) == 146 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val contentAlignment = o1.c_2.e
                composerImpl.b0(-2079281647)
                val colors = composerImpl.k(j_2.h) as d_2
                composerImpl.q(false)
                val boxModifier = androidx.compose.foundation.a_2.c(modifier, colors.n, N_2.a)
                val boxPolicy = x0.n_2.d(contentAlignment, false)
                val compoundKey = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = o1.a_2.c(composerImpl, boxModifier)
                val nodeFactory = k.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                c1.b_2.A(k.g, composerImpl, boxPolicy)
                c1.b_2.A(k.f, composerImpl, localMap)
                val setCompoundKey = k.j
                if (composerImpl.S || composerImpl.P() != compoundKey) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                c1.b_2.A(k.d, composerImpl, materialized)
                // The flags pass painter and description bits in place (0xe and 0x70), and 0xd80
                // fills the slots of the third and fourth arguments.
                A0_2.a(
                    painter,
                    contentDescription,
                    androidx.compose.foundation.layout.d_2.l(r.b, 16f),
                    u_2.f,
                    composerImpl,
                    (dirty and 0x70) or ((dirty and 0xe) or 0xd80),
                    0
                )
                composerImpl.q(true)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = le.d_2(changed, 9, painter, contentDescription, modifier)
            }
        }

        // The start and end positions are read from field a of the df.b_2 objects returned by
        // cropTime.b() and cropTime.d(). Density comes from k(z0_2.h). Three holders, each created
        // once with c1.b_2.u(false), are captured together with every drag callback by the vc.h_2
        // content. That content runs under m_2.Ltr.
        @JvmStatic
        fun TimeboxCropOverlay(
            waveformState: com.calvazo.android.common_ui.components.timebox.a_2,
            cropTime: Ze.b_2,
            onStartTimeDrag: (Float) -> Unit,
            onEndTimeDrag: (Float) -> Unit,
            onCropperDrag: (Float) -> Unit,
            modifier: r?,
            onDragEnd: (() -> Unit)?,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as t_2
            composerImpl.d0(-1735129086)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.g(waveformState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(cropTime)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onStartTimeDrag)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onEndTimeDrag)) 2048 else 1024)
            }
            // The modifier slot is forced to 0x30000. That includes the lower-value bit 65536, so
            // the modifier never blocks skipping. onCropperDrag is tested only when its slot in
            // changed is empty.
            val dirtyWithModifier =
                (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.i(onCropperDrag)) 16384 else 8192) else dirty) or 0x30000
            // The onDragEnd check is folded in inline. With lower values in all seven slots, the
            // masked result is 2+16+128+1024+8192+65536+524288 = 599186, and only then, with E()
            // true, is the body skipped.
            val currentModifier: r?
            if (((if ((0x180000 and changed) == 0) dirtyWithModifier or (if (composerImpl.i(onDragEnd)) 1048576 else 524288) else dirtyWithModifier) and 0x92493) == 599186 &&
                composerImpl.E()
            ) {
                composerImpl.V()
                currentModifier = modifier
            } else {
                currentModifier = r.b
                // Each of the three holders is created only when the stored object equals n_2.a
                // and is then passed to m0. Later passes reuse the returned object instead of
                // creating a new one.
                val empty = n_2.a
                val startX = (cropTime.b() as df.b_2).a
                val endX = (cropTime.d() as df.b_2).a
                val density = composerImpl.k(z0_2.h) as m2.c_2
                composerImpl.b0(-68534707)
                var startXInDpState = composerImpl.P()
                if (startXInDpState === empty) {
                    startXInDpState = c1.b_2.u(false)
                    composerImpl.m0(startXInDpState)
                }
                val startXInDp = startXInDpState as d0_2
                // The second and third holders are read through La.e_2.f under their own keys and
                // follow the same create-when-n_2.a rule as the first.
                var lengthInDpState = La.e_2.f(-68532403, composerImpl, false)
                if (lengthInDpState === empty) {
                    lengthInDpState = c1.b_2.u(false)
                    composerImpl.m0(lengthInDpState)
                }
                val lengthInDp = lengthInDpState as d0_2
                var waveformCoordinateState = La.e_2.f(-68529971, composerImpl, false)
                if (waveformCoordinateState === empty) {
                    waveformCoordinateState = c1.b_2.u(false)
                    composerImpl.m0(waveformCoordinateState)
                }
                val startXInWaveformCoordinate = waveformCoordinateState as d0_2
                composerImpl.q(false)
                // Content is always laid out left-to-right
                c1.b_2.a(
                    z0_2.n.a(m_2.Ltr),
                    k1.e_2.e(
                        582126402,
                        vc.h_2(
                            waveformState, startX, endX, density, onStartTimeDrag, onDragEnd, onEndTimeDrag,
                            startXInDp, lengthInDp, startXInWaveformCoordinate, onCropperDrag
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = Sd.a_2(
                    waveformState, cropTime, onStartTimeDrag, onEndTimeDrag, onCropperDrag, currentModifier,
                    onDragEnd, changed
                )
            }
        }

        // Ten arguments fill bits 1-30 of dirty, with slots up to 2^28 and 2^29, so
        // onRefreshRecommendedStyles gets its own dirty1. Every argument is tested on each call,
        // and changed is only OR'd in.
        @JvmStatic
        fun StyleSettingsContent(
            styleInput: String,
            onStyleTextInput: (String) -> Unit,
            isEnhancePromptLoading: Boolean?,
            isReSongMode: Boolean?,
            onEnhanceStyleClicked: () -> Unit,
            onResetStyle: () -> Unit,
            isLoadingRecommendedStyles: Boolean?,
            recommendStyles: gf.b_2,
            isDrawerExtended: Boolean,
            tabStart: Int,
            onRefreshRecommendedStyles: () -> Unit,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as t_2
            composerImpl.d0(-2063829070)
            val dirty = changed or (if (composerImpl.g(styleInput)) 4 else 2) or
                (if (composerImpl.i(onStyleTextInput)) 32 else 16) or
                (if (composerImpl.g(isEnhancePromptLoading)) 256 else 128) or
                (if (composerImpl.g(isReSongMode)) 2048 else 1024) or
                (if (composerImpl.i(onEnhanceStyleClicked)) 16384 else 8192) or
                (if (composerImpl.i(onResetStyle)) 131072 else 65536) or
                (if (composerImpl.g(isLoadingRecommendedStyles)) 1048576 else 524288) or
                (if (composerImpl.g(recommendStyles)) 8388608 else 4194304) or
                (if (composerImpl.h(isDrawerExtended)) 67108864 else 33554432) or
                (if (composerImpl.e(tabStart)) 536870912 else 268435456)
            // dirty1 holds the eleventh argument alone in its lowest slot: 4 when i reports a
            // change, 2 when it does not.
            val dirty1 = if (!composerImpl.i(onRefreshRecommendedStyles)) 2 else 4
            // 0x12492493 keeps bit 0 and the low bit of ten slots. 306783378 (0x12492492) is the
            // value with every slot at its lower value. The second argument int must also show 2
            // in its low bits.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val fillModifier = androidx.compose.foundation.layout.d_2.f(r.b, 1.0f)
                composerImpl.b0(-2079281647)
                val colors = composerImpl.k(j_2.h) as d_2
                composerImpl.q(false)
                val surfaceColors = S1_2.k(colors.c, 0L, composerImpl, 14)
                // The content lambda takes its arguments in a different order than this function
                // declares them (isReSongMode and isLoadingRecommendedStyles come before
                // isEnhancePromptLoading). Any change must follow gd.x0_2's order, not this
                // signature's.
                S1_2.c(
                    fillModifier,
                    (composerImpl.k(d2_2.a) as c2_2).b,
                    surfaceColors,
                    null,
                    k1.e_2.e(
                        947055140,
                        gd.x0_2(
                            styleInput, onStyleTextInput, isReSongMode, isLoadingRecommendedStyles,
                            isEnhancePromptLoading, onEnhanceStyleClicked, onResetStyle, recommendStyles,
                            onRefreshRecommendedStyles, isDrawerExtended, tabStart
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    196614,
                    24
                )
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = w0_2(
                    styleInput, onStyleTextInput, isEnhancePromptLoading, isReSongMode, onEnhanceStyleClicked,
                    onResetStyle, isLoadingRecommendedStyles, recommendStyles, isDrawerExtended, tabStart,
                    onRefreshRecommendedStyles, changed
                )
            }
        }

        // Waits for a pointer event whose changes are all pressed and unconsumed, returning its first change
        @JvmStatic
        suspend fun awaitFirstReadyResult(scope: H1.b_2): Any? {
            // An event is discarded as soon as one change fails the test, and the loop then waits
            // for the next event from i0.
            outer@ while (true) {
                val event = H1.b_2.i0(scope) as H1.n_2
                // Events whose d has neither bit 0x40 nor bit 0x02 set are skipped without looking
                // at their changes.
                if ((event.d and 0x42) != 0) {
                    val changes = event.a as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index] as H1.u_2
                        if (change.b() || change.h || !change.d) {
                            continue@outer
                        }
                    }
                    return changes[0]
                }
            }
        }

        // index may range from 0 to os.size; a larger value makes result[index + 1] throw. For
        // example, os of length 4 and index 2 give a length-6 result with first and second at
        // slots 2 and 3. The second copy is given index + 2, the slot just past the new pair.
        @JvmStatic
        fun insertPair(os: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(os.size + 2)
            Ff.d_2.n(0, index, 6, os, result)
            Ff.d_2.j(index + 2, index, os.size, os, result)
            result[index] = first
            result[index + 1] = second
            return result
        }

        // os must hold at least two elements, or the array size goes negative and allocation
        // throws. The second copy reads from index + 2, so the pair at index and index + 1 is
        // dropped. For example, length 6 with index 2 gives length 4.
        @JvmStatic
        fun removePair(index: Int, os: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(os.size - 2)
            Ff.d_2.n(0, index, 6, os, result)
            Ff.d_2.j(index, index + 2, os.size, os, result)
            return result
        }

        @JvmStatic
        fun asListenableFuture(deferred: H_2): r2.k {
            return com.google.android.gms.internal.measurement.d2_2.r(Q7.e_2(deferred, 16))
        }

        // Bit 2 of defaults forces enabled to true. Every return path calls q(false) once more
        // than the b0 calls in its own block, which balances the b0(520906432) opened at the top.
        @JvmStatic
        fun applyPhotoPickerModifier(
            modifier: o1.u_2,
            enabled: Boolean,
            composer: o_2,
            changed: Int,
            defaults: Int,
        ): o1.u_2 {
            val composerImpl = composer as t_2
            composerImpl.b0(520906432)
            val shaderFactory = g_2(11)
            var isEnabled = enabled
            if ((defaults and 2) != 0) {
                isEnabled = true
            }
            // The drawing effect needs API 33
            if (Build.VERSION.SDK_INT < 33) {
                // The early return still closes the group opened by b0 at the top, as the normal
                // path does with its final q(false).
                composerImpl.q(false)
                return modifier
            }
            // Shifting changed right by 6 and masking with 0xe moves bits 7-9 down to bits 1-3 for
            // the F call.
            val progress = z5.a_2.F(isEnabled, composerImpl, (changed shr 6) and 0xe, 0)
            val shader = j0_2.A(shaderFactory, composerImpl, 0)
            composerImpl.b0(1737240820)
            // The draw block is rebuilt when either the shader or the progress value reports a
            // change, or on the pass where P() returns n_2.a.
            val invalid = composerImpl.g(shader) or composerImpl.i(progress)
            var drawBlock = composerImpl.P()
            if (invalid || drawBlock === n_2.a) {
                drawBlock = Xb.a_2(shader, progress, 0)
                composerImpl.m0(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val rememberedDraw = drawBlock as (Any?) -> Unit
            composerImpl.q(false)
            val result = androidx.compose.ui.draw.a_2.a(modifier, rememberedDraw)
            composerImpl.q(false)
            return result
        }

        @JvmStatic
        suspend fun awaitChannelClose(scope: of.u_2, block: () -> Unit) {
            // The context element keyed by h0_2.a must be this very scope object, checked by
            // identity. Any other caller fails before suspending.
            if (coroutineContext[h0_2.a] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            // The finally clause runs block however the suspension ends, including when it ends
            // with an exception, so the callback is not lost on an abnormal exit.
            try {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val cancellable = mf.l_2(1, j0_2.v(continuation))
                    cancellable.s()
                    (scope as of.t_2).f0(O_2(cancellable, 5))
                    cancellable.r()
                }
            } finally {
                block()
            }
        }

        // The Bundle is presized to the pair count. A repeated key keeps only the value of its
        // last pair, because each put replaces the previous entry.
        @JvmStatic
        fun pairsToBundle(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
            for ((key, value) in pairs) {
                when (value) {
                    // Branch order matters. Bundle is tested before Parcelable, and CharSequence
                    // before Parcelable. Boxed primitives and primitive arrays are tested before
                    // the general Serializable case, even though they are Serializable too.
                    null -> putString(key, null)
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Parcelable -> putParcelable(key, value)
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)
                    is Array<*> -> {
                        // The component type comes from the array's runtime class, not from its
                        // contents. arrayOf("a") goes to putStringArray, but an Array<Any> holding
                        // the same strings has component type Object and reaches the exception
                        // below.
                        val componentType = value::class.java.componentType!!
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                putParcelableArray(key, value as Array<Parcelable?>)
                            }

                            // String must be tested before CharSequence, because String is itself
                            // a CharSequence and would otherwise be stored with
                            // putCharSequenceArray.
                            String::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                putStringArray(key, value as Array<String?>)
                            }

                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                putCharSequenceArray(key, value as Array<CharSequence?>)
                            }

                            // An array of any other Serializable component type is stored whole as
                            // one Serializable value.
                            Serializable::class.java.isAssignableFrom(componentType) -> putSerializable(
                                key,
                                value as Serializable
                            )

                            else -> {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                            }
                        }
                    }

                    is Serializable -> putSerializable(key, value)
                    is IBinder -> putBinder(key, value)

                    is Size -> putSize(key, value)
                    is SizeF -> putSizeF(key, value)

                    else -> {
                        // Any value matching no branch throws, so no pair is silently dropped.
                        val canonicalName = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
        }

        // Pairs with throwIfFailure, which throws field a of any Fe.o_2 it receives.
        @JvmStatic
        fun failure(exception: Throwable): Fe.o_2 {
            return Fe.o_2(exception)
        }

        // Each as? step turns a mismatch into null, so a null state, a state that is not q_2, or
        // an uploadFile that is not Fb.d_2 all yield null.
        @JvmStatic
        fun getUploadFileName(state: CreateAudioState?): String? {
            return ((state as? q_2)?.uploadFile as? Fb.d_2)?.name
        }

        // The cast to Ge.a_2 is unchecked by as?, so any other type in configurations.b throws.
        // The result is true only for a count of two or more.
        @JvmStatic
        fun hasMultipleConfigurations(state: CreateAudioState): Boolean {
            return (state.configurations.b as Ge.a_2).b() > 1
        }

        // Returns 5 bits, 0 to 31, starting at shift. For example, value 1000 with shift 3 gives
        // 125 and 31 = 29. The arithmetic shift fills negative values with ones, but the mask
        // still keeps the result in range.
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            return (value shr shift) and 0x1f
        }

        // Nothing runs once the stored flag reads true. The metadata lookup uses flag 128,
        // PackageManager.GET_META_DATA, so the manifest meta-data bundle is filled in.
        @JvmStatic
        fun initNotificationProxy(context: Context) {
            val isInitialized = j0_2.u(context).getBoolean("proxy_notification_initialized", false)
            if (!isInitialized) {
                var shouldProxy = true
                try {
                    val applicationContext = context.applicationContext
                    val packageManager = applicationContext.packageManager
                    if (packageManager != null) {
                        val applicationInfo =
                            packageManager.getApplicationInfo(applicationContext.packageName, 128)
                        if (applicationInfo != null) {
                            val metadata = applicationInfo.metaData
                            if (metadata != null && metadata.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                shouldProxy = applicationInfo.metaData
                                    .getBoolean("firebase_messaging_notification_delegation_enabled")
                            }
                        }
                        // If applicationInfo is null,
                        // or firebase_messaging_notification_delegation_enabled isn't present in the
                        // metadata of the application info object,
                        // fall back to the default shouldProxy value (true)
                    }
                    // If packageManager is null,
                    // fall back to the default shouldProxy value (true)
                } catch (e: PackageManager.NameNotFoundException) {
                    // fall back to the default shouldProxy value (true)
                }

                // On API 29 and above, the messaging task is run by calling run() directly, so it
                // executes on the caller's thread. Below 29, C3.c_2.w(null) is called instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    val completion = N8.h_2()
                    com.google.firebase.messaging.r(context, shouldProxy, completion, 0).run()
                } else {
                    C3.c_2.w(null)
                }
            }
        }

        // The whole lookup holds the ResultKt class lock, so concurrent callers neither race on
        // the two cached fields nor see one updated without the other.
        @JvmStatic
        fun isInstantApp2(context: Context): Boolean = synchronized(ResultKt::class.java) {
            val applicationContext = context.applicationContext
            val previousContext = cachedContext
            if (previousContext != null) {
                val previousResult = cachedInstantApp
                // A cached result is used only for the same application context object; a
                // different context always triggers a new query.
                if (previousResult != null && previousContext === applicationContext) {
                    return previousResult
                }
            }
            // cachedInstantApp is cleared before the query. If isInstantApp throws, the next call
            // asks the PackageManager again instead of reusing a result stored for the old
            // context.
            cachedInstantApp = null
            val result = applicationContext.packageManager.isInstantApp
            cachedInstantApp = result
            cachedContext = applicationContext
            result
        }

        // True unless the byte is a UTF-8 continuation byte (0x80..0xBF)
        @JvmStatic
        fun isUtf8LeadByte(value: Byte): Boolean {
            return value > -65
        }

        // Below API 29 the result is always false; the debug log is written only when
        // FirebaseMessaging logging at level 3 (Log.DEBUG) is enabled.
        @JvmStatic
        fun isGmsNotificationDelegate(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < 29) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
                    return false
                }
            } else {
                // The delegate is queried only when the calling uid is this app's own uid;
                // otherwise an error is logged and false is returned.
                if (Binder.getCallingUid() != context.applicationInfo.uid) {
                    Log.e(
                        "FirebaseMessaging",
                        "error retrieving notification delegate for package " + context.packageName
                    )
                    return false
                }
                val notificationManager = context.getSystemService(NotificationManager::class.java)
                // True only when the notification delegate is exactly the GMS package name; a null
                // or other delegate falls through to false.
                if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "GMS core is set for proxying")
                    }
                    return true
                }
            }
            return false
        }

        // Only the literal %s is a placeholder; other sequences such as %d are copied unchanged. A
        // null argument becomes the text null.
        @JvmStatic
        fun formatTemplate(template: String, vararg args: Any?): String {
            // Arguments are replaced in place by their string forms
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                values[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // When toString throws, the argument is shown by class name and identity
                        // hash, wrapped with the thrown exception's class name, and a warning is
                        // logged.
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.p("<", objectToString, " threw ")
                            .append(e.javaClass.name).append(">").toString()
                    }
                }
            }
            val length = template.length
            // Capacity is a size hint only: 16 characters per argument plus the template. For
            // example, two arguments and a 10-character template give 42.
            val capacity = values.size * 16 + length
            val builder = StringBuilder(capacity)
            var argIndex = 0
            var templateStart = 0
            while (argIndex < values.size) {
                // The search resumes just past the previous %s. With template "a %s b %s" and a
                // single argument 1, the result is "a 1 b %s".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            // The template tail is appended even when all arguments are used, so text after the
            // last filled %s is kept.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (i in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[i])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Resources are read from the composition local AndroidCompositionLocals_androidKt.c, so
        // the string follows the composition's current configuration. The format arguments are
        // copied before spreading, so the caller's array is not passed through.
        @JvmStatic
        fun quantityString(id: Int, quantity: Int, formatArgs: Array<Any?>, composer: o_2): String {
            val localResources: D_2 = AndroidCompositionLocals_androidKt.c
            return ((composer as t_2).k(localResources) as Resources)
                .getQuantityString(id, quantity, *Arrays.copyOf(formatArgs, formatArgs.size))
        }

        @JvmStatic
        fun stringWithArgs(id: Int, formatArgs: Array<Any?>, composer: o_2): String {
            val localResources: D_2 = AndroidCompositionLocals_androidKt.c
            return ((composer as t_2).k(localResources) as Resources)
                .getString(id, *Arrays.copyOf(formatArgs, formatArgs.size))
        }

        // Same Resources lookup as quantityString, without format arguments.
        @JvmStatic
        fun stringRes(composer: o_2, id: Int): String {
            val localResources: D_2 = AndroidCompositionLocals_androidKt.c
            return ((composer as t_2).k(localResources) as Resources).getString(id)
        }

        /**
         * Throws the underlying exception if the value represents a failure.
         */
        @JvmStatic
        fun throwIfFailure(value: Any?) {
            // Any other value, including null, returns normally.
            if (value is Fe.o_2) {
                throw value.a
            }
        }

        // Returns a result that is never the list passed in. Zero elements give z.a, and one
        // element gives a singleton of the value from w_2.w0. Larger lists are copied into an
        // ArrayList first, so later changes to the input do not show through.
        @JvmStatic
        fun toReadOnlyList(list: List<*>): List<*> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    return Collections.unmodifiableList(ArrayList<Any?>(list))
                }
                return Collections.singletonList(w_2.w0(list))
            }
            return z.a
        }

        // Larger maps are copied into a LinkedHashMap, which keeps the input's iteration order and
        // detaches the result from later changes. One entry is rebuilt as a singleton map.
        @JvmStatic
        fun toReadOnlyMap(map: Map<*, *>): Map<*, *> {
            val size = map.size
            if (size != 0) {
                if (size != 1) {
                    return Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
                }
                val entry = w_2.v0(map.entries) as Map.Entry<*, *>
                return Collections.singletonMap(entry.key, entry.value)
            }
            // The empty case calls I_2.N() and then returns A_2.a instead of a new map.
            I_2.N()
            return A_2.a
        }
    }
}
