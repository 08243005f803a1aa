package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * What screens read as AppTheme.colors: the extended colours of the theme in force as Compose
 * colours (the colour-set class holds them packed), and the Material roles of its colour scheme.
 */
class ThemeColorSet(private val set: SunoColors, private val scheme: ColorScheme) {
    val backgroundPrimary: Color get() = Color(set.backgroundPrimary.toULong())
    val backgroundSecondary: Color get() = Color(set.backgroundSecondary.toULong())
    val backgroundTertiary: Color get() = Color(set.backgroundTertiary.toULong())
    val backgroundQuarternary: Color get() = Color(set.backgroundQuarternary.toULong())
    val backgroundInvert: Color get() = Color(set.backgroundInvert.toULong())
    val backgroundInactive: Color get() = Color(set.backgroundInactive.toULong())
    val textPrimary: Color get() = Color(set.textPrimary.toULong())
    val textPrimaryInverted: Color get() = Color(set.textPrimaryInverted.toULong())
    val textSecondary: Color get() = Color(set.textSecondary.toULong())
    val textTertiary: Color get() = Color(set.textTertiary.toULong())
    val textBrand: Color get() = Color(set.textBrand.toULong())
    val foregroundInactive: Color get() = Color(set.foregroundInactive.toULong())
    val pillBackground: Color get() = Color(set.pillBackground.toULong())
    val sunoPink: Color get() = Color(set.sunoPink.toULong())
    val aukPink: Color get() = Color(set.aukPink.toULong())
    val borderPrimary: Color get() = Color(set.borderPrimary.toULong())
    val neutralBadgeColor: Color get() = Color(set.neutralBadgeColor.toULong())
    val badgeBackground: Color get() = Color(set.badgeBackground.toULong())
    val v4BadgeBorder: Color get() = Color(set.v4BadgeBorder.toULong())
    val badgeTextColor: Color get() = Color(set.badgeTextColor.toULong())
    val warning: Color get() = Color(set.warning.toULong())
    /** The brand accent (links, checked boxes): the brand text colour. */
    val accent: Color get() = textBrand
    // text fields (comments input, song details) sit on the secondary background
    val inputBackground: Color get() = backgroundSecondary
    // the song select row's like mark; the colour set has no caramel of its own
    val solidCaramel: Color get() = textBrand
    // text on a filled button (the library filter button): Material's on-primary role
    val textOnButton: Color get() = onPrimary
    // typed text and the caret of a plain text field (the lyrics field) read as primary text
    val inputText: Color get() = textPrimary
    val cursor: Color get() = textPrimary

    val primary: Color get() = scheme.primary
    val onPrimary: Color get() = scheme.onPrimary
    val background: Color get() = scheme.background
    val surface: Color get() = scheme.surface
    val onSurface: Color get() = scheme.onSurface
    val surfaceContainer: Color get() = scheme.surfaceContainer
    /** A control that can't be used now (the profile's followers button on another's profile). */
    val disabled: Color get() = backgroundInactive
}

/**
 * What screens read as AppTheme.typography: the app's text styles (AppTypography) and the
 * Material ones of the theme.
 */
class ThemeTextStyles(private val app: AppTypography, private val material: Typography) {
    val largeHeadline: TextStyle get() = app.largeHeadline
    val mediumHeadline: TextStyle get() = app.mediumHeadline
    val styleCardTitle: TextStyle get() = app.styleCardTitle
    val categoryHeadline: TextStyle get() = app.categoryHeadline
    val smallTrackName: TextStyle get() = app.smallTrackName
    val lyricsMode: TextStyle get() = app.lyricsMode
    val promptLarge: TextStyle get() = app.promptLarge
    val promptMedium: TextStyle get() = app.promptMedium
    val introCopy: TextStyle get() = app.introCopy
    val playlistCards: TextStyle get() = app.playlistCards
    val smallPlayerTitle: TextStyle get() = app.smallPlayerTitle
    val cardTitle: TextStyle get() = app.cardTitle
    val userTitle: TextStyle get() = app.userTitle
    val body: TextStyle get() = app.body
    val smallBody: TextStyle get() = app.smallBody
    val largeBody: TextStyle get() = app.largeBody
    val smallSubtitle: TextStyle get() = app.smallSubtitle
    val largeSubtitle: TextStyle get() = app.largeSubtitle
    val cardMeta: TextStyle get() = app.cardMeta
    val button: TextStyle get() = app.button
    val buttonSmallCta: TextStyle get() = app.buttonSmallCta
    val socialText: TextStyle get() = app.socialText
    /** A screen or dialog title, and a small caption (version lines, hints). */
    val title: TextStyle get() = material.titleLarge
    val caption: TextStyle get() = app.cardMeta
    /** A small label (badges) and a footnote (the settings footer's delete-account line). */
    val label: TextStyle get() = app.cardMeta
    val footnote: TextStyle get() = app.smallBody
    /** Text typed into a plain text field (the lyrics field): body text. */
    val input: TextStyle get() = app.body

    val displayLarge: TextStyle get() = material.displayLarge
    val headlineLarge: TextStyle get() = material.headlineLarge
    val headlineMedium: TextStyle get() = material.headlineMedium
    val titleLarge: TextStyle get() = material.titleLarge
    val titleSmall: TextStyle get() = material.titleSmall
    val bodyMedium: TextStyle get() = material.bodyMedium
    val bodySmall: TextStyle get() = material.bodySmall
    val labelLarge: TextStyle get() = material.labelLarge
    val labelMedium: TextStyle get() = material.labelMedium
    val labelSmall: TextStyle get() = material.labelSmall
}
