package app.theme

import X0.X3_2
import X0.Z_2
import X0.b0_2

import Y1.P_2

import app.core2.ThemeMode
import app.ui.lambdas.ThemeLocalDefaults

import androidx.appcompat.widget.w_2

import c1.D_2
import c1.i1_2
import c1.o_2
import c1.t_2
import c1.x0_2

import c2.I_2
import c2.z

import kotlin.NoWhenBranchMatchedException

import v1.N_2
import v1.u_2

/**
 * Theme values built once when the object loads, plus the composition locals that ProvideTheme
 * fills.
 */
object AppTheme {

    @JvmField
    val darkColorScheme: Z_2

    @JvmField
    val lightColorScheme: Z_2

    @JvmField
    val typography: X3_2

    @JvmField
    val lightExtendedColors: ExtendedColors

    @JvmField
    val darkExtendedColors: ExtendedColors

    @JvmField
    val componentColors: ComponentColorScheme

    @JvmField
    val LocalThemeVariant: D_2

    @JvmField
    val LocalExtendedColors: i1_2

    @JvmField
    val LocalComponentColors: i1_2

    @JvmField
    val LocalAppShapes: i1_2

    init {
        // Dark and light schemes take their colours in the same order; the background slot uses
        // AppPalette so it matches the extended colours.
        darkColorScheme = b0_2.c(
            N_2.e(4279966495L), N_2.e(4294967295L), N_2.e(4281940542L), N_2.e(4290756803L),
            N_2.e(4293059302L), N_2.e(4280953650L), N_2.e(4294967295L), N_2.e(4282467403L),
            N_2.e(4291348684L), N_2.e(4282138440L), N_2.e(4294967295L), N_2.e(4283783265L),
            N_2.e(4292335836L), AppPalette.darkBackground, N_2.e(4293125091L), N_2.e(4279769112L),
            N_2.e(4293125091L), N_2.e(4281348147L), N_2.e(4291085511L), N_2.e(4279966495L),
            N_2.e(4294967295L), N_2.e(4280032287L), N_2.e(4287532690L), N_2.e(4284308833L),
            N_2.e(4280690217L), N_2.e(4280427047L), N_2.e(4281479734L), N_2.e(4282006078L),
            N_2.e(4279900701L), N_2.e(4279374355L), N_2.e(4279176975L), 331350016, 0
        )
        lightColorScheme = b0_2.f(
            N_2.e(4278215073L), N_2.e(4294967295L), N_2.e(4291880191L), N_2.e(4278197561L),
            N_2.e(4287280376L), N_2.e(4283460227L), N_2.e(4294967295L), N_2.e(4292273138L),
            N_2.e(4278922571L), N_2.e(4284308851L), N_2.e(4294967295L), N_2.e(4293059071L),
            N_2.e(4279966507L), AppPalette.lightBackground, N_2.e(4279966750L), N_2.e(4294308077L),
            N_2.e(4279966750L), N_2.e(4294308077L), N_2.e(4282665808L), N_2.e(4278215073L),
            N_2.e(4281348404L), N_2.e(4293783537L), N_2.e(4285822842L), N_2.e(4289836472L),
            N_2.e(4294309624L), N_2.e(4293915123L), N_2.e(4294244088L), N_2.e(4294967295L),
            N_2.e(4292731107L), N_2.e(4293915123L), N_2.e(4293125351L), 331350016, 0
        )
        val bodyFamily: z = AppFonts.bodyFamily
        val bodyWeight: I_2 = I_2.i
        // Body styles share weight, family, 0.5 spacing and 32 line height and differ only in
        // size: 24, 16 and 14.
        val bodyLargeStyle = P_2(0L, Je.f_2.u(24), bodyWeight, bodyFamily, Je.f_2.t(0.5), 0, Je.f_2.u(32), 16645977)
        val bodyMediumStyle = P_2(0L, Je.f_2.u(16), bodyWeight, bodyFamily, Je.f_2.t(0.5), 0, Je.f_2.u(32), 16645977)
        val bodySmallStyle = P_2(0L, Je.f_2.u(14), bodyWeight, bodyFamily, Je.f_2.t(0.5), 0, Je.f_2.u(32), 16645977)
        val headingFamily: z = AppFonts.headingFamily
        val headingWeight: I_2 = I_2.g
        // Headline line height is size + 8: 40→48, 32→40, 24→32.
        val headlineLargeStyle = P_2(0L, Je.f_2.u(40), headingWeight, headingFamily, Je.f_2.u(0), 0, Je.f_2.u(48), 16645977)
        val headlineMediumStyle = P_2(0L, Je.f_2.u(32), headingWeight, headingFamily, Je.f_2.u(0), 0, Je.f_2.u(40), 16645977)
        val headlineSmallStyle = P_2(0L, Je.f_2.u(24), headingWeight, headingFamily, Je.f_2.u(0), 0, Je.f_2.u(32), 16645977)
        val titleWeight: I_2 = I_2.h
        val titleLargeStyle = P_2(0L, Je.f_2.u(22), titleWeight, headingFamily, Je.f_2.u(0), 0, Je.f_2.u(28), 16645977)
        // Label large and medium have every field left at default (mask 16777215).
        val labelLargeStyle = P_2(0L, 0L, null, null, 0L, 0, 0L, 16777215)
        val labelMediumStyle = P_2(0L, 0L, null, null, 0L, 0, 0L, 16777215)
        val labelFamily: z = AppFonts.labelFamily
        val labelSmallStyle = P_2(0L, Je.f_2.u(12), bodyWeight, labelFamily, Je.f_2.t(0.5), 0, Je.f_2.u(16), 16645977)
        typography = X3_2(
            headlineLargeStyle, headlineMediumStyle, headlineSmallStyle, titleLargeStyle,
            bodyLargeStyle, bodyMediumStyle, bodySmallStyle, labelLargeStyle, labelMediumStyle, labelSmallStyle, 391
        )
        // The light set puts darkBackground in its fifth slot and the dark set puts
        // lightBackground there, so that slot is the inverse background.
        lightExtendedColors = ExtendedColors(
            AppPalette.lightBackground, AppPalette.lightColor2, AppPalette.lightColor3, AppPalette.lightColor4,
            AppPalette.darkBackground, AppPalette.lightColor6, AppPalette.lightColor7, AppPalette.darkColor7,
            AppPalette.lightColor9, AppPalette.lightColor10, AppPalette.lightColor11, AppPalette.lightColor12,
            AppPalette.lightColor13, AppPalette.sharedColor14, AppPalette.sharedColor15, AppPalette.lightColor16,
            AppPalette.sharedColor17, AppPalette.sharedColor17, AppPalette.sharedColor17, u_2.b,
            AppPalette.sharedColor21
        )
        darkExtendedColors = ExtendedColors(
            AppPalette.darkBackground, AppPalette.darkColor2, AppPalette.darkColor3, AppPalette.darkColor4,
            AppPalette.lightBackground, AppPalette.darkColor6, AppPalette.darkColor7, AppPalette.lightColor7,
            AppPalette.darkColor9, AppPalette.darkColor10, AppPalette.darkColor11, AppPalette.darkColor12,
            AppPalette.darkColor13, AppPalette.sharedColor14, AppPalette.sharedColor15, AppPalette.darkColor16,
            AppPalette.sharedColor17, AppPalette.darkColor18, AppPalette.sharedColor17, AppPalette.sharedColor17,
            AppPalette.sharedColor21
        )
        componentColors = ComponentColorScheme(
            ComponentColors.border,
            ComponentColors.buttonHighEmphasisDisabledContent,
            ComponentColors.buttonHighEmphasisContent,
            ComponentColors.buttonLowEmphasisDisabledContent,
            ComponentColors.buttonLowEmphasisContent,
            ComponentColors.buttonHighEmphasisPressedContent,
            ComponentColors.buttonLowEmphasisPressedContent,
            ComponentColors.buttonTonalLowEmphasisContainer,
            ComponentColors.buttonTonalLowEmphasisContent,
            ComponentColors.buttonTonalLowEmphasisPressedContainer,
            ComponentColors.buttonTonalLowEmphasisPressedContent,
            ComponentColors.buttonTonalLowEmphasisContentContainer,
            ComponentColors.buttonTransparentContainer,
            ComponentColors.buttonTransparentContent,
            ComponentColors.rippleTransparentContent,
            ComponentColors.buttonIconInverseContent,
            ComponentColors.buttonIconInversePressedContent,
            ComponentColors.buttonIconLowEmphasisContent,
            ComponentColors.buttonIconLowEmphasisContainer,
            ComponentColors.buttonIconLowEmphasisPressedContainer,
            ComponentColors.speakerIconInverseBackground,
            ComponentColors.speakerIconInverseContent
        )
        // LocalThemeVariant is made with a different factory than the three i1_2 locals; each
        // fallback comes from ThemeLocalDefaults.
        LocalThemeVariant = c1.b_2.m(ThemeLocalDefaults(1))
        LocalExtendedColors = i1_2(ThemeLocalDefaults(2))
        LocalComponentColors = i1_2(ThemeLocalDefaults(3))
        LocalAppShapes = i1_2(ThemeLocalDefaults(4))
    }

