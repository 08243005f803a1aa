/*
 * Builds the app's light and dark Material colour schemes, typography, extended colour sets and
 * component colours once, when the AppTheme object initializes, and exposes them through four
 * composition locals. ProvideTheme resolves a ThemeMode to dark or light. It then provides the
 * matching extended colours, the shared component colours, a fresh AppTypography and the
 * ThemeVariant, and wraps content in MaterialTheme. The colors and typography getters read those
 * locals back inside composition, while colors(composer) and typography(composer) read them
 * through an explicit Composer. Reads made outside ProvideTheme get the ThemeLocalDefaults
 * fallbacks instead.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

import androidx.compose.ui.text.TextStyle

import app.core2.ThemeMode
import app.ui.lambdas.ThemeLocalDefaults
import app.theme.SunoColors as ExtendedColors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.sp


import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily


import androidx.compose.ui.graphics.Color

/**
 * Holds only values built in init, so all callers share the same scheme and style instances;
 * invoke and Themed both route to ProvideTheme.
 */
object AppTheme {

    /**
     * Picked by ProvideTheme when isDark is true, and by colors(composer) when LocalThemeVariant
     * holds ThemeVariant.Dark.
     */
    @JvmField
    val darkColorScheme: ColorScheme

    /**
     * Picked for light mode, and by colors(composer) for any variant other than ThemeVariant.Dark.
     */
    @JvmField
    val lightColorScheme: ColorScheme

    /**
     * ProvideTheme passes this to MaterialTheme, and typography(composer) returns it without
     * reading MaterialTheme.typography. A nested MaterialTheme with other typography is therefore
     * seen by the typography getter but not by typography(composer).
     */
    @JvmField
    val materialTypography: androidx.compose.material3.Typography

    @JvmField
    val lightExtendedColors: ExtendedColors

    @JvmField
    val darkExtendedColors: ExtendedColors

    /**
     * One instance serves both modes; ProvideTheme provides it whatever isDark is, so component
     * colours do not switch between light and dark.
     */
    @JvmField
    val componentColors: ComponentColorScheme

    /**
     * colors(composer) chooses between the two schemes from this value, not from
     * MaterialTheme.colorScheme. A nested MaterialTheme that overrides colours changes the colors
     * getter but not colors(composer).
     */
    @JvmField
    val LocalThemeVariant: ProvidableCompositionLocal<ThemeVariant>

    @JvmField
    val LocalExtendedColors: ProvidableCompositionLocal<ExtendedColors>

    @JvmField
    val LocalComponentColors: ProvidableCompositionLocal<ComponentColorScheme>

    /**
     * Holds the AppTypography that ProvideTheme creates; both typography accessors wrap it in
     * ThemeTextStyles together with a Material Typography.
     */
    @JvmField
    val LocalAppShapes: ProvidableCompositionLocal<AppTypography>

