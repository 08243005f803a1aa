/*
 * Holds stateless helpers and composable UI functions together in one companion object. The
 * helpers cover tracing through reflection below API 29, EditorInfo surrounding-text and
 * handwriting extras, packing two 32-bit halves into a Long, Parcel reads and writes guarded by a
 * marker int, clamping, formatting and CSV splitting. On the tracing path, isTraceEnabled fills
 * traceTagApp and a cached Method, and setTraceCounter reuses that tag. Each composable that takes
 * a changed argument folds per-argument comparison results into a dirty bit mask and takes the V()
 * branch when every checked field reads unchanged and comp.E() agrees. Otherwise it runs its body,
 * keeps callback objects in the composer keyed on the values they capture, and ends by giving
 * u()?.d an object built from the original arguments. CameraScreen passes its view-model state and
 * stored callbacks into CameraControls, and HooksHomeContent builds its header from AppLogo,
 * rememberFadeModifier, withAlpha and TopBarIconButton.
 */
package app.ui.compose

import A0.V_2
import Fe.H_2
import G0.y_2
import H1.G_2
import Kd.J_2
import Kd.K
import Kd.L_2
import Kd.M_2
import N1.k
import N5.I_2
import X0.A0_2
import X0.M3_2
import X0.S1_2
import X0.U3_2
import X0.Z1_2
import X0.c2_2
import X0.d2_2
import X0.i2_2
import X0.k0_2
import X0.s0_2
import X0.t1_2
import Xc.Q_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.W
import c1.C_2
import c1.h1_2
import c1.n_2
import c1.o_2
import c1.t_2
import com.calvazo.android.ui.screens.hooks.home.HooksHomeScreenContent
import com.calvazo.android.ui.screens.hooks.home.HooksHomeScrollEffect
import com.calvazo.android.ui.screens.hooks.home.HooksHomeScrollEventHandler
import com.calvazo.android.ui.screens.hooks.home.HooksHomeState
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import app.playlist2.A_2
import app.common.d0_2
import app.capture.m_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import mf.B_2
import o0.I0_2
import o0.w0_2
import o1.r
import pf.m0_2
import r9.u0_2
import s6.v_2
import v1.N_2
import v1.p_2
import v1.q_2
import x0.q0_2

abstract class ComposeUtilsKt {
  constructor()

  constructor(variant: Int)