    @JvmStatic
    fun ProvideTheme(
        themeMode: ThemeMode?,
        content: k1.d_2,
        composer: o_2?,
        changed: Int,
        defaults: Int
    ) {
        var mode = themeMode
        val impl = composer as t_2
        impl.d0(-400041516)
        // Bit 0 of defaults means the theme mode argument was left out
        val useDefaultMode = defaults and 1
        // When the mode is defaulted, the mode bits are forced to 6 so the argument counts as
        // static.
        val dirty = if (useDefaultMode != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (impl.g(mode)) 4 else 2) or changed
        } else {
            changed
        }
        // Skipping is allowed only when the mode is unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 18 && impl.E()) {
            impl.V()
        } else {
            if (useDefaultMode != 0) {
                // A left-out mode resolves to SYSTEM, which follows the platform dark setting.
                mode = ThemeMode.SYSTEM
            }
            impl.b0(-29687832)
            val isDark = when (mode) {
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
                // A null mode hits else and throws NoWhenBranchMatchedException.
                ThemeMode.SYSTEM -> a.a_2.p(impl)
                else -> throw NoWhenBranchMatchedException()
            }
            impl.q(false)
            val colorScheme = if (!isDark) lightColorScheme else darkColorScheme
            val extendedColors = if (!isDark) lightExtendedColors else darkExtendedColors
            // A new AppShapes is made on every composition of this theme.
            val shapes = AppShapes()
            val variant = if (isDark) ThemeVariant.Dark else ThemeVariant.Light
            val providedValues = arrayOfNulls<w_2>(4)
            providedValues[0] = LocalThemeVariant.a(variant)
            providedValues[1] = LocalExtendedColors.a(extendedColors)
            providedValues[2] = LocalComponentColors.a(componentColors)
            providedValues[3] = LocalAppShapes.a(shapes)
            // All four locals are provided before content runs, so reads inside content see this
            // theme.
            c1.b_2.b(
                providedValues,
                k1.e_2.e(-763306348, ScreenLambda(0, colorScheme, typography, content), impl),
                impl,
                56
            )
        }
        val restartMode = mode
        // The restart closure keeps the original changed and defaults, so a recomposition starting
        // here resolves the defaults again.
        val scope: x0_2? = impl.u()
        if (scope != null) {
            scope.d = AppThemeRestarter(restartMode, content, changed, defaults, 0)
        }
    }
}
