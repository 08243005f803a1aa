package app.playlist.ui

/**
 * UI state of the playlist screen.
 */
data class UiState constructor(
    val loading: Boolean,
    val loadingMore: Boolean,
    val isRefreshing: Boolean,
    val content: List<Any>,
)
