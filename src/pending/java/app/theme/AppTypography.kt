package app.theme

import style.LazyItems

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
)
