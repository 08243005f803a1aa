package app.ui.compose2

/**
 * The last page the feed loaded: where it started in the whole feed and how many items it held.
 */
data class PagingInfo(
    val offset: Int,
    val size: Int,
)
