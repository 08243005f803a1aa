/*
 * Gathers Compose UI functions and small platform helpers as static companion members of an
 * abstract class whose instances must supply two font callbacks. Most UI functions follow one
 * pattern. Each folds per-parameter comparison results into a dirty bitmask and skips its body
 * when the mask reports no change and composer.E() returns true. Values are rebuilt only when
 * composer.P() returns the c1.n_2.a marker, and each function ends by handing composer.u() an
 * object built from its own arguments. loadingTextButton delegates to loadingButton, videoCard
 * embeds contentBox, and localsAwareContainer falls back to localsProvider. The companion also
 * holds a lazily built main-looper handler and a layout-suppression flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.common

import A0.H_2
import Da.K
import L1.f0_2
import N5.I_2
import O1.z0_2
import R0.P_2
import X0.A0_2
import X0.M3_2
import X0.N1_2
import X0.i2_2
import X0.k0_2
import X0.t1_2
import Xc.C0_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.ViewGroup
import androidx.appcompat.widget.w_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.transition.L_2
import c1.X_2
import c1.d0_2
import c1.m0_2
import c1.t_2
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.d2_2
import com.statsig.androidsdk.Statsig
import app.ui.events.r0_2
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.TimeUnit
import mf.B_2
import o0.w0_2
import o1.r
import o1.u_2
import app.ui.common3.u0_2
import t0.L0_2
import v1.N_2
import x0.j0_2
import x0.q0_2
import x0.s_2
import net.jalvovia.C_2

abstract class UiComponents {

    companion object {
        @Volatile
        @JvmField
        var cachedMainHandler: Handler? = null

        /**
         * Starts true and is set to false the first time the guarded call in suppressLayoutCompat
         * throws NoSuchMethodError. Nothing here sets it back. It is not volatile, so another
         * thread may see the change late and try the call once more.
         */
        @JvmField
        var suppressLayoutSupported: Boolean = true

        const val FLAG_NONE: Int = 0
        const val MODE_NONE: Int = 0
        const val STATE_NONE: Int = 0

        /**
         * On API 29 and above the call is made without a guard. Below that it is made only while
         * suppressLayoutSupported is true, and once a NoSuchMethodError occurs every later call on
         * that device returns without doing anything. For example, on API 28 the first throwing
         * call clears the flag and all following calls are no-ops.
         */
        @JvmStatic
        fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                L_2.b(group, suppress)
                return
            }
            // Only NoSuchMethodError is caught. Any other throwable reaches the caller and leaves
            // the flag true.
            if (suppressLayoutSupported) {
                try {
                    L_2.b(group, suppress)
                    return
                } catch (e: NoSuchMethodError) {
                    // The platform lacks the method; stop trying
                    suppressLayoutSupported = false
                    return
                }
            }
        }

        @JvmStatic
        fun bitmapPainter(image: v1.f_2, filterQuality: Int): A1.a_2 {
            val bitmap: Bitmap = image.a
            // Width in the high 32 bits, height in the low 32 bits
            val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
            val painter = A1.a_2(image, size)
            // The filter quality goes into the painter's h field after construction, so the
            // constructor only ever sees the image and the packed size.
            painter.h = filterQuality
            return painter
        }

        /**
         * The content slot of the mask is never computed here, so it comes entirely from the
         * caller's changed bits. The body is skipped when (mask and 0x13) equals 18 and
         * composer.E() returns true. That needs bit 0 clear, a modifier slot of 2 (composer.g
         * returned false) and the content slot's 16 bit set. For example, videoCard passes 48.
         * With an unchanged modifier the mask is 50, and 50 and 0x13 gives 18.
         */
        @JvmStatic
        fun contentBox(modifier: u_2, content: k1.d_2, composerParam: c1.o_2, changed: Int) {
            val composer = composerParam as t_2
            composer.d0(673673397)
            if ((((if (composer.g(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.E()) {
                composer.V()
            } else {
                composer.b0(-2013275407)
                var policyValue = composer.P()
                // The measure policy is fetched from Vb.l_2.a and passed to m0 only when P()
                // returns the c1.n_2.a marker. Any other value from P() is used as it stands, so
                // later passes reuse the earlier policy.
                if (policyValue === c1.n_2.a) {
                    policyValue = Vb.l_2.a
                    composer.m0(policyValue)
                }
                val measurePolicy = policyValue as f0_2
                composer.q(false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = o1.a_2.c(composer, modifier)
                val nodeFactory = N1.k.b
                // Node emission follows a fixed order that every layout in the file repeats. First
                // f0(), then l(nodeFactory) when composer.S is true or p0() otherwise. Then the
                // measure policy, the local map, the key hash and finally the materialized
                // modifier are written.
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                c1.b_2.A(N1.k.g, composer, measurePolicy)
                c1.b_2.A(N1.k.f, composer, localMap)
                val setKeyHash = N1.k.j
                // The key-hash setter runs when composer.S is true or when P() differs from the
                // hash taken from composer.T before emission.
                if (composer.S || composer.P() != compositeKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                c1.b_2.A(N1.k.d, composer, materialized)
                // The content lambda is handed to w0_2.k with the fixed value 6 rather than bits
                // taken from changed.
                w0_2.k(6, content, composer, true)
            }
            // This runs on both the skipped and the full path. The P_2 object gets the original
            // changed value, not a recomputed mask.
            composer.u()?.d = P_2(modifier, content, changed, 1)
        }

        /**
         * Returns a fresh m2.d_2 built from 1.0f and 1.0f on every call. Nothing is cached.
         */
        @JvmStatic
        fun unitDensity(): m2.d_2 {
            return m2.d_2(1.0f, 1.0f)
        }

        /**
         * The hook occupies mask bits 1 to 3 and the click callback bits 4 to 6. Each is compared
         * only when the caller's changed value leaves that slot empty. The label, scope, scale and
         * rotation holders and the click handler are all built once and stored; only the label and
         * the click handler have inputs that force a rebuild. Scale starts at 1.0f and rotation at
         * 0.0f.
         */
        @JvmStatic
        fun likeButton(hook: tb.q_2, onLikeButtonClick: Ue.a_2, composerParam: c1.o_2, changed: Int) {
            val composer = composerParam as t_2
            composer.d0(1809973236)
            // When changed already has bits under mask 6 they are kept as they are. Otherwise
            // composer.g(hook) decides between 4 (it returned true) and 2 (it returned false).
            var dirty = if ((changed and 6) == 0) (if (composer.g(hook)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onLikeButtonClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.E()) {
                composer.V()
            } else {
                // The Context is read on every pass that runs the body, and it is used only to
                // load the label for a zero count.
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.b0(1817430031)
                val likeCount = hook.g
                val countChanged = composer.e(likeCount)
                var labelValue = composer.P()
                val empty = c1.n_2.a
                // The label is rebuilt when composer.e(likeCount) returns true or nothing has been
                // stored yet. For example, a count of 0 uses the string resource, while a count of
                // 12 uses Mf.a_2.F(12).
                if (countChanged || labelValue === empty) {
                    labelValue = if (likeCount == 0) context.getString(2131886624) else Mf.a_2.F(likeCount)
                    composer.m0(labelValue)
                }
                val label = labelValue as String
                composer.q(false)
                val haptics = composer.k(z0_2.l) as D1.a_2
                var scopeValue = composer.P()
                // The scope from c1.b_2.n is created only when P() returns the marker. Every later
                // pass therefore passes the same scope object to the click handler.
                if (scopeValue === empty) {
                    scopeValue = c1.b_2.n(composer)
                    composer.m0(scopeValue)
                }
                val coroutineScope = scopeValue as B_2
                composer.b0(1817439992)
                var scaleValue = composer.P()
                if (scaleValue === empty) {
                    scaleValue = p0.e_2.a(1.0f)
                    composer.m0(scaleValue)
                }
                val scale = scaleValue as p0.d_2
                // The rotation holder is fetched through La.e_2.f instead of P(), but it is
                // created and stored under the same marker rule as scale.
                var rotationValue = La.e_2.f(1817442363, composer, false)
                if (rotationValue === empty) {
                    rotationValue = p0.e_2.a(0.0f)
                    composer.m0(rotationValue)
                }
                val rotation = rotationValue as p0.d_2
                composer.q(false)
                // A new oc.b_2 is assembled from the shared oc.b_2.e values with only the third
                // field replaced by Ac.a_2.A. The other three fields are copied across.
                val baseColors = oc.b_2.e
                val contentColor = Ac.a_2.A
                val containerColor = baseColors.a
                val colors = oc.b_2(containerColor, baseColors.b, contentColor, baseColors.d)
                // The icon and its content description are loaded on every pass. The description
                // uses the same string resource id as the zero-count label.
                val icon = u0_2.L(2131231105, composer, 0)
                val contentDescription = s8.a_2.w(composer, 2131886624)
                val base = r.b
                // Scale is applied equally to both axes and rotation after it. Both are read
                // through d() each time the body runs, so the modifier is always built from the
                // holders' current values.
                val scaleFactor = (scale.d() as Number).toFloat()
                val animatedModifier = I_2.y(O5.t_2.B(base, scaleFactor, scaleFactor), (rotation.d() as Number).toFloat())
                composer.b0(1817459304)
                // The click handler is rebuilt when the hook slot equals 4, when the callback slot
                // equals 32, or when composer.i reports a different haptics, scope, scale or
                // rotation object. All six values are captured by Nd.i_2.
                val invalid = ((dirty and 0xe) == 4) or composer.i(haptics) or composer.i(coroutineScope) or
                    composer.i(scale) or composer.i(rotation) or ((dirty and 0x70) == 32)
                var clickValue = composer.P()
                if (invalid || clickValue === empty) {
                    val clickHandler = Nd.i_2(hook, haptics, coroutineScope, scale, rotation, onLikeButtonClick, 0)
                    composer.m0(clickHandler)
                    clickValue = clickHandler
                }
                val onClick = clickValue as Ue.a_2
                composer.q(false)
                Ve.a_2.h(icon, contentDescription, onClick, null, animatedModifier, label, hook.i, colors, composer, 0, 8)
            }
            // A0.r is built from the original changed value and the fixed 4, on both the skipped
            // and the full path.
            composer.u()?.d = A0.r(hook, onLikeButtonClick, changed, 4)
        }

        /**
         * Bits of defaults choose which arguments to replace: 2 for backgroundColor, 4 for
         * textColor, 8 for borderColor and 0x10 for onClick. Replacements are, in that order,
         * field c of the Ac.j_2.h colors, the k0_2.a value, null, and a stored
         * androidx.navigation.internal.a_2(2). A border 1f wide is always drawn. It uses
         * borderColor when one is given, and otherwise v1.u_2.b(0.3f, backgroundColor).
         */
        @JvmStatic
        fun pillLabel(
            modifierParam: r?,
            backgroundColorParam: Long,
            textColorParam: Long,
            borderColorParam: v1.u_2?,
            onClickParam: Ue.a_2?,
            text: String,
            composerParam: c1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            var backgroundColor = backgroundColorParam
            var textColor = textColorParam
            val composer = composerParam as t_2
            composer.d0(1759699116)
            // changed or 6 sets both bits of the first slot. The first parameter is therefore
            // never compared and always counts as unchanged in the skip test.
            val baseDirty = changed or 6
            // The background color is compared whatever changed says. A defaulted background
            // (defaults bit 2) always gets 16, the unchanged value.
            val backgroundBits = if ((defaults and 2) == 0 && composer.f(backgroundColor)) 32 else 16
            var dirty = baseDirty or backgroundBits
            if ((changed and 0x180) == 0) {
                val textColorBits = if ((defaults and 4) == 0 && composer.f(textColor)) 256 else 128
                dirty = dirty or textColorBits
            }
            val borderDefault = defaults and 8
            var borderColor: v1.u_2?
            if (borderDefault != 0) {
                dirty = dirty or 0xc00
                borderColor = borderColorParam
            } else {
                borderColor = borderColorParam
                dirty = dirty or (if (composer.g(borderColorParam)) 2048 else 1024)
            }
            val clickDefault = defaults and 0x10
            var onClick: Ue.a_2?
            if (clickDefault != 0) {
                dirty = dirty or 0x6000
                onClick = onClickParam
            } else {
                onClick = onClickParam
                dirty = dirty or (if (composer.i(onClickParam)) 16384 else 8192)
            }
            dirty = dirty or (if (composer.g(text)) 131072 else 65536)
            val modifier: r?
            if ((0x12493 and dirty) == 74898 && composer.E()) {
                composer.V()
                modifier = modifierParam
            } else {
                composer.X()
                val empty = c1.n_2.a
                val baseModifier = r.b
                // When bit 0 of changed is set and composer.B() returns false, defaults are not
                // resolved again. The colors keep their incoming values, and only the slots of
                // defaulted colors are cleared from the mask.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    dirty = if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty
                    modifier = modifierParam
                } else {
                    // On this path each defaulted argument is replaced and its slot cleared. As a
                    // result, a defaulted color contributes no bits to the flags forwarded to the
                    // text call.
                    if ((defaults and 2) != 0) {
                        composer.b0(-2079281647)
                        val colors = composer.k(Ac.j_2.h) as Ac.d_2
                        composer.q(false)
                        backgroundColor = colors.c
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 4) != 0) {
                        textColor = (composer.k(k0_2.a) as v1.u_2).a
                        dirty = dirty and 0x380.inv()
                    }
                    if (borderDefault != 0) {
                        borderColor = null
                    }
                    if (clickDefault != 0) {
                        composer.b0(750939632)
                        var clickValue = composer.P()
                        // The default click value is built only when P() returns the marker, and
                        // later passes reuse it.
                        if (clickValue === empty) {
                            clickValue = androidx.navigation.internal.a_2(2)
                            composer.m0(clickValue)
                        }
                        onClick = clickValue as Ue.a_2
                        composer.q(false)
                    }
                    modifier = baseModifier
                }
                composer.r()
                val shape = F0.h_2.b(24f)
                composer.b0(750953736)
                // The fallback border color is used only when borderColor is null. On the
                // resolving path that is always the case when defaults bit 8 is set.
                var decorated: u_2 = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.c(
                        Mf.a_2.s(
                            Ve.a_2.j(
                                modifier,
                                1f,
                                if (borderColor != null) borderColor.a else v1.u_2.b(0.3f, backgroundColor),
                                shape,
                            ),
                            shape,
                        ),
                        backgroundColor,
                        shape,
                    ),
                    2f,
                )
                composer.b0(750954466)
                // The c_2.d wrapper is added only for a non-null onClick. Once defaults are
                // resolved with bit 0x10 set, onClick is the stored default and never null. Only
                // an explicit null with that bit clear leaves the pill without the wrapper.
                if (onClick != null) {
                    composer.b0(908086074)
                    // The r0_2 wrapper is rebuilt when the onClick slot equals 16384 or nothing is
                    // stored yet. An unchanged callback keeps the stored wrapper.
                    val onClickChanged = (0xe000 and dirty) == 16384
                    var clickValue = composer.P()
                    if (onClickChanged || clickValue === empty) {
                        clickValue = r0_2(onClick, 6)
                        composer.m0(clickValue)
                    }
                    val clickHandler = clickValue as Ue.a_2
                    composer.q(false)
                    decorated = androidx.compose.foundation.c_2.d(15, clickHandler, null, decorated, false)
                }
                // These two q(false) calls close the groups opened by the two b0 calls before the
                // modifier chain and before the click block.
                composer.q(false)
                composer.q(false)
                val measurePolicy = x0.n_2.d(o1.c_2.e, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = o1.a_2.c(composer, decorated)
                val nodeFactory = N1.k.b
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                c1.b_2.A(N1.k.g, composer, measurePolicy)
                c1.b_2.A(N1.k.f, composer, localMap)
                val setKeyHash = N1.k.j
                if (composer.S || composer.P() != compositeKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                c1.b_2.A(N1.k.d, composer, materialized)
                val textModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 4f, 0.0f, 2)
                composer.b0(1997692114)
                val typography = composer.k(Ac.j_2.i) as Ac.f_2
                composer.q(false)
                // The flags move the text slot from bits 16 to 18 down to bits 1 to 3 with shr 15.
                // 0x30 sets both bits of the second slot, and the textColor slot stays in bits 7
                // to 9, which match the positions of text, modifier and color in this call. For
                // example, a changed text (131072) becomes 4 after the shift.
                M3_2.b(
                    text, textModifier, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.o, composer,
                    ((dirty shr 15) and 0xe) or 0x30 or (dirty and 0x380), 0, 65528,
                )
                composer.q(true)
            }
            // On the full path Vb.b_2 receives the resolved colors, border and click value,
            // together with the original changed and defaults.
            composer.u()?.d = Vb.b_2(modifier, backgroundColor, textColor, borderColor, onClick, text, changed, defaults)
        }

        /**
         * Creates one state holder that starts at null and an accessor over it, then derives two
         * values from them. Those values are exposed through the same two N0.g_2 objects that
         * localsAwareContainer checks, and content then runs through L0.q_2. The holder and the
         * accessor are each made only when P() returns the marker, so the content lambda keeps
         * receiving the same holder across passes.
         */
        @JvmStatic
        fun localsProvider(modifier: u_2, content: k1.d_2, composerParam: c1.o_2, changed: Int) {
            val composer = composerParam as t_2
            composer.d0(790527681)
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            // Unlike most functions here, the skip decision is made by composer.S, given bit 0 and
            // whether the masked slots differ from 18. The body runs when it returns true.
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                var stateValue = composer.P()
                val empty = c1.n_2.a
                if (stateValue === empty) {
                    // c1.b_2.v() is called only on the pass that creates the holder, right before
                    // m0_2 builds it with the X_2.c policy.
                    c1.b_2.v()
                    val policy = X_2.c
                    val newState = m0_2(null, policy)
                    composer.m0(newState)
                    stateValue = newState
                }
                val heldState = stateValue as d0_2
                var accessorValue = composer.P()
                if (accessorValue === empty) {
                    accessorValue = A0.u_2(heldState, 11)
                    composer.m0(accessorValue)
                }
                val stateAccessor = accessorValue as Ue.a_2
                // primaryValue comes from H1_2.j on L0.k.b, and secondaryValue from K.G on the
                // accessor rather than on the holder. Both are recomputed on every pass that runs
                // the body.
                val primaryValue = H1_2.j(L0.k.b, composer, 6)
                val secondaryValue = K.G(stateAccessor, composer, 2)
                // The array lists N0.g_2.b first, paired with the secondary value, and then
                // N0.g_2.a paired with the primary value.
                val providedValues = arrayOf<w_2>(
                    N0.g_2.b.a(secondaryValue),
                    N0.g_2.a.a(primaryValue),
                )
                c1.b_2.b(
                    providedValues,
                    k1.e_2.e(1070596993, L0.q_2(modifier, heldState, content, primaryValue, stateAccessor), composer),
                    composer,
                    56,
                )
            } else {
                composer.V()
            }
            // The fixed 4 passed here differs from the 3 that localsAwareContainer uses for its
            // L0.i_2 object.
            composer.u()?.d = L0.i_2(modifier, content, changed, 4, 0.toByte())
        }

        /**
         * Reads N0.g_2.a and N0.g_2.b from the composer and picks one of four paths. With both
         * non-null, content is laid out in this function's own box node. With only one, content
         * goes to K.i or L0.n_2.d. With neither, localsProvider supplies both values before
         * showing content. Each path is wrapped in its own b0 group with a distinct key.
         */
        @JvmStatic
        fun localsAwareContainer(modifier: u_2, content: k1.d_2, composerParam: c1.o_2, changed: Int) {
            val composer = composerParam as t_2
            composer.d0(155925518)
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                val hasPrimaryLocal = composer.k(N0.g_2.a) != null
                val hasSecondaryLocal = composer.k(N0.g_2.b) != null
                if (hasPrimaryLocal && hasSecondaryLocal) {
                    composer.b0(-1977156178)
                    val measurePolicy = x0.n_2.d(o1.c_2.a, true)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = o1.a_2.c(composer, modifier)
                    val nodeFactory = N1.k.b
                    composer.f0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    c1.b_2.A(N1.k.g, composer, measurePolicy)
                    c1.b_2.A(N1.k.f, composer, localMap)
                    val setKeyHash = N1.k.j
                    if (composer.S || composer.P() != compositeKeyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    c1.b_2.A(N1.k.d, composer, materialized)
                    // (mask shr 3) and 0xe moves the content slot from bits 4 to 6 into bits 1 to
                    // 3, the first slot of the lambda's own flags. For example, a changed content
                    // (32) becomes 4.
                    content.invoke(composer, (dirty shr 3) and 0xe)
                    composer.q(true)
                    composer.q(false)
                } else if (hasPrimaryLocal) {
                    composer.b0(-1976965962)
                    // dirty and 0x7e forwards only the modifier and content slots in bits 1 to 6,
                    // and drops bit 0 and everything above.
                    K.i(modifier, content, composer, dirty and 0x7e)
                    composer.q(false)
                } else if (hasSecondaryLocal) {
                    composer.b0(-1976815178)
                    L0.n_2.d(modifier, content, composer, dirty and 0x7e)
                    composer.q(false)
                } else {
                    composer.b0(-1976684761)
                    localsProvider(modifier, content, composer, dirty and 0x7e)
                    composer.q(false)
                }
            } else {
                composer.V()
            }
            composer.u()?.d = L0.i_2(modifier, content, changed, 3, 0.toByte())
        }

        /**
         * All three parameters are compared unconditionally. The skip test, 0x93 against 146,
         * needs bit 0 clear and the unchanged value (2, 16, 128) in each slot. No argument has a
         * default, so the X()/r() section resolves nothing. It only calls V() when bit 0 of
         * changed is set and B() returns false.
         */
        @JvmStatic
        fun reportSheet(onDismiss: Ue.a_2, onReport: Ue.k, sheetState: i2_2?, composerParam: c1.o_2, changed: Int) {
            val composer = composerParam as t_2
            composer.d0(1005487656)
            val dirty = changed or (if (composer.i(onDismiss)) 4 else 2) or (if (composer.i(onReport)) 32 else 16) or
                (if (composer.g(sheetState)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                }
                composer.r()
                composer.b0(110482851)
                val dismissChanged = (dirty and 0xe) == 4
                var dismissValue = composer.P()
                // The Ad.h_2(onDismiss, 16) wrapper is rebuilt only when the onDismiss slot equals
                // 4 or nothing is stored, and t1_2.a receives it first. The sheet content lambda
                // captures the raw onDismiss and onReport instead.
                if (dismissChanged || dismissValue === c1.n_2.a) {
                    dismissValue = Ad.h_2(onDismiss, 16)
                    composer.m0(dismissValue)
                }
                val dismissHandler = dismissValue as Ue.a_2
                composer.q(false)
                // dirty and 0x380 leaves the sheetState slot where it is, because sheetState is
                // also the third argument of t1_2.a.
                t1_2.a(
                    dismissHandler, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    k1.e_2.e(-1927046869, R0.I_2(onDismiss, onReport, 1), composer), composer,
                    (dirty and 0x380) or 0x30000000, 384, 3578,
                )
            }
            composer.u()?.d = Cd.j_2(onDismiss, onReport, sheetState, changed)
        }

        /**
         * The container's alpha target given to p0.h_2.b is 0.5f while loading and 1.0f otherwise.
         * A progress indicator is composed before the content with target 1 while loading and 0
         * otherwise. Defaults bits are 8 for containerColor, 0x10 for shape, 0x20 for isLoading
         * and 0x40 for contentPadding, resolving to colors.e, F0.h_2.a, false and padding from 16f
         * and 8f. progressColor is also given to k0_2.a while content runs, the same value
         * pillLabel reads for its default text color.
         */
        @JvmStatic
        fun loadingButton(
            onClick: Ue.a_2,
            modifier: u_2?,
            progressColorParam: Long,
            containerColorParam: Long,
            shapeParam: F0.a_2?,
            isLoadingParam: Boolean,
            contentPaddingParam: j0_2?,
            content: k1.d_2,
            composerParam: c1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            var progressColor = progressColorParam
            var containerColor = containerColorParam
            var isLoading = isLoadingParam
            val composer = composerParam as t_2
            composer.d0(195391163)
            var dirty = if ((changed and 6) == 0) (if (composer.i(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The progress color slot is only ever marked 0x80 here and is never compared.
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(containerColor)) 2048 else 1024)
            }
            var shape: F0.a_2?
            if ((changed and 0x6000) == 0) {
                val shapeBits: Int
                if ((defaults and 0x10) == 0) {
                    shape = shapeParam
                    shapeBits = if (composer.g(shapeParam)) 16384 else 8192
                } else {
                    shape = shapeParam
                    shapeBits = 8192
                }
                dirty = dirty or shapeBits
            } else {
                shape = shapeParam
            }
            val loadingDefault = defaults and 0x20
            if (loadingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(isLoading)) 131072 else 65536)
            }
            val paddingDefault = defaults and 0x40
            var contentPadding: j0_2?
            if (paddingDefault != 0) {
                dirty = dirty or 0x180000
                contentPadding = contentPaddingParam
            } else if ((0x180000 and changed) == 0) {
                contentPadding = contentPaddingParam
                dirty = dirty or (if (composer.g(contentPaddingParam)) 1048576 else 524288)
            } else {
                contentPadding = contentPaddingParam
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.i(content)) 8388608 else 4194304)
            }
            // 0x492493 against 4793490 checks bit 0 and the unchanged bit of all eight slots, from
            // onClick up to content. For example, loading switching from false to true puts 131072
            // instead of 65536 in the isLoading slot, so the body runs.
            if ((dirty and 0x492493) == 4793490 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                val updatedDirty: Int
                // Defaults are not resolved again on this path. The progress slot (0x380) is
                // always cleared, together with the container slot when bit 8 is set (0x1f80
                // covers bits 7 to 12) and the shape slot when bit 0x10 is set.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    var masked = dirty and 0x380.inv()
                    if ((defaults and 8) != 0) {
                        masked = dirty and 0x1f80.inv()
                    }
                    updatedDirty = if ((defaults and 0x10) != 0) masked and 0xe000.inv() else masked
                } else {
                    composer.b0(-2079281647)
                    val colorsLocal = Ac.j_2.h
                    val colors = composer.k(colorsLocal) as Ac.d_2
                    composer.q(false)
                    // progressColor is read from field a of the Ac.j_2.h colors on this path
                    // whatever was passed, and its slot is then cleared.
                    progressColor = colors.a
                    var masked = dirty and 0x380.inv()
                    if ((defaults and 8) != 0) {
                        composer.b0(-2079281647)
                        val defaultColors = composer.k(colorsLocal) as Ac.d_2
                        composer.q(false)
                        containerColor = defaultColors.e
                        masked = dirty and 0x1f80.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        shape = F0.h_2.a
                        masked = masked and 0xe000.inv()
                    } else {
                        shape = shapeParam
                    }
                    if (loadingDefault != 0) {
                        isLoading = false
                    }
                    if (paddingDefault != 0) {
                        val horizontal = 16f
                        val vertical = 8f
                        contentPadding = j0_2(horizontal, vertical, horizontal, vertical)
                    }
                    updatedDirty = masked
                }
                composer.r()
                val alignment = o1.c_2.e
                // The chain applies the d_2.b bound with 0.0f and 64f and the clip by shape first.
                // The alpha and background come next, and the click wrapper and padding are added
                // last.
                val clipped = Mf.a_2.s(androidx.compose.foundation.layout.d_2.b(modifier, 0.0f, 64f, 1), shape)
                val fullAlpha = 1.0f
                val background = androidx.compose.foundation.a_2.c(
                    G.g_2.r(
                        clipped,
                        (p0.h_2.b(if (isLoading) 0.5f else 1.0f, null, null, composer, 0, 30).value as Number).toFloat(),
                    ),
                    containerColor,
                    N_2.a,
                )
                composer.b0(156806125)
                // The Wc.f_2(onClick, 26) wrapper is rebuilt when the onClick slot of updatedDirty
                // equals 4 or nothing is stored yet.
                val onClickChanged = (updatedDirty and 0xe) == 4
                var clickValue = composer.P()
                if (onClickChanged || clickValue === c1.n_2.a) {
                    clickValue = Wc.f_2(onClick, 26)
                    composer.m0(clickValue)
                }
                val clickHandler = clickValue as Ue.a_2
                composer.q(false)
                val padded = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.c_2.d(15, clickHandler, null, background, false),
                    contentPadding,
                )
                val measurePolicy = x0.n_2.d(alignment, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = o1.a_2.c(composer, padded)
                val nodeFactory = N1.k.b
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                c1.b_2.A(N1.k.g, composer, measurePolicy)
                c1.b_2.A(N1.k.f, composer, localMap)
                val setKeyHash = N1.k.j
                if (composer.S || composer.P() != compositeKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                c1.b_2.A(N1.k.d, composer, materialized)
                // Progress indicator fades in while loading
                val progressAlpha = p0.h_2.b(if (!isLoading) 0.0f else fullAlpha, null, null, composer, 0, 30)
                // The indicator is composed in both states and only its alpha target changes. Its
                // modifier, built with a_2.o using 8f and d_2.p using 24f, is therefore present
                // whether or not loading is on.
                N1_2.a(
                    androidx.compose.foundation.layout.d_2.p(
                        androidx.compose.foundation.layout.a_2.o(
                            G.g_2.r(r.b, (progressAlpha.value as Number).toFloat()),
                            8f,
                            0.0f,
                            2,
                        ),
                        24f,
                    ),
                    progressColor, 0.0f, 0L, 0, composer, 0, 28,
                )
                // progressColor is wrapped in v1.u_2 and given to k0_2.a.a. The Ad.t_2 content
                // lambda also captures progressAlpha, so content is composed with both values
                // available.
                c1.b_2.a(
                    k0_2.a.a(v1.u_2(progressColor)),
                    k1.e_2.e(-1375485567, Ad.t_2(10, progressAlpha, content), composer),
                    composer,
                    56,
                )
                composer.q(true)
            }
            // On the full path cc.g_2 records the resolved values, including the progressColor
            // read from the colors.
            composer.u()?.d = cc.g_2(onClick, modifier, progressColor, containerColor, shape, isLoading, contentPadding, content, changed, defaults)
        }

        /**
         * Builds a content lambda from text and icons and hands everything else to loadingButton.
         * Along the way it translates its own twelve slots, split over two masks, into
         * loadingButton's eight-slot layout. Defaults bits are 4 modifier, 8 containerColor, 0x10
         * textColor, 0x20 textStyle, 0x40 shape, 0x80 leadingIcon, 0x100 trailingIcon, 0x200
         * isLoading and 0x800 contentPadding. The container color, shape and padding defaults are
         * the same values loadingButton picks for itself.
         */
        @JvmStatic
        fun loadingTextButton(
            buttonText: String,
            onClick: Ue.a_2,
            modifierParam: u_2?,
            containerColorParam: Long,
            textColorParam: Long,
            textStyleParam: Y1.P_2?,
            shapeParam: F0.a_2?,
            leadingIconParam: A1.d_2?,
            trailingIconParam: A1.d_2?,
            isLoadingParam: Boolean,
            maxLinesParam: Int,
            contentPaddingParam: j0_2?,
            composerParam: c1.o_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            var containerColor = containerColorParam
            var textColor = textColorParam
            var isLoading = isLoadingParam
            var maxLines = maxLinesParam
            val composer = composerParam as t_2
            composer.d0(-949273323)
            var dirty = if ((changed and 6) == 0) (if (composer.g(buttonText)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var modifier: u_2?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                modifier = modifierParam
            } else if ((changed and 0x180) == 0) {
                modifier = modifierParam
                dirty = dirty or (if (composer.g(modifierParam)) 256 else 128)
            } else {
                modifier = modifierParam
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(containerColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(textColor)) 16384 else 8192)
            }
            var textStyle = textStyleParam
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.g(textStyleParam)) 131072 else 65536)
            }
            var shape = shapeParam
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composer.g(shapeParam)) 1048576 else 524288)
            }
            val leadingDefault = defaults and 0x80
            var leadingIcon = leadingIconParam
            if (leadingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.i(leadingIconParam)) 8388608 else 4194304)
            }
            val trailingDefault = defaults and 0x100
            if (trailingDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.i(trailingIconParam)) 67108864 else 33554432)
            }
            val loadingDefault = defaults and 0x200
            if (loadingDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.h(isLoading)) 536870912 else 268435456)
            }
            // changed1 or 6 makes the first slot of the second mask, the maxLines slot, count as
            // unchanged. A defaulted padding sets dirty1 to 54, which also marks the padding slot
            // with both bits.
            var dirty1 = changed1 or 6
            val paddingDefault = defaults and 0x800
            if (paddingDefault != 0) {
                dirty1 = 54
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.g(contentPaddingParam)) 32 else 16)
            }
            val contentPadding: j0_2?
            val trailingIcon: A1.d_2?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composer.E()) {
                composer.V()
                contentPadding = contentPaddingParam
                trailingIcon = trailingIconParam
            } else {
                composer.X()
                val resolvedTrailing: A1.d_2?
                val resolvedLoading: Boolean
                val resolvedPadding: j0_2?
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    resolvedTrailing = trailingIconParam
                    resolvedLoading = isLoading
                    resolvedPadding = contentPaddingParam
                    dirty = if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty
                } else {
                    if (modifierDefault != 0) {
                        modifier = r.b
                    }
                    // Leading and trailing icons default to null and isLoading to false. The
                    // caller's values are kept only when the matching defaults bit is clear.
                    var loading = false
                    if ((defaults and 8) != 0) {
                        composer.b0(-2079281647)
                        val colors = composer.k(Ac.j_2.h) as Ac.d_2
                        composer.q(false)
                        containerColor = colors.e
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        composer.b0(-2079281647)
                        val colors = composer.k(Ac.j_2.h) as Ac.d_2
                        composer.q(false)
                        textColor = colors.a
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        composer.b0(1997692114)
                        val typography = composer.k(Ac.j_2.i) as Ac.f_2
                        composer.q(false)
                        textStyle = typography.n
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        val defaultShape = F0.h_2.a
                        dirty = dirty and 0x380000.inv()
                        shape = defaultShape
                    }
                    var trailing: A1.d_2? = null
                    if (leadingDefault != 0) {
                        leadingIcon = null
                    }
                    if (trailingDefault == 0) {
                        trailing = trailingIconParam
                    }
                    if (loadingDefault == 0) {
                        loading = isLoading
                    }
                    if (paddingDefault != 0) {
                        val horizontal = 16f
                        val vertical = 8f
                        resolvedPadding = j0_2(horizontal, vertical, horizontal, vertical)
                    } else {
                        resolvedPadding = contentPaddingParam
                    }
                    maxLines = 1
                    resolvedTrailing = trailing
                    resolvedLoading = loading
                }
                composer.r()
                trailingIcon = resolvedTrailing
                val buttonContent = k1.e_2.e(
                    -2003165584,
                    cc.h_2(leadingIcon, buttonText, textColor, maxLines, textStyle, trailingIcon),
                    composer,
                )
                // Each slot is moved to loadingButton's position. onClick goes with shr 3 into
                // bits 1 to 3 and modifier into bits 4 to 6. containerColor stays in bits 10 to
                // 12, shape moves with shr 6 into 13 to 15, and isLoading with shr 12 into 16 to
                // 18. Padding from dirty1 moves with shl 15 into 19 to 21, and 0xc00000 marks the
                // new content lambda. For example, a changed isLoading (536870912) becomes 131072,
                // loadingButton's changed value for that slot.
                val shifted = dirty shr 3
                loadingButton(
                    onClick, modifier, 0L, containerColor, shape, resolvedLoading, resolvedPadding, buttonContent, composer,
                    (dirty and 0x1c00) or ((shifted and 0xe) or 0xc00000 or (shifted and 0x70)) or ((dirty shr 6) and 0xe000) or
                        ((dirty shr 12) and 0x70000) or ((dirty1 shl 15) and 0x380000),
                    4,
                )
                // The resolved loading flag and padding are copied back so that the object stored
                // below carries them rather than the incoming values.
                isLoading = resolvedLoading
                contentPadding = resolvedPadding
            }
            composer.u()?.d = cc.f_2(
                buttonText, onClick, modifier, containerColor, textColor, textStyle, shape, leadingIcon, trailingIcon,
                isLoading, maxLines, contentPadding, changed, changed1, defaults,
            )
        }

        /**
         * Lays out one full-width row: an icon, a column with the title and optional subtitle, the
         * title accessory, a LayoutWeightElement and the trailing content. The row and icon are
         * tinted from contentColor. The whole row goes through A1_2.p with checked, the Xc.a_2.c
         * role and an R0.f_2 handler built from disabled and onClick. Defaults bits are 2
         * subtitle, 8 checked, 0x10 disabled, 0x20 contentColor, 0x40 titleAccessory and 0x80
         * trailingContent.
         */
        @JvmStatic
        fun settingsRow(
            text: String,
            subtitleParam: String?,
            iconRes: Int,
            checkedParam: Boolean,
            disabledParam: Boolean,
            contentColorParam: Long,
            titleAccessoryParam: Ue.n_2?,
            trailingContentParam: Ue.n_2?,
            onClick: Ue.a_2,
            composerParam: c1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            var checked = checkedParam
            var disabled = disabledParam
            var contentColor = contentColorParam
            val composer = composerParam as t_2
            composer.d0(-1351927472)
            var dirty = if ((changed and 6) == 0) (if (composer.g(text)) 4 else 2) or changed else changed
            val subtitleDefault = defaults and 2
            var subtitle: String?
            if (subtitleDefault != 0) {
                dirty = dirty or 0x30
                subtitle = subtitleParam
            } else {
                subtitle = subtitleParam
                dirty = dirty or (if (composer.g(subtitleParam)) 32 else 16)
            }
            // iconRes is compared with composer.e every time, even when changed already marks its
            // slot.
            dirty = dirty or (if (composer.e(iconRes)) 256 else 128)
            val checkedDefault = defaults and 8
            if (checkedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(checked)) 2048 else 1024)
            }
            val disabledDefault = defaults and 0x10
            if (disabledDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(disabled)) 16384 else 8192)
            }
            dirty = dirty or (if ((defaults and 0x20) == 0 && composer.f(contentColor)) 131072 else 65536)
            val accessoryDefault = defaults and 0x40
            var titleAccessory = titleAccessoryParam
            if (accessoryDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.i(titleAccessoryParam)) 1048576 else 524288)
            }
            val trailingDefault = defaults and 0x80
            if (trailingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.i(trailingContentParam)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 67108864 else 33554432)
            }
            val trailingContent: Ue.n_2?
            if ((dirty and 0x2492493) == 38347922 && composer.E()) {
                composer.V()
                trailingContent = trailingContentParam
            } else {
                composer.X()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    dirty = if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty
                    trailingContent = trailingContentParam
                } else {
                    // The resolved defaults are null subtitle, false checked and disabled, and
                    // contentColor from field g of the Ac.j_2.h colors. The two lambdas become
                    // Xc.d_2.a and Xc.d_2.b.
                    if (subtitleDefault != 0) {
                        subtitle = null
                    }
                    if (checkedDefault != 0) {
                        checked = false
                    }
                    if (disabledDefault != 0) {
                        disabled = false
                    }
                    if ((defaults and 0x20) != 0) {
                        composer.b0(-2079281647)
                        val colors = composer.k(Ac.j_2.h) as Ac.d_2
                        composer.q(false)
                        contentColor = colors.g
                        dirty = dirty and 0x70000.inv()
                    }
                    titleAccessory = if (accessoryDefault != 0) Xc.d_2.a else titleAccessory
                    trailingContent = if (trailingDefault != 0) Xc.d_2.b else trailingContentParam
                }
                composer.r()
                // Disabled rows are drawn at half opacity
                val tint = v1.u_2.b(if (disabled) 0.5f else 1.0f, contentColor)
                val base = r.b
                val fillWidth = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                composer.b0(1397254537)
                var semanticsValue = composer.P()
                if (semanticsValue === c1.n_2.a) {
                    // Rc.j_2(29) takes no row inputs, so it is built only when P() returns the
                    // marker and reused afterwards.
                    semanticsValue = Rc.j_2(29)
                    composer.m0(semanticsValue)
                }
                val semanticsBlock = semanticsValue as Ue.k
                composer.q(false)
                val withSemantics = V1.o_2.a(fillWidth, true, semanticsBlock)
                val role = Xc.a_2.c
                // The R0.f_2 handler is not stored through P() and m0, so a new one is made on
                // every pass that runs the body.
                val onToggle = R0.f_2(disabled, 1, onClick)
                // shifted (mask shr 6) puts the iconRes slot into bits 1 to 3 and the checked slot
                // into bits 4 to 6. The icon loader takes the first and A1_2.p the second,
                // matching where iconRes and checked sit in those calls.
                val shifted = dirty shr 6
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    A1_2.p(withSemantics, checked, role, onToggle, composer, shifted and 0x70),
                    16f,
                )
                val spacing = 4f
                val rowPolicy = q0_2.a(x0.j_2.g(spacing), o1.c_2.k, composer, 54)
                val rowKeyHash = composer.T.hashCode()
                val rowLocalMap = composer.m()
                val rowMaterialized = o1.a_2.c(composer, rowModifier)
                val nodeFactory = N1.k.b
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = N1.k.g
                c1.b_2.A(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = N1.k.f
                c1.b_2.A(setLocalMap, composer, rowLocalMap)
                val setKeyHash = N1.k.j
                if (composer.S || composer.P() != rowKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = N1.k.d
                c1.b_2.A(setModifier, composer, rowMaterialized)
                A0_2.a(u0_2.L(iconRes, composer, shifted and 0xe), null, null, tint, composer, 48, 4)
                val columnModifier = androidx.compose.foundation.layout.a_2.o(base, spacing, 0.0f, 2)
                val columnPolicy = s_2.a(x0.j_2.g(spacing), o1.c_2.m, composer, 6)
                val columnKeyHash = composer.T.hashCode()
                val columnLocalMap = composer.m()
                val columnMaterialized = o1.a_2.c(composer, columnModifier)
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                c1.b_2.A(setMeasurePolicy, composer, columnPolicy)
                c1.b_2.A(setLocalMap, composer, columnLocalMap)
                if (composer.S || composer.P() != columnKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                c1.b_2.A(setModifier, composer, columnMaterialized)
                composer.b0(1997692114)
                val typographyLocal = Ac.j_2.i
                val typography = composer.k(typographyLocal) as Ac.f_2
                composer.q(false)
                M3_2.b(
                    text, null, tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.o, composer,
                    dirty and 0xe, 0, 65530,
                )
                composer.b0(-926054939)
                if (subtitle != null) {
                    composer.b0(1997692114)
                    val subtitleTypography = composer.k(typographyLocal) as Ac.f_2
                    composer.q(false)
                    val subtitleStyle = subtitleTypography.o
                    // The subtitle color always applies 0.5f to contentColor, whether or not the
                    // row is disabled. Its flags take the subtitle slot through shr 3.
                    M3_2.b(
                        subtitle, null, v1.u_2.b(0.5f, contentColor), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, (dirty shr 3) and 0xe, 0, 65530,
                    )
                }
                composer.q(false)
                composer.q(true)
                // Both lambdas are invoked with !!, so a caller that clears defaults bit 0x40 or
                // 0x80 must pass a non-null lambda. The shifts by 18 and 21 bring the accessory
                // and trailing slots into bits 1 to 3.
                titleAccessory!!.invoke(composer, (dirty shr 18) and 0xe)
                if (!(1.0f > 0.0)) {
                    y0.a_2.a("invalid weight; must be greater than zero")
                }
                // A LayoutWeightElement with weight 1.0f and fill true is given to x0.c_2.b
                // between the accessory and the trailing content.
                x0.c_2.b(composer, LayoutWeightElement(1.0f, true))
                trailingContent!!.invoke(composer, (dirty shr 21) and 0xe)
                composer.q(true)
            }
            composer.u()?.d = C0_2(
                text, subtitle, iconRes, checked, disabled, contentColor, titleAccessory, trailingContent, onClick,
                changed, defaults,
            )
        }

        /**
         * Shows a 180f-wide clickable card. It holds a media box with the thumbnail, the player
         * and a contentBox of counts and badge, followed by the title, subtitle and a creator row.
         * The three URLs are wrapped with eb.e_2 before comparison, and a null URL stays null. A
         * player effect keyed on the player and the wrapped video URL is set up before any layout.
         */
        @JvmStatic
        fun videoCard(
            modifier: u_2?,
            title: String,
            thumbnailUrl: String?,
            videoUrl: String?,
            creatorAvatarUrl: String?,
            creatorName: String,
            primaryCount: Int,
            secondaryCount: Int,
            badgeValue: Int?,
            subtitle: String?,
            player: ExoPlayer?,
            onClick: Ue.a_2,
            onArtistClicked: Ue.a_2,
            composerParam: c1.o_2,
            changed: Int,
        ) {
            val composer = composerParam as t_2
            composer.d0(-2068052096)
            // changed or 6 makes the modifier slot count as unchanged. Every other slot is
            // compared unconditionally, Ints through composer.e and other values through
            // composer.g. The player and both callbacks go into a second mask.
            val dirty = changed or 6 or (if (composer.g(title)) 32 else 16) or
                (if (composer.g(if (thumbnailUrl != null) eb.e_2(thumbnailUrl) else null)) 256 else 128) or
                (if (composer.g(if (videoUrl != null) eb.e_2(videoUrl) else null)) 2048 else 1024) or
                (if (composer.g(if (creatorAvatarUrl != null) eb.e_2(creatorAvatarUrl) else null)) 16384 else 8192) or
                (if (composer.g(creatorName)) 131072 else 65536) or
                (if (composer.e(primaryCount)) 1048576 else 524288) or
                (if (composer.e(secondaryCount)) 8388608 else 4194304) or
                (if (composer.g(badgeValue)) 67108864 else 33554432) or
                (if (composer.g(subtitle)) 536870912 else 268435456)
            val dirty1 = (if (composer.i(player)) 4 else 2) or (if (composer.i(onClick)) 32 else 16) or
                (if (composer.i(onArtistClicked)) 256 else 128)
            val resultModifier: u_2?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.E()) {
                composer.V()
                resultModifier = modifier
            } else {
                val base = r.b
                val videoKey = if (videoUrl != null) eb.e_2(videoUrl) else null
                composer.b0(-2010041557)
                // The Vb.m_2 lambda captures the raw videoUrl and player. It is rebuilt when the
                // video URL slot equals 2048, when composer.i reports a different player, or when
                // nothing is stored yet.
                val effectChanged = ((dirty and 0x1c00) == 2048) or composer.i(player)
                var effectValue = composer.P()
                val empty = c1.n_2.a
                if (effectChanged || effectValue === empty) {
                    effectValue = Vb.m_2(videoUrl, player, null)
                    composer.m0(effectValue)
                }
                val playerEffect = effectValue as Ue.n_2
                composer.q(false)
                // c1.b_2.g receives the player and the wrapped video URL, or null when there is
                // none, together with the effect lambda.
                c1.b_2.g(player, videoKey, playerEffect, composer)
                val cardWidth = 180f
                val widthModifier = androidx.compose.foundation.layout.d_2.t(base, cardWidth)
                val cornerRadius = 8f
                val playerDirty = dirty1 and 0xe
                val cardBackground = androidx.compose.foundation.a_2.c(
                    Mf.a_2.s(widthModifier, F0.h_2.b(cornerRadius)),
                    v1.u_2.l,
                    N_2.a,
                )
                composer.b0(-2010027965)
                // The Ad.h_2(onClick, 23) wrapper is rebuilt only when the onClick slot of dirty1
                // equals 32 or nothing is stored.
                val onClickChanged = (dirty1 and 0x70) == 32
                var clickValue = composer.P()
                if (onClickChanged || clickValue === empty) {
                    clickValue = Ad.h_2(onClick, 23)
                    composer.m0(clickValue)
                }
                val clickHandler = clickValue as Ue.a_2
                composer.q(false)
                val clickableCard = androidx.compose.foundation.c_2.d(15, clickHandler, null, cardBackground, false)
                val columnPolicy = s_2.a(x0.j_2.c, o1.c_2.m, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocalMap = composer.m()
                val columnMaterialized = o1.a_2.c(composer, clickableCard)
                val nodeFactory = N1.k.b
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = N1.k.g
                c1.b_2.A(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = N1.k.f
                c1.b_2.A(setLocalMap, composer, columnLocalMap)
                val setKeyHash = N1.k.j
                if (composer.S || composer.P() != columnKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = N1.k.d
                c1.b_2.A(setModifier, composer, columnMaterialized)
                // The media box reuses the 180f width and the 8f corner shape, and adds 230f
                // through d_2.h.
                val mediaModifier = androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.d_2.t(Mf.a_2.s(base, F0.h_2.b(cornerRadius)), cardWidth),
                    230f,
                )
                val boxPolicy = x0.n_2.d(o1.c_2.a, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocalMap = composer.m()
                val boxMaterialized = o1.a_2.c(composer, mediaModifier)
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                c1.b_2.A(setMeasurePolicy, composer, boxPolicy)
                c1.b_2.A(setLocalMap, composer, boxLocalMap)
                if (composer.S || composer.P() != boxKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                c1.b_2.A(setModifier, composer, boxMaterialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val fillMax: FillElement = androidx.compose.foundation.layout.d_2.c
                val placeholder = A1.b_2(v1.u_2.f)
                // The image request takes the current Context and the wrapped thumbnail URL (or
                // null). It also gets an L6.b_2(200) value stored in its extras under G6.i_2.a.
                val request = G6.d_2(composer.k(AndroidCompositionLocals_androidKt.b) as Context)
                request.c = if (thumbnailUrl != null) eb.e_2(thumbnailUrl) else null
                val crossfade = L6.b_2(200)
                val extras = request.b()
                val crossfadeKey = G6.i_2.a
                extras.a.put(crossfadeKey, crossfade)
                // The flags keep the title slot in bits 4 to 6, where title sits as the second
                // argument, and mark the third slot with 0x180.
                t6.k.c(request.a(), title, fillMax, placeholder, null, null, composer, (dirty and 0x70) or 0x180, 6, 31728)
                // The player gets only its own slot, dirty1 and 0xe, and is added after the image
                // inside the same box.
                C6.g_2.h(player, composer, playerDirty)
                // 48 sets both bits of contentBox's content slot, while contentBox compares the
                // modifier itself.
                contentBox(
                    boxScope.a(base, o1.c_2.g),
                    k1.e_2.e(-1251765803, Vb.n_2(primaryCount, secondaryCount, badgeValue), composer),
                    composer,
                    48,
                )
                composer.q(true)
                val titleModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 16f, 0.0f, 0.0f, 13)
                val titleColor = Ff.d_2.R(composer).g
                val titleStyle = Ff.d_2.U(composer).n
                // shr 3 brings the title slot down to bits 1 to 3, and shr 27 does the same for
                // the subtitle slot in the next call. 0xc30 marks two further slots with both
                // bits.
                M3_2.b(
                    title, titleModifier, titleColor, Je.f_2.u(15), null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composer, ((dirty shr 3) and 0xe) or 0xc30, 3120, 55280,
                )
                val subtitleModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 4f, 0.0f, 6f, 5)
                val subtitleColor = Ff.d_2.R(composer).j
                val subtitleStyle = Ff.d_2.U(composer).n
                M3_2.b(
                    subtitle, subtitleModifier, subtitleColor, Je.f_2.u(15), null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    subtitleStyle, composer, ((dirty shr 27) and 0xe) or 0xc30, 3120, 55280,
                )
                composer.b0(-1679091034)
                val artistClickChanged = (dirty1 and 0x380) == 256
                var artistClickValue = composer.P()
                if (artistClickChanged || artistClickValue === empty) {
                    artistClickValue = Ad.h_2(onArtistClicked, 24)
                    composer.m0(artistClickValue)
                }
                val artistClickHandler = artistClickValue as Ue.a_2
                composer.q(false)
                // (dirty shr 9) and 0x3f0 moves the avatar slot into bits 4 to 6 and the creator
                // name slot into bits 7 to 9, matching their second and third positions in this
                // call. The artist handler is rebuilt only when the onArtistClicked slot equals
                // 256.
                s8.a_2.a(null, creatorAvatarUrl, creatorName, 0L, 0L, artistClickHandler, composer, (dirty shr 9) and 0x3f0, 25)
                composer.q(true)
                resultModifier = base
            }
            composer.u()?.d = Vb.k(
                resultModifier, title, thumbnailUrl, videoUrl, creatorAvatarUrl, creatorName, primaryCount,
                secondaryCount, badgeValue, subtitle, player, onClick, onArtistClicked, changed,
            )
        }

        /**
         * Appends count question marks separated by commas, with no leading or trailing comma,
         * after whatever the builder already holds. For example, count 3 on an empty builder gives
         * ?,?,?, while count 0 or any negative count appends nothing.
         */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (index in 0 until count) {
                builder.append("?")
                if (index < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Moves file to toFile, overwriting an existing target. Only IOException is turned into
         * false; other exceptions from path conversion or the move reach the caller.
         */
        @JvmStatic
        fun moveFile(file: File, toFile: File): Boolean {
            return try {
                Files.move(file.toPath(), toFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                true
            } catch (e: IOException) {
                false
            }
        }

        /**
         * Compares two bundles value by value after an identity shortcut and a size check,
         * recursing into nested bundles. Only the keys of the first bundle are visited, and a key
         * absent from the second reads as null there.
         */
        @JvmStatic
        fun bundlesEqual(bundle: Bundle, otherBundle: Bundle): Boolean {
            if (bundle !== otherBundle) {
                if (bundle.size() == otherBundle.size()) {
                    for (key in bundle.keySet()) {
                        val first = bundle.get(key)
                        val second = otherBundle.get(key)
                        // == uses equals, which for arrays means identity, so the when adds
                        // element-wise checks. Primitive arrays go to Arrays.equals, object arrays
                        // to Ff.d_2.h, and nested bundles back into this method. For example, two
                        // distinct IntArray values [1, 2] are unequal under == but equal under
                        // Arrays.equals.
                        val same = first === second || first == second || first != null && second != null && when {
                            first is Bundle && second is Bundle -> bundlesEqual(first, second)
                            first is Array<*> && second is Array<*> -> Ff.d_2.h(first, second)
                            first is ByteArray && second is ByteArray -> Arrays.equals(first, second)
                            first is ShortArray && second is ShortArray -> Arrays.equals(first, second)
                            first is IntArray && second is IntArray -> Arrays.equals(first, second)
                            first is LongArray && second is LongArray -> Arrays.equals(first, second)
                            first is FloatArray && second is FloatArray -> Arrays.equals(first, second)
                            first is DoubleArray && second is DoubleArray -> Arrays.equals(first, second)
                            first is CharArray && second is CharArray -> Arrays.equals(first, second)
                            first is BooleanArray && second is BooleanArray -> Arrays.equals(first, second)
                            else -> first == second
                        }
                        if (!same) {
                            return false
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }

        /**
         * Folds each value into hash * 31 + valueHash in key-set order, starting from 1. Keys do
         * not enter the hash, and Int overflow wraps. Primitive arrays hash by content, object
         * arrays deeply, nested bundles recursively and null as 0. For example, a bundle holding
         * only the Int 5 gives 1 * 31 + 5 = 36, and an empty bundle gives 1.
         */
        @JvmStatic
        fun bundleHashCode(bundle: Bundle): Int {
            var hash = 1
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                hash = hash * 31 + when (value) {
                    is Bundle -> bundleHashCode(value)
                    is Array<*> -> Arrays.deepHashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is BooleanArray -> Arrays.hashCode(value)
                    else -> value?.hashCode() ?: 0
                }
            }
            return hash
        }

        /**
         * Reads the show_workspaces entry from the value map of the android-workspaces Statsig
         * experiment. The result is null when that key is absent.
         */
        @JvmStatic
        fun showWorkspaces(client: Gc.f_2): Any? {
            return Statsig.getExperiment("android-workspaces", true).value["show_workspaces"]
        }

        /**
         * Maps an exact, case-sensitive protocol string to a C_2 constant. Any other string, such
         * as HTTP/1.1 in upper case, throws IOException with the string in its message. For
         * example, h2 yields HTTP_2 and quic yields QUIC.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): C_2 {
            if (protocol == "http/1.0") {
                return C_2.HTTP_1_0
            }
            if (protocol == "http/1.1") {
                return C_2.HTTP_1_1
            }
            if (protocol == "h2_prior_knowledge") {
                return C_2.H2_PRIOR_KNOWLEDGE
            }
            if (protocol == "h2") {
                return C_2.HTTP_2
            }
            if (protocol == "spdy/3.1") {
                return C_2.SPDY_3
            }
            if (protocol != "quic") {
                throw IOException("Unexpected protocol: $protocol")
            }
            return C_2.QUIC
        }

        /**
         * Returns the canonical path with a slash added when it does not already end in one. For
         * example, /data/files becomes /data/files/, while / stays /. Resolving the canonical path
         * can throw IOException, which reaches the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun canonicalDirPath(file: File): String {
            val canonicalPath = file.canonicalPath
            return if (!canonicalPath.endsWith("/")) "$canonicalPath/" else canonicalPath
        }

        /**
         * Double-checked lazy creation. The unlocked read returns the handler once it is set. Only
         * early callers take the class lock, where the field is checked again so that the main
         * looper is passed to the factory once.
         */
        @JvmStatic
        fun mainHandler(): Handler? {
            if (cachedMainHandler != null) {
                return cachedMainHandler
            }
            synchronized(UiComponents::class.java) {
                if (cachedMainHandler == null) {
                    cachedMainHandler = androidx.datastore.preferences.protobuf.j0_2.i(Looper.getMainLooper())
                }
            }
            return cachedMainHandler
        }

        /**
         * On API 33 and above the lookup goes through Z1.f_2.q and the result is cast to
         * Parcelable?. Below that, the untyped getParcelable reads a fixed key and returns null
         * when the entry is missing.
         */
        @JvmStatic
        fun dialogListener(bundle: Bundle): Parcelable? {
            if (Build.VERSION.SDK_INT >= 33) {
                return Z1.f_2.q(bundle) as Parcelable?
            }
            return bundle.getParcelable("hCaptchaDialogListener")
        }

        /**
         * Picks one half of the packed t of an H_2: the low 32 bits for L0_2.Vertical and the high
         * 32 bits for any other orientation. For example, t = (100 shl 32) or 40 gives 40
         * vertically and 100 otherwise. The cast throws ClassCastException if item is not an H_2.
         */
        @JvmStatic
        fun mainAxisSize(item: A0.q_2, orientation: L0_2): Int {
            // The packed size keeps width in the high bits and height in the low bits
            return (if (orientation == L0_2.Vertical) (item as H_2).t and 0xffffffffL else (item as H_2).t shr 32).toInt()
        }

        /**
         * Appends .preferences_pb to name and resolves the result with d2_2.q. For example,
         * settings becomes settings.preferences_pb.
         */
        @JvmStatic
        fun preferencesDataStoreFile(context: Context, name: String): File {
            return d2_2.q(context, "$name.preferences_pb")
        }

        /**
         * Converts microseconds to milliseconds, dropping any remainder, then takes out hours,
         * minutes, seconds and milliseconds in turn. For example, 3723004000 micros is 3723004 ms,
         * which formats as 01:02:03.004. Hours beyond 99 simply widen the first field, and
         * Locale.US keeps the digits ASCII whatever the device locale.
         */
        @JvmStatic
        fun formatDuration(micros: Long): String {
            val totalMillis = TimeUnit.MICROSECONDS.toMillis(micros)
            val millisUnit = TimeUnit.MILLISECONDS
            val hours = millisUnit.toHours(totalMillis)
            val hoursUnit = TimeUnit.HOURS
            val minutes = millisUnit.toMinutes(totalMillis - hoursUnit.toMillis(hours))
            val afterHours = totalMillis - hoursUnit.toMillis(hours)
            val minutesUnit = TimeUnit.MINUTES
            val seconds = millisUnit.toSeconds(afterHours - minutesUnit.toMillis(minutes))
            val millis = totalMillis - hoursUnit.toMillis(hours) - minutesUnit.toMillis(minutes) -
                TimeUnit.SECONDS.toMillis(seconds)
            val locale = Locale.US
            return String.format(locale, "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis)
        }
    }

    /**
     * These are the class's only abstract members. Subclasses implement one callback that takes an
     * Int reason and one that takes a Typeface.
     */
    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface)
}