    /**
     * Each val declared above is assigned exactly once here. The local style values must be built
     * before the Typography call that takes them.
     */
    init {
        // Literal numbers go through Color(Long), which reads them as ARGB, whereas the palette
        // entry goes through toULong() into Color(ULong), which takes Compose's packed colour
        // value. The fourteenth positional argument, ColorPalette.color11, is also the first dark
        // extended colour, so change the two together.
        darkColorScheme = darkColorScheme(
            Color(4279966495L), Color(4294967295L), Color(4281940542L), Color(4290756803L),
            Color(4293059302L), Color(4280953650L), Color(4294967295L), Color(4282467403L),
            Color(4291348684L), Color(4282138440L), Color(4294967295L), Color(4283783265L),
            Color(4292335836L), Color(ColorPalette.color11.toULong()), Color(4293125091L), Color(4279769112L),
            Color(4293125091L), Color(4281348147L), Color(4291085511L), Color(4279966495L),
            Color(4294967295L), Color(4280032287L), outline = Color(4287532690L), outlineVariant = Color(4284308833L),
            surfaceBright = Color(4280690217L), surfaceContainer = Color(4280427047L), surfaceContainerHigh = Color(4281479734L), surfaceContainerHighest = Color(4282006078L),
            surfaceContainerLow = Color(4279900701L), surfaceContainerLowest = Color(4279374355L), surfaceDim = Color(4279176975L)
        )
        // Mirrors the dark call argument for argument; its fourteenth positional argument,
        // ColorPalette.color01, is also the first light extended colour.
        lightColorScheme = lightColorScheme(
            Color(4278215073L), Color(4294967295L), Color(4291880191L), Color(4278197561L),
            Color(4287280376L), Color(4283460227L), Color(4294967295L), Color(4292273138L),
            Color(4278922571L), Color(4284308851L), Color(4294967295L), Color(4293059071L),
            Color(4279966507L), Color(ColorPalette.color01.toULong()), Color(4279966750L), Color(4294308077L),
            Color(4279966750L), Color(4294308077L), Color(4282665808L), Color(4278215073L),
            Color(4281348404L), Color(4293783537L), outline = Color(4285822842L), outlineVariant = Color(4289836472L),
            surfaceBright = Color(4294309624L), surfaceContainer = Color(4293915123L), surfaceContainerHigh = Color(4294244088L), surfaceContainerHighest = Color(4294967295L),
            surfaceContainerLow = Color(4292731107L), surfaceContainerLowest = Color(4293915123L), surfaceDim = Color(4293125351L)
        )
        val bodyFamily: FontFamily = FontStyles.styleSetC
        val bodyWeight: FontWeight = FontWeight.Medium
        // Body text uses styleSetC at Medium weight, and all three body sizes (24, 16 and 14 sp)
        // share a 32 sp line height and 0.5 sp letter spacing.
        val bodyLargeStyle = TextStyle(fontSize = 24.sp, fontWeight = bodyWeight, fontFamily = bodyFamily, letterSpacing = 0.5.sp, lineHeight = 32.sp)
        val bodyMediumStyle = TextStyle(fontSize = 16.sp, fontWeight = bodyWeight, fontFamily = bodyFamily, letterSpacing = 0.5.sp, lineHeight = 32.sp)
        val bodySmallStyle = TextStyle(fontSize = 14.sp, fontWeight = bodyWeight, fontFamily = bodyFamily, letterSpacing = 0.5.sp, lineHeight = 32.sp)
        // Headlines and titleLarge share styleSetA. Headlines are Bold, with a line height 8 sp
        // above the size (40 to 48, 32 to 40, 24 to 32), while titleLarge is SemiBold at 22 sp on
        // 28 sp.
        val headingFamily: FontFamily = FontStyles.styleSetA
        val headingWeight: FontWeight = FontWeight.Bold
        val headlineLargeStyle = TextStyle(fontSize = 40.sp, fontWeight = headingWeight, fontFamily = headingFamily, letterSpacing = 0.sp, lineHeight = 48.sp)
        val headlineMediumStyle = TextStyle(fontSize = 32.sp, fontWeight = headingWeight, fontFamily = headingFamily, letterSpacing = 0.sp, lineHeight = 40.sp)
        val headlineSmallStyle = TextStyle(fontSize = 24.sp, fontWeight = headingWeight, fontFamily = headingFamily, letterSpacing = 0.sp, lineHeight = 32.sp)
        val titleWeight: FontWeight = FontWeight.SemiBold
        val titleLargeStyle = TextStyle(fontSize = 22.sp, fontWeight = titleWeight, fontFamily = headingFamily, letterSpacing = 0.sp, lineHeight = 28.sp)
        val labelLargeStyle = TextStyle()
        val labelMediumStyle = TextStyle()
        // labelSmall alone takes styleSetB, at 12 sp with the body Medium weight.
        val labelFamily: FontFamily = FontStyles.styleSetB
        val labelSmallStyle = TextStyle(fontSize = 12.sp, fontWeight = bodyWeight, fontFamily = labelFamily, letterSpacing = 0.5.sp, lineHeight = 16.sp)
        // Slots not named here, such as the display styles, titleMedium and titleSmall, keep the
        // Material3 Typography defaults.
        materialTypography = androidx.compose.material3.Typography(
            headlineLarge = headlineLargeStyle, headlineMedium = headlineMediumStyle, headlineSmall = headlineSmallStyle, titleLarge = titleLargeStyle,
            bodyLarge = bodyLargeStyle, bodyMedium = bodyMediumStyle, bodySmall = bodySmallStyle, labelLarge = labelLargeStyle, labelMedium = labelMediumStyle, labelSmall = labelSmallStyle
        )
        // Light and dark sets fill the same 21 positions but swap some entries: light puts color01
        // first and color11 fifth, dark the reverse, and color06 and color16 trade the seventh and
        // eighth places. The twentieth light entry is Compose's DarkGray, its packed value
        // converted to a Long.
        lightExtendedColors = ExtendedColors(
            ColorPalette.color01, ColorPalette.color02, ColorPalette.color03, ColorPalette.color04,
            ColorPalette.color11, ColorPalette.color05, ColorPalette.color06, ColorPalette.color16,
            ColorPalette.color07, ColorPalette.color08, ColorPalette.color09, ColorPalette.color10,
            ColorPalette.color21, ColorPalette.color25, ColorPalette.color26, ColorPalette.color28,
            ColorPalette.color27, ColorPalette.color27, ColorPalette.color27, Color.DarkGray.value.toLong(),
            ColorPalette.color23
        )
        // Positions 13, 16, 18 and 20 also differ from light (color22, color29, color30 and
        // color27 here), while color25, color26 and color23 are the same in both modes.
        darkExtendedColors = ExtendedColors(
            ColorPalette.color11, ColorPalette.color12, ColorPalette.color13, ColorPalette.color14,
            ColorPalette.color01, ColorPalette.color15, ColorPalette.color16, ColorPalette.color06,
            ColorPalette.color17, ColorPalette.color18, ColorPalette.color19, ColorPalette.color20,
            ColorPalette.color22, ColorPalette.color25, ColorPalette.color26, ColorPalette.color29,
            ColorPalette.color27, ColorPalette.color30, ColorPalette.color27, ColorPalette.color27,
            ColorPalette.color23
        )
        // The 22 values are taken from ComponentColors in a fixed positional order, so a change to
        // ComponentColorScheme's parameters needs the matching change in this list.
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
        // LocalThemeVariant is made with a different factory than the three staticCompositionLocalOf locals; each
        // fallback comes from ThemeLocalDefaults.
        LocalThemeVariant = compositionLocalOf(defaultFactory = ThemeLocalDefaults(1))
        // With staticCompositionLocalOf, providing a different value recomposes the whole content
        // under the provider, not only its readers; a light/dark switch in ProvideTheme does this
        // for these three.
        LocalExtendedColors = staticCompositionLocalOf(ThemeLocalDefaults(2))
        LocalComponentColors = staticCompositionLocalOf(ThemeLocalDefaults(3))
        LocalAppShapes = staticCompositionLocalOf(ThemeLocalDefaults(4))
    }

