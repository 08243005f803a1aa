/*
 * Reloads hooks by calling loadHooks with true, whereas reloadHooks passes false.
 */
package app.ui.compose2

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

suspend fun forceRefreshHooks(viewModel: HooksFeedViewModel) {
    viewModel.loadHooks(true)
}