  companion object {
    @Volatile
    @JvmField
    var instance: G.e_2? = null

    const val RESERVED_ONE: Int = 0

    @JvmField
    var sharedState: B1.f_2? = null

    const val RESERVED_TWO: Int = 0

    const val RESERVED_THREE: Int = 0

    const val RESERVED_FOUR: Int = 0

    // Value of Trace.TRACE_TAG_APP, read by reflection on older platforms.
    @JvmField
    var traceTagApp: Long = 0

    // Cached handle to Trace.isTagEnabled. isTraceEnabled sets it in the same step that reads
    // traceTagApp, so while it is null traceTagApp has not been read on this path yet.
    @JvmField
    var isTagEnabledMethod: Method? = null

    @JvmField
    var extraTraceMethod: Method? = null

    @JvmField
    var otherTraceMethod: Method? = null

    // Filled by setTraceCounter on its first call below API 29. It stays null when the lookup
    // throws, so every later call tries the lookup again.
    @JvmField
    var traceCounterMethod: Method? = null

    // Rounds both packed float halves to ints and packs them again.
    @JvmStatic
    fun roundToIntOffset(packed: Long): Long {
      // The high half is taken with a 32-bit right shift and the low half with a mask. The rounded
      // low int is masked again so a negative value cannot sign-extend into the high word.
      // Math.round rounds halves upward, so packed floats 2.5f and -2.5f become ints 3 and -2.
      val x = Math.round(Float.fromBits((packed shr 32).toInt()))
      return (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    @JvmStatic
    fun setTraceCounter(counterValue: Int, counterName: String) {
      if (Build.VERSION.SDK_INT >= 29) {
        L2.a_2.v(counterValue, truncateTraceName(counterName))
        return
      }
      val name = truncateTraceName(counterName)
      try {
        if (traceCounterMethod == null) {
          traceCounterMethod = Trace::class.java.getMethod("traceCounter", Long::class.java, String::class.java, Int::class.java)
        }
        val method = requireNotNull(traceCounterMethod)
        method.invoke(null, traceTagApp, name, counterValue)
      } catch (e: Exception) {
        handleReflectionException("traceCounter", e)
      }
    }

    @JvmStatic
    fun setInitialSurroundingText(info: EditorInfo, sequence: CharSequence) {
      val sdkInt = Build.VERSION.SDK_INT
      if (sdkInt >= 30) {
        F.g_2.p(info, sequence)
        return
      }
      if (sdkInt >= 30) {
        F.g_2.p(info, sequence)
        return
      }
      val selStart = info.initialSelStart
      val selEnd = info.initialSelEnd
      // The selection bounds are put in ascending order, so a backward selection such as 10..4 is
      // handled as 4..10.
      val start = if (selStart > selEnd) selEnd else selStart
      val end = if (selStart <= selEnd) selEnd else selStart
      val length = sequence.length
      // A negative bound (an unset selection) or an end past the text length clears the stored
      // text rather than storing offsets that point outside it.
      if (start >= 0 && end <= length) {
        // Masking with 0xfff keeps the class and variation bits of inputType and drops the flag
        // bits above them, so a password field that also carries flags still matches the checks
        // below.
        val variation = info.inputType and 0xfff
        // Password inputs never expose their text.
        if (variation != 129 && variation != 225 && variation != 18) {
          // Text of 2048 chars or fewer is stored whole, and the selection offsets stay as they
          // are.
          if (length <= 2048) {
            setSurroundingText(info, sequence, start, end)
            return
          }
          // Keep at most 2048 chars around the selection, dropping long selections.
          val selLength = end - start
          // A selection longer than 1024 chars is not kept. Only the text before and after it is
          // kept, so the whole 2048-char budget goes to context.
          val keptSelLength = if (selLength > 1024) 0 else selLength
          val textAfterLength = sequence.length - end
          val budget = 2048 - keptSelLength
          // Text before the selection may use up to 80% of the budget. The rest goes to text after
          // the selection, capped by what exists, and whatever the after part leaves unused goes
          // back to the before part. Example: length 5000, selection 3000..3010. The budget is
          // 2038, and the before part may take up to 1630, which leaves 408 for after. afterLength
          // = min(1990, 408) = 408, beforeLength = min(3000, 1630) = 1630, and beforeStart = 1370.
          var afterLength = Math.min(textAfterLength, budget - Math.min(start, (budget * 0.8).toInt()))
          var beforeLength = Math.min(start, budget - afterLength)
          var beforeStart = start - beforeLength
          // If the cut falls on the second half of a surrogate pair, the window starts one char
          // later so no lone low surrogate is stored, and beforeLength shrinks by one to match.
          if (Character.isLowSurrogate(sequence[beforeStart])) {
            beforeStart++
            beforeLength--
          }
          // Likewise, if the last char kept after the selection is the first half of a surrogate
          // pair, that char is dropped.
          if (Character.isHighSurrogate(sequence[end + afterLength - 1])) {
            afterLength--
          }
          // Offsets are measured from the start of the kept window. In the example above the head
          // is 1630, the end is 1640, and the window is 2048 chars long.
          val newSelEnd = beforeLength + keptSelLength
          val totalLength = newSelEnd + afterLength
          setSurroundingText(
            info,
            if (keptSelLength != selLength)
              TextUtils.concat(sequence.subSequence(beforeStart, beforeStart + beforeLength), sequence.subSequence(end, afterLength + end))
            else
              sequence.subSequence(beforeStart, totalLength + beforeStart),
            beforeLength,
            newSelEnd
          )
          return
        }
        setSurroundingText(info, null, 0, 0)
        return
      }
      setSurroundingText(info, null, 0, 0)
    }

    @JvmStatic
    fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
      if (Build.VERSION.SDK_INT >= 35) {
        U2.a_2.b(info, enabled)
      }
      if (info.extras == null) {
        info.extras = Bundle()
      }
      info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
    }

    @JvmStatic
    fun setSurroundingText(info: EditorInfo, sequence: CharSequence?, selectionHead: Int, selectionEnd: Int) {
      if (info.extras == null) {
        info.extras = Bundle()
      }
      val builder = if (sequence != null) SpannableStringBuilder(sequence) else null
      info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
      info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
      info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
    }

    // Converts both packed int halves to floats and packs their bits again.
    @JvmStatic
    fun toSize(packed: Long): Long {
      // Example: a high int of 1920 and a low int of 1080 become 1920.0f and 1080.0f, each stored
      // as its raw float bits. The low bits are masked so that a negative float's sign bit cannot
      // spread into the high word.
      val width = (packed shr 32).toInt().toFloat().toRawBits().toLong()
      return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (width shl 32)
    }

    @JvmStatic
    fun formatToOneDecimal(value: Float): String {
      if (value.isNaN()) {
        return "NaN"
      }
      if (value.isInfinite()) {
        if (value < 0.0f) {
          return "-Infinity"
        }
        return "Infinity"
      }
      // decimals works out to 1, so the scale factor is 10.
      val decimals = Math.max(1, 0)
      val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
      val scaled = value * factor
      val truncated = scaled.toInt()
      // Truncation goes toward zero, and a fraction of 0.5 or more is rounded up. For example,
      // 1.26 scales to 12.6, truncates to 12 and rounds to 13, giving 1.3. For a negative input
      // the difference is negative, so -1.26 becomes -12 and then -1.2.
      val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
      if (decimals > 0) {
        return rounded.toString()
      }
      return rounded.toInt().toString()
    }

    @JvmStatic
    fun truncateTraceName(name: String): String {
      return name.takeIf { it.length <= 127 } ?: name.substring(0, 127)
    }

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean {
      if (Build.VERSION.SDK_INT >= 33) {
        return I2.b_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0
      }
      return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
      try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val version = packageInfo.versionName?.split("-")?.first()
        if (version != null) {
          return version
        }
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
      }
      return ""
    }

    @JvmStatic
    fun CameraControls(
      onFlipCamera: () -> Unit,
      onOpenGallery: () -> Unit,
      onCapturePhoto: () -> Unit,
      onToggleVideoRecording: () -> Unit,
      isRecording: Boolean,
      onRetakePhoto: () -> Unit,
      hasCapturedImage: Boolean,
      composer: o_2,
      changed: Int
    ) {
      val comp = composer as t_2
      comp.d0(-1828180833)
      // Each argument gets a field in dirty: 4 or 2 for the first callback, 32 or 16 for the
      // second, and so on up to 16384 or 8192 for isRecording. The higher value is used when
      // comp.i or comp.h returns true. The caller's changed bits are ORed in unchanged.
      val dirty = changed or (if (comp.i(onFlipCamera)) 4 else 2) or (if (comp.i(onOpenGallery)) 32 else 16) or
        (if (comp.i(onCapturePhoto)) 256 else 128) or (if (comp.i(onToggleVideoRecording)) 2048 else 1024) or
        (if (comp.h(isRecording)) 16384 else 8192)
      // The mask keeps bit 0 and the low bit of each of the five fields. It equals 9362 only when
      // every field holds its lower value (2, 16, 128, 1024, 8192) and bit 0 is clear. In that
      // case, if comp.E() also holds, only V() runs.
      if ((dirty and 0x2493) == 9362 && comp.E()) {
        comp.V()
      } else {
        val modifier = r.b
        val padding = 16f
        val rowModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.m(modifier, padding), 1.0f)
        val verticalAlignment = o1.c_2.k
        val rowPolicy = q0_2.a(x0.j_2.g, verticalAlignment, comp, 54)
        val rowHash = comp.T.hashCode()
        val rowLocals = comp.m()
        val rowMaterialized = o1.a_2.c(comp, rowModifier)
        val nodeFactory = k.b
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        val setMeasurePolicy = k.g
        c1.b_2.A(setMeasurePolicy, comp, rowPolicy)
        val setLocals = k.f
        c1.b_2.A(setLocals, comp, rowLocals)
        val setKeyHash = k.j
        if (comp.S || comp.P() != rowHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, comp, rowHash, setKeyHash)
        }
        val setModifier = k.d
        c1.b_2.A(setModifier, comp, rowMaterialized)
        // Children are emitted in row order: the onOpenGallery button, the capture box, then the
        // onFlipCamera button. The flag argument shifts onOpenGallery's field (bits 4-6) down to
        // bits 1-3 and ORs in 0x30000.
        S1_2.g(onOpenGallery, null, false, null, fd.b_2.c, comp, ((dirty shr 3) and 0xe) or 0x30000, 30)
        val captureSize = androidx.compose.foundation.layout.d_2.p(modifier, 64f)
        val brushCompanion = q_2.Companion
        // The capture button has size 64 and uses a two-color gradient brush with the circle shape
        // from F0.h_2.a.
        val gradient = p_2.a(brushCompanion, listOf(v1.u_2(N_2.e(4293673082L)), v1.u_2(N_2.e(4287505578L))), 0L, 0L, 14)
        val circle = F0.h_2.a
        val captureBackground = androidx.compose.foundation.a_2.b(captureSize, gradient, circle, 4)
        val pointerKey = H_2.a
        comp.b0(1381343557)
        // The pointer handler is rebuilt only when the onToggleVideoRecording field reads 2048 or
        // the onCapturePhoto field reads 256, or when nothing is stored yet. Otherwise the stored
        // handler keeps its earlier callbacks.
        val handlerInvalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
        var remembered = comp.P()
        if (handlerInvalid || remembered === n_2.a) {
          remembered = fd.e_2(onToggleVideoRecording, onCapturePhoto, 0)
          comp.m0(remembered)
        }
        val handler = remembered as PointerInputEventHandler
        comp.q(false)
        val captureModifier = G_2.c(captureBackground, pointerKey, handler)
        val boxPolicy = x0.n_2.d(o1.c_2.a, false)
        val boxHash = comp.T.hashCode()
        val boxLocals = comp.m()
        val boxMaterialized = o1.a_2.c(comp, captureModifier)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, boxPolicy)
        c1.b_2.A(setLocals, comp, boxLocals)
        if (comp.S || comp.P() != boxHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, comp, boxHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, boxMaterialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        comp.b0(1341128572)
        // The dot reuses padding (16) as its size, uses color v1.u_2.g with the circle shape, and
        // is aligned with o1.c_2.c inside the capture box.
        if (isRecording) {
          // Recording indicator dot.
          x0.n_2.a(
            boxScope.a(
              androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.d_2.p(modifier, padding), v1.u_2.g, circle),
              o1.c_2.c
            ),
            comp,
            0
          )
        }
        comp.q(false)
        comp.q(true)
        S1_2.g(onFlipCamera, null, false, null, fd.b_2.d, comp, (dirty and 0xe) or 0x30000, 30)
        comp.q(true)
      }
      // The object given to u()?.d gets all seven arguments plus the caller's original changed
      // value, not the computed dirty mask.
      comp.u()?.d = Q_2(onFlipCamera, onOpenGallery, onCapturePhoto, onToggleVideoRecording, isRecording, onRetakePhoto, hasCapturedImage, changed)
    }

    @JvmStatic
    fun TopBarIconButton(
      modifier: o1.u_2?,
      iconRes: Int,
      contentDescription: String,
      selected: Boolean,
      onClick: (() -> Unit)?,
      tint: v1.u_2?,
      highlighted: Boolean,
      enabled: Boolean,
      containerColor: v1.u_2?,
      compact: Boolean,
      showBadge: Boolean,
      composer: o_2,
      changed: Int,
      defaults: Int
    ) {
      val comp = composer as t_2
      comp.d0(-793468889)
      val defaultModifier = defaults and 1
      var dirty: Int
      if (defaultModifier != 0) {
        // For a defaulted modifier the field is forced to 6, so comp.g is never called for it.
        dirty = changed or 6
      } else if ((changed and 6) == 0) {
        dirty = (if (comp.g(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.e(iconRes)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.g(contentDescription)) 256 else 128)
      }
      val defaultSelected = defaults and 8
      if (defaultSelected != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.h(selected)) 2048 else 1024)
      }
      val defaultOnClick = defaults and 0x10
      var clickHandler = onClick
      if (defaultOnClick != 0) {
        dirty = dirty or 0x6000
      } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.i(onClick)) 16384 else 8192)
      }
      val defaultTint = defaults and 0x20
      var tintColor = tint
      if (defaultTint != 0) {
        dirty = dirty or 0x30000
      } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.g(tint)) 131072 else 65536)
      }
      val defaultHighlighted = defaults and 0x40
      if (defaultHighlighted != 0) {
        dirty = dirty or 0x180000
      } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.h(highlighted)) 1048576 else 524288)
      }
      // The 0xc00000 field matches no argument in this signature. Setting it gives the skip test
      // below the bit it checks in that position, so only the real arguments decide whether the
      // body is skipped.
      var dirtyHigh = dirty or 0xc00000
      val defaultEnabled = defaults and 0x100
      if (defaultEnabled != 0) {
        dirtyHigh = dirty or 0x6c00000
      } else if ((0x6000000 and changed) == 0) {
        dirtyHigh = dirtyHigh or (if (comp.h(enabled)) 67108864 else 33554432)
      }
      val defaultContainer = defaults and 0x200
      if (defaultContainer != 0) {
        dirtyHigh = dirtyHigh or 0x30000000
      } else if ((changed and 0x30000000) == 0) {
        dirtyHigh = dirtyHigh or (if (comp.g(containerColor)) 536870912 else 268435456)
      }
      val defaultCompact = defaults and 0x800
      // A second mask holds compact and showBadge in its own fields at 0x30 and 0x180, starting
      // from a base of 6. Defaulted values force both bits of their field.
      val dirtyExtraBase = if (defaultCompact != 0) 54 else 6 or (if (comp.h(compact)) 32 else 16)
      val defaultBadge = defaults and 0x1000
      val dirtyExtra = if (defaultBadge != 0) dirtyExtraBase or 0x180 else dirtyExtraBase or (if (comp.h(showBadge)) 256 else 128)
      var isSelected = selected
      var isHighlighted = highlighted
      var isEnabled = enabled
      var isCompact = compact
      var badge = showBadge
      val resultModifier: o1.u_2?
      val resultContainer: v1.u_2?
      if ((dirtyHigh and 0x12492493) == 306783378 && (dirtyExtra and 0x93) == 146 && comp.E()) {
        comp.V()
        resultModifier = modifier
        resultContainer = containerColor
      } else {
        // The defaults are applied here: modifier r.b, selected false, a no-argument lambda stored
        // once for onClick, tint null, highlighted false, enabled true, container null, and
        // compact and badge false. Any value the caller passed for a defaulted argument is
        // discarded.
        val actualModifier = if (defaultModifier != 0) r.b else modifier
        if (defaultSelected != 0) {
          isSelected = false
        }
        if (defaultOnClick != 0) {
          comp.b0(-281105315)
          var remembered = comp.P()
          if (remembered === n_2.a) {
            remembered = androidx.navigation.internal.a_2(2)
            comp.m0(remembered)
          }
          clickHandler = remembered as () -> Unit
          comp.q(false)
        }
        var container: v1.u_2? = null
        if (defaultTint != 0) {
          tintColor = null
        }
        if (defaultHighlighted != 0) {
          isHighlighted = false
        }
        if (defaultEnabled != 0) {
          isEnabled = true
        }
        if (defaultContainer == 0) {
          container = containerColor
        }
        if (defaultCompact != 0) {
          isCompact = false
        }
        if (defaultBadge != 0) {
          badge = false
        }
        val contentColor: Long
        // The content color comes from the Ac.d_2 looked up through Ac.j_2.h: field e when
        // selected, b otherwise.
        if (isSelected) {
          comp.b0(-281094581)
          comp.b0(-2079281647)
          val colors = comp.k(Ac.j_2.h) as Ac.d_2
          comp.q(false)
          contentColor = colors.e
        } else {
          comp.b0(-281093202)
          comp.b0(-2079281647)
          val colors = comp.k(Ac.j_2.h) as Ac.d_2
          comp.q(false)
          contentColor = colors.b
        }
        comp.q(false)
        val defaultContainerColor: Long
        // The default container color comes from the same lookup: field d when selected, g
        // otherwise. It is only used when no container color was supplied.
        if (isSelected) {
          comp.b0(-281090576)
          comp.b0(-2079281647)
          val colors = comp.k(Ac.j_2.h) as Ac.d_2
          comp.q(false)
          defaultContainerColor = colors.d
        } else {
          comp.b0(-281089050)
          comp.b0(-2079281647)
          val colors = comp.k(Ac.j_2.h) as Ac.d_2
          comp.q(false)
          defaultContainerColor = colors.g
        }
        comp.q(false)
        val localContentColor = k0_2.a
        // The value given to k0_2.a's a is the caller's container color when there is one,
        // otherwise the selection-based default.
        val providedColor = container?.a ?: defaultContainerColor
        // Every resolved value, including both colors, goes into the nc.c_2 content lambda, so the
        // drawing code sees the defaults, not the raw arguments.
        c1.b_2.a(
          localContentColor.a(v1.u_2(providedColor)),
          k1.e_2.e(
            -1104858265,
            nc.c_2(actualModifier, clickHandler, badge, isHighlighted, tintColor, contentColor, isEnabled, isCompact, container, defaultContainerColor, iconRes, contentDescription),
            comp
          ),
          comp,
          56
        )
        resultModifier = actualModifier
        resultContainer = container
      }
      // Unlike most functions here, the stored object receives the resolved values (selection,
      // click handler, tint and so on), together with changed and defaults.
      comp.u()?.d = nc.a_2(resultModifier, iconRes, contentDescription, isSelected, clickHandler, tintColor, isHighlighted, isEnabled, resultContainer, isCompact, badge, changed, defaults)
    }

    @JvmStatic
    fun CameraScreen(vm: fd.u_2, onGenerationResponse: (Any?) -> Unit, onDismiss: () -> Unit, composer: o_2, changed: Int) {
      val comp = composer as t_2
      comp.d0(-204515646)
      val dirty = changed or (if (comp.i(vm)) 4 else 2) or (if (comp.i(onGenerationResponse)) 32 else 16) or (if (comp.i(onDismiss)) 256 else 128)
      if ((dirty and 0x93) == 146 && comp.E()) {
        comp.V()
      } else {
        val localContext = AndroidCompositionLocals_androidKt.b
        val context = comp.k(localContext) as Context
        val lifecycleOwner = comp.k(r3.e_2.a) as androidx.lifecycle.u_2
        // m_2 fields drive the layout. a chooses the camera UI or the message, b with a null e
        // shows the live view, a non-null e shows the captured image, and c is the recording flag.
        val uiState = d0_2.o(m0_2(vm.b), comp)
        val cameraPermissionContract = W(4)
        comp.b0(-547969652)
        val cameraPermissionInvalid = comp.i(vm) or comp.i(context) or comp.i(lifecycleOwner)
        var cameraPermissionCallback = comp.P()
        val empty = n_2.a
        if (cameraPermissionInvalid || cameraPermissionCallback === empty) {
          // The camera-permission callback captures vm, context and lifecycleOwner. It is rebuilt
          // whenever comp.i reports a change in any of them.
          cameraPermissionCallback = Cd.i_2(26, vm, context, lifecycleOwner)
          comp.m0(cameraPermissionCallback)
        }
        comp.q(false)
        val cameraPermissionLauncher = b9.b_2.A(cameraPermissionContract, cameraPermissionCallback as (Any?) -> Unit, comp)
        val galleryContract = W(2)
        comp.b0(-547959424)
        val galleryInvalid = comp.i(vm)
        var galleryCallback = comp.P()
        if (galleryInvalid || galleryCallback === empty) {
          galleryCallback = A_2(vm, 1)
          comp.m0(galleryCallback)
        }
        comp.q(false)
        val galleryLauncher = b9.b_2.A(galleryContract, galleryCallback as (Any?) -> Unit, comp)
        val galleryPermissionContract = W(4)
        comp.b0(-547950630)
        val galleryPermissionInvalid = comp.i(galleryLauncher)
        var galleryPermissionCallback = comp.P()
        if (galleryPermissionInvalid || galleryPermissionCallback === empty) {
          // The gallery-permission callback is built around galleryLauncher, so it is rebuilt
          // whenever that launcher object changes.
          galleryPermissionCallback = A_2(galleryLauncher, 2)
          comp.m0(galleryPermissionCallback)
        }
        comp.q(false)
        val galleryPermissionLauncher = b9.b_2.A(galleryPermissionContract, galleryPermissionCallback as (Any?) -> Unit, comp)
        val effectKey = H_2.a
        comp.b0(-547945507)
        // The response effect is renewed when vm changes or when the onGenerationResponse field
        // (bits 4-6) reads 32.
        val responseInvalid = comp.i(vm) or ((dirty and 0x70) == 32)
        var responseEffect = comp.P()
        if (responseInvalid || responseEffect === empty) {
          responseEffect = fd.f_2(vm, onGenerationResponse, null)
          comp.m0(responseEffect)
        }
        comp.q(false)
        c1.b_2.f(responseEffect as suspend B_2.() -> Unit, comp, effectKey)
        comp.b0(-547920069)
        val permissionEffectInvalid = comp.i(context) or comp.i(cameraPermissionLauncher) or comp.i(vm) or comp.i(lifecycleOwner)
        var permissionEffect = comp.P()
        if (permissionEffectInvalid || permissionEffect === empty) {
          // The permission effect captures context, the camera-permission launcher, vm and
          // lifecycleOwner, and is renewed when any of them changes.
          permissionEffect = fd.g_2(context, cameraPermissionLauncher, vm, lifecycleOwner, null)
          comp.m0(permissionEffect)
        }
        comp.q(false)
        c1.b_2.f(permissionEffect as suspend B_2.() -> Unit, comp, effectKey)
        if ((uiState.value as m_2).a) {
          comp.b0(194880495)
          val modifier = r.b
          val fillMaxSize = androidx.compose.foundation.layout.d_2.c
          val columnPolicy = x0.s_2.a(x0.j_2.c, o1.c_2.m, comp, 0)
          val columnHash = comp.T.hashCode()
          val columnLocals = comp.m()
          val columnMaterialized = o1.a_2.c(comp, fillMaxSize)
          val nodeFactory = k.b
          comp.f0()
          if (comp.S) {
            comp.l(nodeFactory)
          } else {
            comp.p0()
          }
          val setMeasurePolicy = k.g
          c1.b_2.A(setMeasurePolicy, comp, columnPolicy)
          val setLocals = k.f
          c1.b_2.A(setLocals, comp, columnLocals)
          val setKeyHash = k.j
          if (comp.S || comp.P() != columnHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, comp, columnHash, setKeyHash)
          }
          val setModifier = k.d
          c1.b_2.A(setModifier, comp, columnMaterialized)
          // The top bar is a full-width row of height 56. It holds the dismiss button and a second
          // button whose click is a no-argument lambda stored once. The dismiss field (bits 7-9)
          // is shifted down to bits 1-3 for that call.
          val topBarModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 56f)
          val topBarPolicy = q0_2.a(x0.j_2.g, o1.c_2.j, comp, 6)
          val topBarHash = comp.T.hashCode()
          val topBarLocals = comp.m()
          val topBarMaterialized = o1.a_2.c(comp, topBarModifier)
          comp.f0()
          if (comp.S) {
            comp.l(nodeFactory)
          } else {
            comp.p0()
          }
          c1.b_2.A(setMeasurePolicy, comp, topBarPolicy)
          c1.b_2.A(setLocals, comp, topBarLocals)
          if (comp.S || comp.P() != topBarHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(topBarHash, comp, topBarHash, setKeyHash)
          }
          c1.b_2.A(setModifier, comp, topBarMaterialized)
          S1_2.g(onDismiss, null, false, null, fd.b_2.a, comp, ((dirty shr 6) and 0xe) or 0x30000, 30)
          comp.b0(233669699)
          var noOp = comp.P()
          if (noOp === empty) {
            noOp = androidx.navigation.internal.a_2(2)
            comp.m0(noOp)
          }
          comp.q(false)
          S1_2.g(noOp as () -> Unit, null, false, null, fd.b_2.b, comp, 196614, 30)
          comp.q(true)
          // The live view appears only while b is true and no image has been captured. A captured
          // image takes priority over the live view.
          if ((uiState.value as m_2).b && (uiState.value as m_2).e == null) {
            comp.b0(1819138256)
            val previewWidth = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
              y0.a_2.a("invalid weight; must be greater than zero")
            }
            // The preview takes weight 1 in the column and is clipped with F0.h_2.b(20f).
            val previewModifier = Mf.a_2.s(
              previewWidth.m(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)),
              F0.h_2.b(20f)
            )
            comp.b0(-1188237030)
            val factoryInvalid = comp.i(vm) or comp.g(uiState) or comp.i(lifecycleOwner)
            var factory = comp.P()
            if (factoryInvalid || factory === empty) {
              // The view factory captures vm, lifecycleOwner and the state holder. The update
              // lambda below also captures context, so it is rebuilt when context changes while
              // the factory is not.
              factory = Cd.i_2(27, vm, lifecycleOwner, uiState)
              comp.m0(factory)
            }
            comp.q(false)
            comp.b0(-1188228364)
            val updateInvalid = comp.i(vm) or comp.i(context) or comp.g(uiState) or comp.i(lifecycleOwner)
            var update = comp.P()
            if (updateInvalid || update === empty) {
              update = V_2(11, vm, context, lifecycleOwner, uiState)
              comp.m0(update)
            }
            comp.q(false)
            androidx.compose.ui.viewinterop.a_2.a(factory as (Any?) -> android.view.View, previewModifier, update as (Any?) -> Unit, comp, 0, 0)
            comp.q(false)
          } else if ((uiState.value as m_2).e != null) {
            comp.b0(1819862385)
            val imageUri = (uiState.value as m_2).e
            val transform = t6.i_2.v
            val contentScale = L1.q_2.c
            val imageLoader = v_2.a(comp.k(localContext) as Context)
            val equalityDelegate = comp.k(t6.r.a) as t6.a_2
            comp.b0(-1242991349)
            // The trace section surrounds building the painter. The finally block ends the section
            // even if building the request throws, which keeps begin and end calls paired.
            Trace.beginSection("rememberAsyncImagePainter")
            val painter = try {
              val request = u6.f_2.c(imageUri, comp)
              u6.f_2.e(request)
              val painterInput = t6.b_2(imageLoader, request, equalityDelegate)
              // The painter and the scope holder are each created once. On every pass their fields
              // l through q are set again and m(painterInput) is called with the current request.
              var rememberedPainter = comp.P()
              if (rememberedPainter === empty) {
                rememberedPainter = t6.i_2(painterInput)
                comp.m0(rememberedPainter)
              }
              val asyncPainter = rememberedPainter as t6.i_2
              var scopeHolder = comp.P()
              if (scopeHolder === empty) {
                val scope = c1.b_2.n(comp)
                val holder = C_2(scope)
                comp.m0(holder)
                scopeHolder = holder
              }
              asyncPainter.l = (scopeHolder as C_2).a
              asyncPainter.m = transform
              asyncPainter.n = null
              asyncPainter.o = contentScale
              asyncPainter.p = 1
              asyncPainter.q = u6.f_2.a(comp)
              asyncPainter.m(painterInput)
              comp.q(false)
              asyncPainter
            } finally {
              Trace.endSection()
            }
            val weight = 1.0f
            val imageWidth = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
              y0.a_2.a("invalid weight; must be greater than zero")
            }
            // The captured image takes the weighted space with padding 32 and 24, and its corners
            // are clipped with radius 20.
            c8.e_2.d(
              painter,
              "Captured image",
              Mf.a_2.s(
                androidx.compose.foundation.layout.a_2.n(
                  imageWidth.m(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)),
                  32f,
                  24f
                ),
                F0.h_2.b(20f)
              ),
              null,
              contentScale,
              0.0f,
              null,
              comp,
              24624,
              104
            )
            val retakeModifier = androidx.compose.foundation.layout.a_2.m(modifier, 4f)
            comp.b0(-1188202215)
            val retakeInvalid = comp.i(vm) or comp.i(context)
            var retake = comp.P()
            if (retakeInvalid || retake === empty) {
              // fd.c_2 is called with vm, context and a selector: 2 here for the retake button, 0
              // for capture and 1 for recording below.
              retake = fd.c_2(vm, context, 2)
              comp.m0(retake)
            }
            comp.q(false)
            z5.a_2.a(retake as () -> Unit, retakeModifier, null, null, false, false, comp, 48, 60)
            comp.q(false)
          } else {
            comp.b0(1820548539)
            comp.q(false)
          }
          comp.b0(-1188196644)
          val flipInvalid = comp.i(vm)
          var flipCamera = comp.P()
          if (flipInvalid || flipCamera === empty) {
            flipCamera = fd.d_2(vm, 1)
            comp.m0(flipCamera)
          }
          comp.q(false)
          comp.b0(-1188194196)
          // The gallery opener captures both the gallery launcher and the gallery-permission
          // launcher, along with context, and is rebuilt when any of them changes.
          val openGalleryInvalid = comp.i(galleryLauncher) or comp.i(context) or comp.i(galleryPermissionLauncher)
          var openGallery = comp.P()
          if (openGalleryInvalid || openGallery === empty) {
            openGallery = Ad.i_2(18, galleryLauncher, context, galleryPermissionLauncher)
            comp.m0(openGallery)
          }
          comp.q(false)
          comp.b0(-1188171069)
          val captureInvalid = comp.i(vm) or comp.i(context)
          var capturePhoto = comp.P()
          if (captureInvalid || capturePhoto === empty) {
            capturePhoto = fd.c_2(vm, context, 0)
            comp.m0(capturePhoto)
          }
          comp.q(false)
          comp.b0(-1188168789)
          val recordingInvalid = comp.i(vm) or comp.i(context)
          var toggleRecording = comp.P()
          if (recordingInvalid || toggleRecording === empty) {
            toggleRecording = fd.c_2(vm, context, 1)
            comp.m0(toggleRecording)
          }
          comp.q(false)
          val isRecording = (uiState.value as m_2).c
          comp.b0(-1188164862)
          val retakePhotoInvalid = comp.i(vm)
          var retakePhoto = comp.P()
          if (retakePhotoInvalid || retakePhoto === empty) {
            retakePhoto = fd.d_2(vm, 0)
            comp.m0(retakePhoto)
          }
          comp.q(false)
          // changed is passed as 0, so CameraControls compares each callback and the flag itself.
          // hasCapturedImage mirrors the image branch above.
          CameraControls(
            flipCamera as () -> Unit,
            openGallery as () -> Unit,
            capturePhoto as () -> Unit,
            toggleRecording as () -> Unit,
            isRecording,
            retakePhoto as () -> Unit,
            (uiState.value as m_2).e != null,
            comp,
            0
          )
          comp.q(true)
          comp.q(false)
        } else {
          comp.b0(198228557)
          // The permission message fills the screen in a box with background color v1.u_2.d and
          // shape N_2.a, and the text is centered using o1.c_2.e.
          val boxModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.d_2.c, v1.u_2.d, N_2.a)
          val boxPolicy = x0.n_2.d(o1.c_2.e, false)
          val boxHash = comp.T.hashCode()
          val boxLocals = comp.m()
          val boxMaterialized = o1.a_2.c(comp, boxModifier)
          val nodeFactory = k.b
          comp.f0()
          if (comp.S) {
            comp.l(nodeFactory)
          } else {
            comp.p0()
          }
          c1.b_2.A(k.g, comp, boxPolicy)
          c1.b_2.A(k.f, comp, boxLocals)
          val setKeyHash = k.j
          if (comp.S || comp.P() != boxHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, comp, boxHash, setKeyHash)
          }
          c1.b_2.A(k.d, comp, boxMaterialized)
          M3_2.b("Camera permission is required to use this feature.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 131070)
          comp.q(true)
          comp.q(false)
        }
      }
      // Cd.j_2 receives changed, selector 23 and the three arguments. HooksBottomSheet uses the
      // same factory with selector 5.
      comp.u()?.d = Cd.j_2(changed, 23, vm, onGenerationResponse, onDismiss)
    }

    @JvmStatic
    fun ActionIconButton(changed: Int, onClick: () -> Unit, composer: o_2, modifier: o1.u_2) {
      val comp = composer as t_2
      comp.d0(-1952924842)
      val dirty = (if (comp.i(onClick)) 4 else 2) or changed or (if (comp.g(modifier)) 32 else 16)
      if ((dirty and 0x13) == 18 && comp.E()) {
        comp.V()
      } else {
        // Shifting dirty left by 6 and masking with 0x1f80 moves the onClick and modifier fields
        // to bits 7-12. For example, onClick 4 and modifier 32 become 256 and 2048.
        Ve.a_2.h(u0_2.L(2131231536, comp, 0), s8.a_2.w(comp, 2131886330), onClick, modifier, null, null, false, null, comp, (dirty shl 6) and 0x1f80, 240)
      }
      comp.u()?.d = Hd.a_2(onClick, modifier, changed, 1)
    }

    @JvmStatic
    fun HooksHomeContent(viewModel: HooksHomeViewModel, onNavigationRequest: (Any?) -> Unit, composer: o_2, changed: Int) {
      val comp = composer as t_2
      comp.d0(-1297128420)
      val dirty = (if (comp.i(viewModel)) 4 else 2) or changed or (if (comp.i(onNavigationRequest)) 32 else 16)
      if ((dirty and 0x13) == 18 && comp.E()) {
        comp.V()
      } else {
        val topAppBarState = X0.B_2.f(comp)
        val scrollDefaults = U3_2.g
        val snapSpec = p0.e_2.l(0.0f, 400.0f, null, 5)
        val flingSpec = I0_2.a(comp)
        val scrollBehavior = C.l_2(topAppBarState, snapSpec, flingSpec, scrollDefaults, 11)
        var rememberedScope = comp.P()
        val empty = n_2.a
        if (rememberedScope === empty) {
          rememberedScope = c1.b_2.n(comp)
          comp.m0(rememberedScope)
        }
        // The coroutine scope is created once and kept for the life of this slot. It is passed to
        // the scaffold body together with the scroll behavior, the derived state and the pager
        // state.
        val coroutineScope = rememberedScope as B_2
        comp.b0(895326705)
        val handlerInvalid = comp.g(scrollBehavior)
        var eventHandler = comp.P()
        if (handlerInvalid || eventHandler === empty) {
          // The event handler captures scrollBehavior and is rebuilt when comp.g reports that
          // object as changed. Events are read from viewModel.events.
          eventHandler = HooksHomeScrollEventHandler(scrollBehavior, null)
          comp.m0(eventHandler)
        }
        comp.q(false)
        O5.t_2.e(viewModel.events, eventHandler as suspend (Any?) -> Unit, comp, 0, 2)
        val uiState = d0_2.o(viewModel.uiState, comp)
        val currentIndex = (uiState.value as HooksHomeState).hooksFeedState.currentIndex
        comp.b0(895337685)
        val pageCountInvalid = comp.g(uiState)
        var pageCountProvider = comp.P()
        if (pageCountInvalid || pageCountProvider === empty) {
          pageCountProvider = A0.u_2(uiState, 12)
          comp.m0(pageCountProvider)
        }
        comp.q(false)
        // currentIndex is only the pager's starting page. The page-count lambda reads uiState
        // through its holder and is rebuilt when that holder changes.
        val pagerState = C0.V_2.b(currentIndex, pageCountProvider as () -> Int, comp, 0, 2)
        comp.b0(895340410)
        var rememberedScrollDerived = comp.P()
        if (rememberedScrollDerived === empty) {
          // Both derived values come from Ld.n_2 with selectors 0 and 1 over scrollBehavior. They
          // are created once, with no keys.
          rememberedScrollDerived = c1.b_2.p(Ld.n_2(scrollBehavior, 0))
          comp.m0(rememberedScrollDerived)
        }
        val scrollDerivedState = rememberedScrollDerived as h1_2
        var rememberedScrollPhase = La.e_2.f(895345807, comp, false)
        if (rememberedScrollPhase === empty) {
          rememberedScrollPhase = c1.b_2.p(Ld.n_2(scrollBehavior, 1))
          comp.m0(rememberedScrollPhase)
        }
        val scrollPhaseState = rememberedScrollPhase as h1_2
        comp.q(false)
        val scrollPhase = scrollPhaseState.value as Ld.G_2
        comp.b0(895355214)
        val effectInvalid = comp.i(viewModel)
        var scrollEffect = comp.P()
        if (effectInvalid || scrollEffect === empty) {
          scrollEffect = HooksHomeScrollEffect(viewModel, scrollPhaseState, null)
          comp.m0(scrollEffect)
        }
        comp.q(false)
        // The scroll phase read from the derived state is the key passed with
        // HooksHomeScrollEffect. The effect object itself is renewed only when viewModel changes.
        c1.b_2.f(scrollEffect as suspend B_2.() -> Unit, comp, scrollPhase)
        val modifier = r.b
        val rootPolicy = x0.n_2.d(o1.c_2.a, false)
        val rootHash = comp.T.hashCode()
        val rootLocals = comp.m()
        val rootMaterialized = o1.a_2.c(comp, modifier)
        val nodeFactory = k.b
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        val setMeasurePolicy = k.g
        c1.b_2.A(setMeasurePolicy, comp, rootPolicy)
        val setLocals = k.f
        c1.b_2.A(setLocals, comp, rootLocals)
        val setKeyHash = k.j
        if (comp.S || comp.P() != rootHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rootHash, comp, rootHash, setKeyHash)
        }
        val setModifier = k.d
        c1.b_2.A(setModifier, comp, rootMaterialized)
        // The scaffold gets a nested-scroll modifier that uses scrollBehavior.f, so scrolling in
        // the body feeds the top-app-bar state.
        val scaffoldModifier = androidx.compose.ui.input.nestedscroll.a_2.a(modifier, scrollBehavior.f as s0_2, null)
        val topBar = k1.e_2.e(1092531858, Ac.i_2(3, viewModel, scrollBehavior, onNavigationRequest), comp)
        Z1_2.a(
          scaffoldModifier,
          topBar,
          null,
          null,
          null,
          0,
          0L,
          0L,
          null,
          k1.e_2.e(-1594615449, Cd.G_2(coroutineScope, scrollBehavior, scrollDerivedState, viewModel, onNavigationRequest, pagerState), comp),
          comp,
          805306416,
          508
        )
        // The header row is emitted after the scaffold inside the same root box, so it is drawn
        // above the scaffold. It spreads logo and actions with x0.j_2.g and centers them
        // vertically.
        val headerWidth = androidx.compose.foundation.layout.d_2.f(x0.c_2.j(modifier), 1.0f)
        val spacing = 8f
        val headerModifier = androidx.compose.foundation.layout.a_2.q(headerWidth, 0.0f, spacing, 4f, 0.0f, 9)
        val spaceBetween = x0.j_2.g
        val centerVertically = o1.c_2.j
        val headerPolicy = q0_2.a(spaceBetween, centerVertically, comp, 6)
        val headerHash = comp.T.hashCode()
        val headerLocals = comp.m()
        val headerMaterialized = o1.a_2.c(comp, headerModifier)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, headerPolicy)
        c1.b_2.A(setLocals, comp, headerLocals)
        if (comp.S || comp.P() != headerHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(headerHash, comp, headerHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, headerMaterialized)
        // The logo's alpha is derived from the pager state through rememberFadeModifier.
        AppLogo(rememberFadeModifier(pagerState, comp), comp, 0)
        // Actions fade out as the top bar collapses.
        val actionsModifier = withAlpha(modifier, 1.0f - topAppBarState.a())
        // Example for the fade: a collapse value of 0.25 gives alpha 0.75. At 0 withAlpha returns
        // the modifier unchanged.
        val actionsPolicy = q0_2.a(x0.j_2.a, centerVertically, comp, 0)
        val actionsHash = comp.T.hashCode()
        val actionsLocals = comp.m()
        val actionsMaterialized = o1.a_2.c(comp, actionsModifier)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, actionsPolicy)
        c1.b_2.A(setLocals, comp, actionsLocals)
        if (comp.S || comp.P() != actionsHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(actionsHash, comp, actionsHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, actionsMaterialized)
        val notificationsModifier = androidx.compose.foundation.layout.a_2.o(modifier, spacing, 0.0f, 2)
        val notificationsLabel = s8.a_2.w(comp, 2131886904)
        val hasUnread = (uiState.value as HooksHomeState).hasUnreadNotifications == true
        comp.b0(1727423436)
        // Both action lambdas capture only onNavigationRequest, so they are rebuilt only when its
        // field (bits 4-6) reads 32.
        val navigationChanged = dirty and 0x70
        val notificationsInvalid = navigationChanged == 32
        var openNotifications = comp.P()
        if (notificationsInvalid || openNotifications === empty) {
          openNotifications = Cd.g_2(9, onNavigationRequest)
          comp.m0(openNotifications)
        }
        comp.q(false)
        // defaults 4072 is 0xFE8. That marks selected, tint, highlighted, enabled, container and
        // compact as defaulted, so the false passed for enabled becomes true, while onClick and
        // hasUnread are used as given.
        TopBarIconButton(notificationsModifier, 2131231524, notificationsLabel, false, openNotifications as () -> Unit, null, false, false, null, false, hasUnread, comp, 6, 4072)
        val secondaryModifier = androidx.compose.foundation.layout.a_2.o(modifier, spacing, 0.0f, 2)
        val secondaryLabel = s8.a_2.w(comp, 2131887065)
        comp.b0(1727435589)
        val secondaryInvalid = navigationChanged == 32
        var secondaryAction = comp.P()
        if (secondaryInvalid || secondaryAction === empty) {
          secondaryAction = Cd.g_2(10, onNavigationRequest)
          comp.m0(secondaryAction)
        }
        comp.q(false)
        // defaults 8168 adds bit 0x1000 to the value above, so the badge is forced to false and
        // the false passed here is not read.
        TopBarIconButton(secondaryModifier, 2131231344, secondaryLabel, false, secondaryAction as () -> Unit, null, false, false, null, false, false, comp, 6, 8168)
        w0_2.m(comp, true, true, true)
      }
      comp.u()?.d = Ld.m_2(viewModel, onNavigationRequest, changed, 1)
    }

    @JvmStatic
    fun HooksBottomSheet(sheetState: Ld.w_2, onItemAction: (Any?) -> Unit, onNavigate: (Any?) -> Unit, composer: o_2, changed: Int) {
      val comp = composer as t_2
      comp.d0(-730144007)
      val dirty = changed or (if (comp.g(sheetState)) 4 else 2) or (if (comp.i(onItemAction)) 32 else 16) or (if (comp.i(onNavigate)) 256 else 128)
      // The 0x493 mask checks bit 0 and the low bit of the three argument fields, so the skip
      // needs all three at their lower values.
      if ((dirty and 0x493) == 1170 && comp.E()) {
        comp.V()
      } else {
        comp.b0(-360529149)
        var valueChangeHandler = comp.P()
        val empty = n_2.a
        if (valueChangeHandler === empty) {
          valueChangeHandler = H0.a_2(15)
          comp.m0(valueChangeHandler)
        }
        comp.q(false)
        comp.b0(-360526644)
        // The dismiss handler is rebuilt only when the onNavigate field (bits 7-9) reads 256.
        val dismissInvalid = (dirty and 0x380) == 256
        var dismissHandler = comp.P()
        if (dismissInvalid || dismissHandler === empty) {
          dismissHandler = Cd.g_2(8, onNavigate)
          comp.m0(dismissHandler)
        }
        comp.q(false)
        I_2.k(
          sheetState,
          valueChangeHandler as (Any?) -> Unit,
          dismissHandler as () -> Unit,
          0L,
          null,
          null,
          null,
          k1.e_2.e(-494813362, Id.h_2(1, onItemAction), comp),
          comp,
          (dirty and 0xe) or 0x6000c30,
          240
        )
      }
      comp.u()?.d = Cd.j_2(changed, 5, sheetState, onItemAction, onNavigate)
    }

    @JvmStatic
    fun HooksHomeScreen(viewModel: HooksHomeViewModel, onNavigationRequest: (Any?) -> Unit, composer: o_2, changed: Int) {
      val comp = composer as t_2
      comp.d0(-1405780326)
      if ((((if (comp.i(viewModel)) 4 else 2) or changed or (if (comp.i(onNavigationRequest)) 32 else 16)) and 0x13) == 18 && comp.E()) {
        comp.V()
      } else {
        comp.X()
        if ((changed and 1) != 0 && !comp.B()) {
          comp.V()
        }
        comp.r()
        val nestedState = d0_2.o(viewModel.feed.b, comp)
        val uiState = d0_2.o(viewModel.uiState, comp)
        Ac.j_2.a(
          ab.q_2.DARK,
          k1.e_2.e(470658484, HooksHomeScreenContent(viewModel, uiState, onNavigationRequest, nestedState), comp),
          comp,
          54,
          0
        )
      }
      comp.u()?.d = Ld.m_2(viewModel, onNavigationRequest, changed, 0)
    }

    @JvmStatic
    fun TwoActionCard(
      modifier: r?,
      leftActionTitle: String,
      onLeftActionClick: () -> Unit,
      rightActionTitle: String,
      onRightActionClick: () -> Unit,
      composer: o_2,
      changed: Int
    ) {
      val topDisplayContent = ie.c_2.b
      val comp = composer as t_2
      comp.d0(-1479002720)
      // There is no field for modifier. leftActionTitle's field starts at 0x30, and the skip mask
      // 0x12491 checks bit 0 and the low bits of the five fields from bit 4 upward.
      val dirty = changed or (if (comp.g(leftActionTitle)) 32 else 16) or (if (comp.i(onLeftActionClick)) 256 else 128) or
        (if (comp.g(rightActionTitle)) 2048 else 1024) or (if (comp.i(onRightActionClick)) 16384 else 8192)
      val resultModifier: r?
      if ((0x12491 and dirty) == 74896 && comp.E()) {
        comp.V()
        resultModifier = modifier
      } else {
        val base = r.b
        resultModifier = base
        val cardModifier = Mf.a_2.s(
          androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.t(base, 310f), 410f),
          F0.h_2.b(8f)
        )
        val cardPolicy = x0.n_2.d(o1.c_2.a, false)
        val cardHash = comp.T.hashCode()
        val cardLocals = comp.m()
        val cardMaterialized = o1.a_2.c(comp, cardModifier)
        val nodeFactory = k.b
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        val setMeasurePolicy = k.g
        c1.b_2.A(setMeasurePolicy, comp, cardPolicy)
        val setLocals = k.f
        c1.b_2.A(setLocals, comp, cardLocals)
        val setKeyHash = k.j
        if (comp.S || comp.P() != cardHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(cardHash, comp, cardHash, setKeyHash)
        }
        val setModifier = k.d
        c1.b_2.A(setModifier, comp, cardMaterialized)
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        c8.e_2.d(u0_2.L(2131230851, comp, 0), null, fillMaxSize, null, L1.q_2.b, 0.0f, null, comp, 25008, 104)
        val brushCompanion = q_2.Companion
        // The overlay brush runs from N_2.c(0) to a second color. The brush is applied to the
        // column's modifier, so everything in the column is drawn over the image.
        val scrim = androidx.compose.foundation.a_2.b(
          fillMaxSize,
          p_2.b(brushCompanion, listOf(v1.u_2(N_2.c(0)), v1.u_2(N_2.e(2852126720L))), 0.0f, 14),
          null,
          6
        )
        val columnPolicy = x0.s_2.a(x0.j_2.c, o1.c_2.m, comp, 0)
        val columnHash = comp.T.hashCode()
        val columnLocals = comp.m()
        val columnMaterialized = o1.a_2.c(comp, scrim)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, columnPolicy)
        c1.b_2.A(setLocals, comp, columnLocals)
        if (comp.S || comp.P() != columnHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, comp, columnHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, columnMaterialized)
        if (!(1.0f > 0.0)) {
          y0.a_2.a("invalid weight; must be greater than zero")
        }
        // The content box takes weight 1, which pushes the 64-high action row to the bottom of the
        // column.
        val contentModifier = androidx.compose.foundation.layout.d_2.f(LayoutWeightElement(1.0f, true), 1.0f)
        val contentPolicy = x0.n_2.d(o1.c_2.e, false)
        val contentHash = comp.T.hashCode()
        val contentLocals = comp.m()
        val contentMaterialized = o1.a_2.c(comp, contentModifier)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, contentPolicy)
        c1.b_2.A(setLocals, comp, contentLocals)
        if (comp.S || comp.P() != contentHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(contentHash, comp, contentHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, contentMaterialized)
        w0_2.k(6, topDisplayContent, comp, true)
        val actionsModifier = androidx.compose.foundation.layout.a_2.o(
          androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.h(base, 64f), 1.0f),
          16f,
          0.0f,
          2
        )
        val actionsPolicy = q0_2.a(x0.j_2.g, o1.c_2.j, comp, 6)
        val actionsHash = comp.T.hashCode()
        val actionsLocals = comp.m()
        val actionsMaterialized = o1.a_2.c(comp, actionsModifier)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, actionsPolicy)
        c1.b_2.A(setLocals, comp, actionsLocals)
        if (comp.S || comp.P() != actionsHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(actionsHash, comp, actionsHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, actionsMaterialized)
        comp.b0(1806762827)
        // Each button's lambda is rebuilt only when its own callback field reads changed: 256 in
        // bits 7-9 for the left button, 16384 in bits 13-15 for the right.
        val leftInvalid = (dirty and 0x380) == 256
        var leftClick = comp.P()
        val empty = n_2.a
        if (leftInvalid || leftClick === empty) {
          leftClick = dc.c_2(onLeftActionClick, 4)
          comp.m0(leftClick)
        }
        comp.q(false)
        S1_2.j(leftClick as () -> Unit, null, false, null, null, null, k1.e_2.e(-2020131267, ac.x_2(leftActionTitle, 3), comp), comp, 805306368, 510)
        val rightButtonColor = v1.u_2.f
        comp.b0(1806777100)
        val rightInvalid = (dirty and 0xe000) == 16384
        var rightClick = comp.P()
        if (rightInvalid || rightClick === empty) {
          rightClick = dc.c_2(onRightActionClick, 5)
          comp.m0(rightClick)
        }
        comp.q(false)
        // The right button uses color v1.u_2.f, and its label lambda captures rightActionTitle.
        Ff.d_2.d(null, rightClick as () -> Unit, rightButtonColor, k1.e_2.e(-1757520853, cc.j_2(rightActionTitle, 2), comp), comp, 3456, 1)
        w0_2.m(comp, true, true, true)
      }
      comp.u()?.d = Ad.j_2(resultModifier, leftActionTitle, onLeftActionClick, rightActionTitle, onRightActionClick, changed)
    }

    @JvmStatic
    fun packInts(high: Int, low: Int): Long {
      return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
    }

    @JvmStatic
    fun LaunchUrlEffect(
      context: Context,
      url: String,
      onSuccessfulLaunch: () -> Unit,
      onException: (Exception) -> Unit,
      composer: o_2,
      changed: Int
    ) {
      val comp = composer as t_2
      comp.d0(-620664364)
      val withContext = changed or (if (comp.i(context)) 4 else 2)
      // The url is compared only when the caller's changed value has no bits in the url field.
      // Otherwise those bits are taken as given.
      val dirty = (if ((changed and 0x30) == 0) withContext or (if (comp.g(url)) 32 else 16) else withContext) or
        (if (comp.i(onSuccessfulLaunch)) 256 else 128) or (if (comp.i(onException)) 2048 else 1024)
      if ((dirty and 0x493) == 1170 && comp.E()) {
        comp.V()
      } else {
        val effectKey = H_2.a
        comp.b0(704588157)
        // The effect object is rebuilt when context reads changed or when any of the url, success
        // or exception fields reads its higher value (32, 256, 2048).
        val invalid = comp.i(context) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
        var launchEffect = comp.P()
        if (invalid || launchEffect === n_2.a) {
          val effect = wc.e_2(context, url, onSuccessfulLaunch, onException, null)
          comp.m0(effect)
          launchEffect = effect
        }
        comp.q(false)
        c1.b_2.f(launchEffect as suspend B_2.() -> Unit, comp, effectKey)
      }
      comp.u()?.d = Fd.a_2(context, url, onSuccessfulLaunch, onException, changed)
    }

    @JvmStatic
    fun NotificationRow(
      avatarUrls: List<String>,
      onAvatarClick: () -> Unit,
      onClick: (() -> Unit)?,
      titleContent: (o_2, Int) -> Unit,
      timestampMiniText: String,
      trailingContent: (o_2, Int) -> Unit,
      composer: o_2,
      changed: Int,
      defaults: Int
    ) {
      val comp = composer as t_2
      comp.d0(241930329)
      var dirty = if ((changed and 6) == 0) (if (comp.i(avatarUrls)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.i(onAvatarClick)) 32 else 16)
      }
      val defaultOnClick = defaults and 4
      var rowClick = onClick
      // When onClick is defaulted, its field is forced to 0x180. In the body rowClick becomes
      // null, which turns the row's click off.
      dirty = if (defaultOnClick != 0) dirty or 0x180 else dirty or (if (comp.i(onClick)) 256 else 128)
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.g(timestampMiniText)) 16384 else 8192)
      }
      if ((0x12493 and dirty) == 74898 && comp.E()) {
        comp.V()
      } else {
        val empty = n_2.a
        if (defaultOnClick != 0) {
          rowClick = null
        }
        val modifier = r.b
        val rowSize = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 80f)
        val clickEnabled = rowClick != null
        comp.b0(1127981369)
        val rowClickInvalid = (dirty and 0x380) == 256
        var rowClickHandler = comp.P()
        if (rowClickInvalid || rowClickHandler === empty) {
          // The row's click lambda is built around rowClick, which may be null, and is rebuilt
          // only when the onClick field reads 256.
          rowClickHandler = gd.r0_2(rowClick, 8)
          comp.m0(rowClickHandler)
        }
        comp.q(false)
        // The row is clickable only when an onClick was supplied. The avatar box below passes
        // false in the same position.
        val rowModifier = androidx.compose.foundation.c_2.d(14, rowClickHandler as () -> Unit, null, rowSize, clickEnabled)
        val centerVertically = o1.c_2.k
        val rowPolicy = q0_2.a(x0.j_2.a, centerVertically, comp, 48)
        val rowHash = comp.T.hashCode()
        val rowLocals = comp.m()
        val rowMaterialized = o1.a_2.c(comp, rowModifier)
        val nodeFactory = k.b
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        val setMeasurePolicy = k.g
        c1.b_2.A(setMeasurePolicy, comp, rowPolicy)
        val setLocals = k.f
        c1.b_2.A(setLocals, comp, rowLocals)
        val setKeyHash = k.j
        if (comp.S || comp.P() != rowHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, comp, rowHash, setKeyHash)
        }
        val setModifier = k.d
        c1.b_2.A(setModifier, comp, rowMaterialized)
        val avatarHeight = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        comp.b0(1296743445)
        val avatarClickInvalid = (dirty and 0x70) == 32
        var avatarClickHandler = comp.P()
        if (avatarClickInvalid || avatarClickHandler === empty) {
          avatarClickHandler = gd.r0_2(onAvatarClick, 9)
          comp.m0(avatarClickHandler)
        }
        comp.q(false)
        val avatarBoxModifier = androidx.compose.foundation.c_2.d(15, avatarClickHandler as () -> Unit, null, avatarHeight, false)
        val avatarBoxPolicy = x0.n_2.d(o1.c_2.e, false)
        val avatarBoxHash = comp.T.hashCode()
        val avatarBoxLocals = comp.m()
        val avatarBoxMaterialized = o1.a_2.c(comp, avatarBoxModifier)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, avatarBoxPolicy)
        c1.b_2.A(setLocals, comp, avatarBoxLocals)
        if (comp.S || comp.P() != avatarBoxHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(avatarBoxHash, comp, avatarBoxHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, avatarBoxMaterialized)
        comp.b0(1297959586)
        // With two or more URLs, the second avatar is emitted before the first, with extra end and
        // bottom padding. Only the first two URLs are shown.
        if (avatarUrls.size > 1) {
          // Second avatar, drawn behind and offset from the first one.
          val padding = 16f
          val secondSize = androidx.compose.foundation.layout.d_2.p(
            androidx.compose.foundation.layout.a_2.q(modifier, padding, 0.0f, padding, 24f, 2),
            48f
          )
          val circle = F0.h_2.a
          val secondClipped = Mf.a_2.s(secondSize, circle)
          comp.b0(-2079281647)
          val localColors = Ac.j_2.h
          val colors = comp.k(localColors) as Ac.d_2
          comp.q(false)
          val secondBordered = Ve.a_2.j(secondClipped, 2f, colors.i, circle)
          val secondUrl = avatarUrls[1]
          comp.b0(-2079281647)
          val placeholderColors = comp.k(localColors) as Ac.d_2
          comp.q(false)
          val placeholderColor = placeholderColors.d
          t6.k.c(secondUrl, null, secondBordered, A1.b_2(placeholderColor), null, null, comp, 48, 6, 31728)
        }
        comp.q(false)
        val padding = 16f
        val firstSize = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 2), 48f)
        val circle = F0.h_2.a
        val firstClipped = Mf.a_2.s(firstSize, circle)
        comp.b0(1297990726)
        val borderColor: Long
        // The first avatar's border uses color i from the Ac.d_2 lookup when a second avatar is
        // present, and v1.u_2.l otherwise. Both avatars use color d as their placeholder.
        if (avatarUrls.size > 1) {
          comp.b0(-2079281647)
          val colors = comp.k(Ac.j_2.h) as Ac.d_2
          comp.q(false)
          borderColor = colors.i
        } else {
          borderColor = v1.u_2.l
        }
        comp.q(false)
        val firstBordered = Ve.a_2.j(firstClipped, 2f, borderColor, circle)
        val firstUrl = avatarUrls.first()
        comp.b0(-2079281647)
        val placeholderColors = comp.k(Ac.j_2.h) as Ac.d_2
        comp.q(false)
        val placeholderColor = placeholderColors.d
        t6.k.c(firstUrl, null, firstBordered, A1.b_2(placeholderColor), null, null, comp, 48, 6, 31728)
        comp.q(true)
        if (!(1.0f > 0.0)) {
          y0.a_2.a("invalid weight; must be greater than zero")
        }
        val weightElement = LayoutWeightElement(1.0f, true)
        val columnPolicy = x0.s_2.a(x0.j_2.c, o1.c_2.m, comp, 0)
        val columnHash = comp.T.hashCode()
        val columnLocals = comp.m()
        val columnMaterialized = o1.a_2.c(comp, weightElement)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, columnPolicy)
        c1.b_2.A(setLocals, comp, columnLocals)
        if (comp.S || comp.P() != columnHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, comp, columnHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, columnMaterialized)
        titleContent(comp, 6)
        val timestampModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
        comp.b0(1997692114)
        val typography = comp.k(Ac.j_2.i) as Ac.f_2
        comp.q(false)
        // The flag moves timestampMiniText's field (bits 13-15) down to bits 1-3 and ORs in 0x30.
        // The text style is typography.o.
        M3_2.b(timestampMiniText, timestampModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.o, comp, ((dirty shr 12) and 0xe) or 0x30, 0, 65532)
        comp.q(true)
        val trailingModifier = androidx.compose.foundation.layout.a_2.q(modifier, 8f, 0.0f, padding, 0.0f, 10)
        val trailingPolicy = x0.n_2.d(o1.c_2.a, false)
        val trailingHash = comp.T.hashCode()
        val trailingLocals = comp.m()
        val trailingMaterialized = o1.a_2.c(comp, trailingModifier)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, trailingPolicy)
        c1.b_2.A(setLocals, comp, trailingLocals)
        if (comp.S || comp.P() != trailingHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(trailingHash, comp, trailingHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, trailingMaterialized)
        trailingContent(comp, 6)
        comp.q(true)
        comp.q(true)
      }
      comp.u()?.d = jc.d_2(avatarUrls, onAvatarClick, rowClick, titleContent, timestampMiniText, trailingContent, changed, defaults)
    }

    @JvmStatic
    fun TitleBottomSheet(
      sheetState: i2_2?,
      enabled: Boolean,
      title: String?,
      onConfirm: ((Any?) -> Unit)?,
      onDismiss: (() -> Unit)?,
      onSecondaryAction: (() -> Unit)?,
      composer: o_2,
      changed: Int,
      defaults: Int
    ) {
      val comp = composer as t_2
      comp.d0(-944238438)
      var state = sheetState
      // When the sheet state is defaulted, its field is set to 2 without a comparison. Its bits
      // are cleared again below once the default is resolved.
      val stateDirty = if ((defaults and 1) == 0) (if (comp.g(sheetState)) 4 else 2) else 2
      var dirty = changed or stateDirty
      val defaultEnabled = defaults and 2
      if (defaultEnabled != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.h(enabled)) 32 else 16)
      }
      val defaultTitle = defaults and 4
      var titleText = title
      dirty = if (defaultTitle != 0) dirty or 0x180 else dirty or (if (comp.g(title)) 256 else 128)
      val defaultConfirm = defaults and 8
      var confirmHandler = onConfirm
      dirty = if (defaultConfirm != 0) dirty or 0xc00 else dirty or (if (comp.i(onConfirm)) 2048 else 1024)
      val defaultDismiss = defaults and 0x10
      var dismissHandler = onDismiss
      dirty = if (defaultDismiss != 0) dirty or 0x6000 else dirty or (if (comp.i(onDismiss)) 16384 else 8192)
      // The onSecondaryAction field is always set to 0x30000, so the skip test's bit in that
      // position is satisfied without a comparison.
      dirty = dirty or 0x30000
      var isEnabled = enabled
      val secondaryHandler: (() -> Unit)?
      if ((0x12493 and dirty) == 74898 && comp.E()) {
        comp.V()
        secondaryHandler = onSecondaryAction
      } else {
        comp.X()
        val currentSecondary: (() -> Unit)?
        if ((changed and 1) != 0 && !comp.B()) {
          comp.V()
          if ((defaults and 1) != 0) {
            dirty = dirty and 0xe.inv()
          }
          currentSecondary = onSecondaryAction
        } else {
          var resolvedEnabled = true
          if ((defaults and 1) != 0) {
            state = t1_2.f(true, comp, 6, 2)
            dirty = dirty and 0xe.inv()
          }
          if (defaultEnabled == 0) {
            resolvedEnabled = isEnabled
          }
          if (defaultTitle != 0) {
            titleText = "Untitled"
          }
          val empty = n_2.a
          if (defaultConfirm != 0) {
            comp.b0(1492838432)
            var remembered = comp.P()
            if (remembered === empty) {
              remembered = Zc.c_2(13)
              comp.m0(remembered)
            }
            confirmHandler = remembered as (Any?) -> Unit
            comp.q(false)
          }
          if (defaultDismiss != 0) {
            comp.b0(1492839456)
            var remembered = comp.P()
            if (remembered === empty) {
              remembered = androidx.navigation.internal.a_2(2)
              comp.m0(remembered)
            }
            dismissHandler = remembered as () -> Unit
            comp.q(false)
          }
          comp.b0(1492840416)
          var remembered = comp.P()
          if (remembered === empty) {
            remembered = androidx.navigation.internal.a_2(2)
            comp.m0(remembered)
          }
          currentSecondary = remembered as () -> Unit
          comp.q(false)
          isEnabled = resolvedEnabled
        }
        comp.r()
        // The flag moves the dismiss field (bits 13-15) down to bits 1-3 and the state field (bits
        // 1-3) up to bits 7-9, and ORs in 0x30000000.
        t1_2.a(
          dismissHandler,
          null,
          state,
          0.0f,
          null,
          0L,
          0L,
          0.0f,
          0L,
          null,
          null,
          null,
          k1.e_2.e(-1857649865, ac.k(isEnabled, dismissHandler, currentSecondary, confirmHandler, titleText), comp),
          comp,
          ((dirty shr 12) and 0xe) or 0x30000000 or ((dirty shl 6) and 0x380),
          384,
          3578
        )
        secondaryHandler = currentSecondary
      }
      comp.u()?.d = y_2(state, isEnabled, titleText, confirmHandler, dismissHandler, secondaryHandler, changed, defaults)
    }

    @JvmStatic
    fun LabeledIconButton(
      text: String,
      contentDescription: String,
      iconRes: Int,
      tint: v1.u_2?,
      onClick: () -> Unit,
      composer: o_2,
      changed: Int
    ) {
      val comp = composer as t_2
      comp.d0(1045618052)
      val dirty = changed or (if (comp.g(text)) 4 else 2) or (if (comp.g(contentDescription)) 32 else 16) or
        (if (comp.e(iconRes)) 256 else 128) or (if (comp.g(tint)) 2048 else 1024) or (if (comp.i(onClick)) 16384 else 8192)
      if ((dirty and 0x2493) == 9362 && comp.E()) {
        comp.V()
      } else {
        val centerHorizontally = o1.c_2.n
        val modifier = r.b
        val clickableModifier = androidx.compose.foundation.c_2.d(15, onClick, null, Mf.a_2.s(modifier, (comp.k(d2_2.a) as c2_2).b), false)
        val spacing = 8f
        val paddedModifier = androidx.compose.foundation.layout.a_2.m(clickableModifier, spacing)
        val columnPolicy = x0.s_2.a(x0.j_2.c, centerHorizontally, comp, 48)
        val columnHash = comp.T.hashCode()
        val columnLocals = comp.m()
        val columnMaterialized = o1.a_2.c(comp, paddedModifier)
        val nodeFactory = k.b
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        val setMeasurePolicy = k.g
        c1.b_2.A(setMeasurePolicy, comp, columnPolicy)
        val setLocals = k.f
        c1.b_2.A(setLocals, comp, columnLocals)
        val setKeyHash = k.j
        if (comp.S || comp.P() != columnHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, comp, columnHash, setKeyHash)
        }
        val setModifier = k.d
        c1.b_2.A(setModifier, comp, columnMaterialized)
        val center = o1.c_2.e
        val circleModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.d_2.p(modifier, 48f), v1.u_2.f, F0.h_2.a)
        val boxPolicy = x0.n_2.d(center, false)
        val boxHash = comp.T.hashCode()
        val boxLocals = comp.m()
        val boxMaterialized = o1.a_2.c(comp, circleModifier)
        comp.f0()
        if (comp.S) {
          comp.l(nodeFactory)
        } else {
          comp.p0()
        }
        c1.b_2.A(setMeasurePolicy, comp, boxPolicy)
        c1.b_2.A(setLocals, comp, boxLocals)
        if (comp.S || comp.P() != boxHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, comp, boxHash, setKeyHash)
        }
        c1.b_2.A(setModifier, comp, boxMaterialized)
        // The iconRes field (bits 7-9) is shifted down to bits 1-3 for u0_2.L. The
        // contentDescription field stays in bits 4-6 for A0_2.a.
        val icon = u0_2.L(iconRes, comp, (dirty shr 6) and 0xe)
        // A null tint falls back to v1.u_2.m.
        val iconColor = tint?.a ?: v1.u_2.m
        A0_2.a(icon, contentDescription, androidx.compose.foundation.layout.d_2.p(modifier, 24f), iconColor, comp, (dirty and 0x70) or 0x180, 0)
        comp.q(true)
        x0.c_2.b(comp, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
        val textAlign = k2.k(3)
        comp.b0(1997692114)
        val typography = comp.k(Ac.j_2.i) as Ac.f_2
        comp.q(false)
        M3_2.b(text, null, 0L, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, typography.o, comp, dirty and 0xe, 0, 65022)
        comp.q(true)
      }
      comp.u()?.d = Fd.a_2(text, contentDescription, iconRes, tint, onClick, changed)
    }

    @JvmStatic
    fun AppLogo(modifier: o1.u_2, composer: o_2, changed: Int) {
      val comp = composer as t_2
      comp.d0(-1970179483)
      if ((((if (comp.g(modifier)) 4 else 2) or changed) and 3) == 2 && comp.E()) {
        comp.V()
      } else {
        val painter = u0_2.L(2131231329, comp, 0)
        val iconTint = v1.u_2.f
        A0_2.a(
          painter,
          null,
          androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.h(modifier, 54f), 12f),
          iconTint,
          comp,
          3120,
          0
        )
      }
      comp.u()?.d = Fd.b_2(modifier, changed, 2)
    }

    @JvmStatic
    fun readTypedObject(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
      if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel)
      }
      return null
    }

    @JvmStatic
    fun writeTypedObject(parcel: Parcel, parcelable: Parcelable?) {
      if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
        return
      }
      parcel.writeInt(0)
    }

    @JvmStatic
    fun toUiModel(model: M_2): Ld.l_2 {
      if (model is Kd.I_2) {
        return Ld.a_2(model.a)
      }
      if (model is J_2) {
        return Ld.c_2(model.a)
      }
      if (model is K) {
        return Ld.i_2(model.a, model.b)
      }
      if (model !is L_2) {
        throw NoWhenBranchMatchedException()
      }
      return Ld.j_2(model.a)
    }

    @JvmStatic
    fun withAlpha(modifier: o1.u_2, alpha: Float): o1.u_2 {
      if (alpha == 1.0f) {
        return modifier
      }
      return androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, alpha, 0.0f, null, 520187)
    }

    @JvmStatic
    fun beginTraceSection(label: String) {
      Trace.beginSection(truncateTraceName(label))
    }

    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float {
      if (value < min) {
        return min
      }
      if (value > max) {
        return max
      }
      return value
    }

    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int {
      if (value < min) {
        return min
      }
      if (value > max) {
        return max
      }
      return value
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? {
      if (context is Activity) {
        return context
      }
      if (context is ContextWrapper) {
        return findActivity(context.baseContext)
      }
      return null
    }

    @JvmStatic
    fun handleReflectionException(operation: String, e: Exception) {
      if (e is InvocationTargetException) {
        val cause = e.cause
        if (cause is RuntimeException) {
          throw cause
        }
        throw RuntimeException(cause)
      }
      Log.v("Trace", "Unable to call $operation via reflection", e)
    }

    @JvmStatic
    fun isTraceEnabled(): Boolean {
      if (Build.VERSION.SDK_INT >= 29) {
        return L2.a_2.i()
      }
      try {
        if (isTagEnabledMethod == null) {
          traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
          isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.java)
        }
        val method = requireNotNull(isTagEnabledMethod)
        return method.invoke(null, traceTagApp) as Boolean
      } catch (e: Exception) {
        handleReflectionException("isTagEnabled", e)
        return false
      }
    }

    @JvmStatic
    fun rememberFadeModifier(pagerState: C0.c_2, composer: o_2): o1.u_2 {
      val modifier = r.b
      val comp = composer as t_2
      comp.b0(1901536926)
      comp.b0(-16392122)
      var remembered = comp.P()
      if (remembered === n_2.a) {
        remembered = c1.b_2.p(C0.d_2(pagerState, 2))
        comp.m0(remembered)
      }
      val alphaState = remembered as h1_2
      comp.q(false)
      val result = withAlpha(modifier, (alphaState.value as Number).toFloat())
      comp.q(false)
      return result
    }

    @JvmStatic
    fun splitCsv(value: String?): List<String> {
      if (value != null && value.length != 0) {
        return value.split(",").map { it.trim() }
      }
      return emptyList()
    }
  }
}
