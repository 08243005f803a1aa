/*
 * Returns a state updater that merges a fetched HooksFeed into the UI state, appending unseen
 * hooks or replacing the list.
 */
package app.ui.compose2

import app.hooks.HooksFeed
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import identifiers.Id

fun reduce(
    append: Boolean,
    hooksFeed: HooksFeed,
    page: Int,
): (HooksFeedUiState) -> HooksFeedUiState = { oldState ->
    val newHooks = if (append) {
        // Ids of hooks already shown, so hooks already in the list are skipped when appending.
        val shownHookIds = oldState.hooks.mapTo(LinkedHashSet()) { Id(it.id) }
        buildList {
            addAll(oldState.hooks)
            // Only hooks that are not shown yet get appended.
            for (hook in hooksFeed.hooks) {
                // Existing a,b with fetched b,c gives a,b,c.
                if (Id(hook.id) !in shownHookIds) {
                    add(hook)
                }
            }
        }
    } else {
        hooksFeed.hooks
    }
    val pagingInfo = PagingInfo(page, hooksFeed.hooks.size)
    oldState.copy(
        false,
        false,
        newHooks,
        false,
        "",
        if (append) oldState.currentIndex else 0,
        pagingInfo = pagingInfo,
    )
}
