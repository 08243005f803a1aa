/*
 * Bundles the app's named text styles into one value, so a theme can pass every style together.
 * The primary constructor takes each style explicitly. The no-argument constructor fills them from
 * Typography.textStyle01 through textStyle22. As a data class, copy can replace one style and keep
 * the others.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Field order matters because the no-argument constructor binds by position: textStyle01 goes to
 * largeHeadline and textStyle22 goes to socialText, so reordering fields reassigns styles without
 * any error.
 */
public data class AppTypography(
    public val largeHeadline: TextStyle,
    public val mediumHeadline: TextStyle,
    public val styleCardTitle: TextStyle,
    public val categoryHeadline: TextStyle,
    public val smallTrackName: TextStyle,
    public val lyricsMode: TextStyle,
    public val promptLarge: TextStyle,
    public val promptMedium: TextStyle,
    public val introCopy: TextStyle,
    public val playlistCards: TextStyle,
    public val smallPlayerTitle: TextStyle,
    public val cardTitle: TextStyle,
    public val userTitle: TextStyle,
    public val body: TextStyle,
    public val smallBody: TextStyle,
    public val largeBody: TextStyle,
    public val smallSubtitle: TextStyle,
    public val largeSubtitle: TextStyle,
    public val cardMeta: TextStyle,
    public val button: TextStyle,
    public val buttonSmallCta: TextStyle,
    public val socialText: TextStyle
) {
    /**
     * The app's text styles, Typography.textStyle01 to textStyle22 in field order; AppTheme
     * provides one through LocalAppShapes.
     */
    constructor() : this(
        Typography.textStyle01, Typography.textStyle02, Typography.textStyle03, Typography.textStyle04,
        Typography.textStyle05, Typography.textStyle06, Typography.textStyle07, Typography.textStyle08,
        Typography.textStyle09, Typography.textStyle10, Typography.textStyle11, Typography.textStyle12,
        Typography.textStyle13, Typography.textStyle14, Typography.textStyle15, Typography.textStyle16,
        Typography.textStyle17, Typography.textStyle18, Typography.textStyle19, Typography.textStyle20,
        Typography.textStyle21, Typography.textStyle22
    )
}
