/*
 * Fetches the feed page for the given page number from the repository.
 */
package app.ui.compose2

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

suspend fun fetchPage(viewModel: HooksFeedViewModel, page: Int) =
    viewModel.hooksRepository.getFeed(page = page)
