/*
 * One class serves three unrelated slots chosen by variant, and each reads the shared state
 * differently. Variant 1 casts state.value to String and the last variant casts it to
 * SongDetailsUiState, so a state of another type fails the cast. Variant 0 stores a
 * StateActionLambda in the composer so the same click handler is reused across passes. Variant 1
 * lays out a row: a weighted box holding an optional "0" placeholder and the inner field, then a
 * "%" suffix. The last variant switches between a 24-size loading indicator and a text label.
 */
package app.playlist.ui

import X0.M3_2
import Y1.P_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import buttons.IconButtons
import c1.d0_2
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState
import loading.LoadingIndicators
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import x0.q0_2

/**
 * Composable slots backed by one state: variant 0 is the top bar's "Add Playlist" action,
 * variant 1 decorates a percentage text field, any other variant is the content of the
 * image generation button.
 */
class StateContentLambda(
    val state: d0_2<*>,
    val variant: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).E()) {
                    (composer as ComposerImpl).V()
                } else {
                    val impl = composer as ComposerImpl
                    impl.b0(-680459819)
                    var onClick = impl.P()
                    // No key is compared here. The handler is created only while the slot is
                    // Empty, then reused on every later pass whatever state holds.
                    if (onClick === Composer.Empty) {
                        onClick = StateActionLambda(state, 0)
                        impl.m0(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.q(false)
                    // The icon is passed by resource id, with "Add Playlist" as its description
                    // and the cached action as its click handler.
                    IconButtons.iconButton(
                        null, 2131231536, "Add Playlist", false, action, null, false, false, null, false, false,
                        impl, 24960, 8169,
                    )
                }
            }
            1 -> {
                // In variant 1 the receiver must be the inner text field lambda; any other
                // receiver fails this cast.
                val innerTextField = receiver as (Composer, Int) -> Unit
                // When bits 1 and 2 of changed (mask 6) are clear, 4 is added if i() returns true
                // for innerTextField, or 2 if it returns false. For example, changed 0 becomes 4
                // or 2, while changed 2 is kept as it is.
                val flags =
                    if ((changed and 6) == 0) {
                        changed or (if ((composer as ComposerImpl).i(innerTextField)) 4 else 2)
                    } else {
                        changed
                    }
                // Mask 0x13 keeps bits 0, 1 and 4; 18 means bits 4 and 1 set with bit 0 clear. For
                // example, flags 0x12 may skip, while flags 0x14 gives 16 and always builds the
                // row.
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).E()) {
                    (composer as ComposerImpl).V()
                } else {
                    val verticalAlignment = o1.c_2.k
                    val arrangement = x0.j_2.e
                    val modifier = Modifier
                    val rowPolicy = q0_2.a(arrangement, verticalAlignment, composer, 54)
                    val impl = composer as ComposerImpl
                    val rowKeyHash = java.lang.Long.hashCode(impl.T)
                    val rowLocals = impl.m()
                    val rowModifier = o1.a_2.c(composer, modifier)
                    val factory = N1.k.b
                    impl.f0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.p0()
                    }
                    val setMeasurePolicy = N1.k.g
                    c1.b_2.A(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = N1.k.f
                    c1.b_2.A(setLocals, composer, rowLocals)
                    val setKeyHash = N1.k.j
                    if (impl.S || impl.P() != rowKeyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = N1.k.d
                    c1.b_2.A(setModifier, composer, rowModifier)
                    // Weighted box holding the placeholder and the text field itself
                    if (!(1.0f > 0.0)) {
                        y0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the box the row's remaining width, so the "%"
                    // suffix stays at its own size at the end of the row.
                    val element = LayoutWeightElement(1.0f, true)
                    val boxPolicy = x0.n_2.d(o1.c_2.a, false)
                    // The box repeats the row's node sequence with its own key hash, locals and
                    // modifier; factory and the setters are reused from the row.
                    val boxKeyHash = java.lang.Long.hashCode(impl.T)
                    val boxLocals = impl.m()
                    val boxModifier = o1.a_2.c(composer, element)
                    impl.f0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.p0()
                    }
                    c1.b_2.A(setMeasurePolicy, composer, boxPolicy)
                    c1.b_2.A(setLocals, composer, boxLocals)
                    if (impl.S || impl.P() != boxKeyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    c1.b_2.A(setModifier, composer, boxModifier)
                    impl.b0(1424034309)
                    // Placeholder shown while the field is empty
                    if ((state.value as String).length == 0) {
                        impl.b0(1997692114)
                        // Each theme lookup sits in its own b0/q(false) group and assumes
                        // LocalTypography holds AppTypography and LocalColors holds AppColors.
                        val typography = impl.k(ThemeLocals.LocalTypography) as AppTypography
                        impl.q(false)
                        val placeholderStyle = typography.inputTextStyle
                        impl.b0(-2079281647)
                        val colors = impl.k(ThemeLocals.LocalColors) as AppColors
                        impl.q(false)
                        // The literal "0" is drawn with the result of P_2.a applied to
                        // inputTextStyle and placeholderColor. The length check above runs on
                        // every pass, so the placeholder goes away once the field holds any
                        // character.
                        M3_2.b(
                            "0", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            P_2.a(placeholderStyle, colors.placeholderColor, 0L, null, null, 0L, 0L, null, 16777214),
                            composer, 6, 0, 65534,
                        )
                    }
                    // This closes the group opened before the empty check, so the empty path and
                    // the non-empty path both end it at the same point.
                    impl.q(false)
                    // flags and 0xe passes bits 1 to 3 on to the inner field; for example, flags
                    // 0x14 passes 4.
                    innerTextField.invoke(composer, flags and 0xe)
                    // This q(true) pairs with the box's f0(), so the suffix text below follows the
                    // box inside the row. The final q(true) pairs with the row's f0().
                    impl.q(true)
                    impl.b0(1997692114)
                    val typography = impl.k(ThemeLocals.LocalTypography) as AppTypography
                    impl.q(false)
                    val suffixStyle = typography.inputTextStyle
                    impl.b0(-2079281647)
                    val colors = impl.k(ThemeLocals.LocalColors) as AppColors
                    impl.q(false)
                    // The suffix uses the same inputTextStyle as the placeholder but with
                    // suffixColor, and it is drawn whether or not the field is empty.
                    M3_2.b(
                        "%", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        P_2.a(suffixStyle, colors.suffixColor, 0L, null, null, 0L, 0L, null, 16777214),
                        composer, 6, 0, 65534,
                    )
                    impl.q(true)
                }
            }
            else -> {
                // The two branches below open b0 groups with different keys. A change of
                // isImageGenInProgress therefore swaps the indicator and the label rather than
                // updating one in place.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).E()) {
                    (composer as ComposerImpl).V()
                } else if ((state.value as SongDetailsUiState).isImageGenInProgress) {
                    val impl = composer as ComposerImpl
                    impl.b0(-892070879)
                    LoadingIndicators.loadingIndicator(d_2.p(Modifier, 24f), impl, 6, 0)
                    impl.q(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.b0(-891916623)
                    // The label is fetched by resource id on every pass and drawn with the theme's
                    // buttonTextStyle.
                    val label = s8.a_2.w(impl, 2131886547)
                    impl.b0(1997692114)
                    val typography = impl.k(ThemeLocals.LocalTypography) as AppTypography
                    impl.q(false)
                    M3_2.b(
                        label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.buttonTextStyle, impl, 0, 0, 65534,
                    )
                    impl.q(false)
                }
            }
        }
    }
}
