package app.theme

import androidx.compose.ui.text.TextStyle as LazyItems

/**
 * Each field holds the text style for one named role; all are required, so a copy must supply
 * every one.
 */
public data class AppTypography(
    public val largeHeadline: LazyItems,
    public val mediumHeadline: LazyItems,
    public val styleCardTitle: LazyItems,
    public val categoryHeadline: LazyItems,
    public val smallTrackName: LazyItems,
    public val lyricsMode: LazyItems,
    public val promptLarge: LazyItems,
    public val promptMedium: LazyItems,
    public val introCopy: LazyItems,
    public val playlistCards: LazyItems,
    public val smallPlayerTitle: LazyItems,
    public val cardTitle: LazyItems,
    public val userTitle: LazyItems,
    public val body: LazyItems,
    public val smallBody: LazyItems,
    public val largeBody: LazyItems,
    public val smallSubtitle: LazyItems,
    public val largeSubtitle: LazyItems,
    public val cardMeta: LazyItems,
    public val button: LazyItems,
    public val buttonSmallCta: LazyItems,
    public val socialText: LazyItems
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
