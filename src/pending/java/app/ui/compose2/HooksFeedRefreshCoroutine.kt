/*
 * Resets the feed for a reload: it releases the play-count manager, then clears the hooks, paging
 * token, error and highlight, and marks the feed as loading.
 */
package app.ui.compose2

import app.foreground.ForegroundEvent
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

suspend fun HooksFeedRefreshCoroutine(viewModel: HooksFeedViewModel, foregroundEvent: ForegroundEvent) {
    viewModel.playerManager.playCountManager.release()
    viewModel.reduce { copy(
        hooks = emptyList(),
        pageToken = null,
        isLoading = true,
        errorOrNull = null,
        highlightedHookId = null,
    ) }
}
