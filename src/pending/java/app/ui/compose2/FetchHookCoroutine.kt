/*
 * Fetches a feed page using the page number and the PlayerMap feed source's value.
 */
package app.ui.compose2

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel
import paging.getFeedPage

suspend fun merge(
    viewModel: HooksFeedViewModel,
    page: Int,
) = viewModel.hooksRepository.getFeedPage(
    page,
    (viewModel.feedSource as PlayerMap).value,
)
