/*
 * Loads one video hook by the id held in the ControllerHolder feed source.
 */
package app.ui.compose2

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

suspend fun fetchHook(
    viewModel: HooksFeedViewModel,
) = viewModel.hooksRepository.getVideoHook(
    id = (viewModel.feedSource as ControllerHolder).value,
)