    /** The extended colours of the theme in force, as screens read them. */
    val colors: ThemeColorSet
        /**
         * Outside ProvideTheme the extended colours come from the ThemeLocalDefaults(2) factory,
         * while the Material part comes from whatever MaterialTheme encloses the caller.
         */
        @Composable @ReadOnlyComposable get() = ThemeColorSet(LocalExtendedColors.current, MaterialTheme.colorScheme)

    /** Another name screens use for [colors]. */
    val colorScheme: ThemeColorSet
        @Composable @ReadOnlyComposable get() = colors

    /** The app's text styles and the Material ones, as screens read them. */
    val typography: ThemeTextStyles
        /**
         * Reads LocalAppShapes and MaterialTheme.typography at the call site, so it reflects the
         * nearest provider of each.
         */
        @Composable @ReadOnlyComposable get() = ThemeTextStyles(LocalAppShapes.current, MaterialTheme.typography)

    /** [colors] for a function that holds its composer explicitly. */
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): ThemeColorSet =
        ThemeColorSet(composer.consume(LocalExtendedColors), if (composer.consume(LocalThemeVariant) == ThemeVariant.Dark) darkColorScheme else lightColorScheme)

    /** [typography] for a function that holds its composer explicitly. */
    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): ThemeTextStyles = ThemeTextStyles(composer.consume(LocalAppShapes), materialTypography)

    /**
     * Lets callers write AppTheme(mode) { ... }; the same as ProvideTheme.
     */
    @Composable
    operator fun invoke(themeMode: ThemeMode? = ThemeMode.SYSTEM, content: @Composable () -> Unit) =
        ProvideTheme(themeMode, content)

    /** The signed-in shell's name for [ProvideTheme] (NavigationScreens.NavHostScreen). */
    @Composable
    fun Themed(themeMode: ThemeMode?, content: @Composable () -> Unit) = ProvideTheme(themeMode, content)

    /**
     * Both invoke and Themed call this. The SYSTEM default applies only to direct calls and
     * invoke, because Themed has no default and passes its mode through.
     */
    @JvmStatic
    @Composable
    fun ProvideTheme(
        themeMode: ThemeMode? = ThemeMode.SYSTEM,
        content: @Composable () -> Unit
    ) {
            // Example: DARK gives true, so the dark scheme, darkExtendedColors and
            // ThemeVariant.Dark are provided; SYSTEM takes the platform setting at composition
            // time.
            val isDark = when (themeMode) {
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
                // A null mode follows the platform dark setting, as SYSTEM does.
                ThemeMode.SYSTEM, null -> isSystemInDarkTheme()
            }
            // The scheme, extended colours and variant all derive from the one isDark value, so
            // they never disagree inside a single ProvideTheme.
            val colorScheme = if (!isDark) lightColorScheme else darkColorScheme
            val extendedColors = if (!isDark) lightExtendedColors else darkExtendedColors
            // A new AppTypography is made on every composition of this theme.
            val shapes = AppTypography()
            val variant = if (isDark) ThemeVariant.Dark else ThemeVariant.Light
            // MaterialTheme sits inside the provider, so content sees both the app locals and the
            // Material scheme; a nested ProvideTheme overrides all four locals for its own
            // subtree.
            CompositionLocalProvider(
                LocalThemeVariant provides variant,
                LocalExtendedColors provides extendedColors,
                LocalComponentColors provides componentColors,
                LocalAppShapes provides shapes
            ) {
                // materialTypography is passed in both modes; only the colours depend on isDark.
                MaterialTheme(colorScheme = colorScheme, typography = materialTypography, content = content)
            }
    }
}
