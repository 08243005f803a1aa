/*
 * Reloads hooks by calling loadHooks with false; forceRefreshHooks passes true instead.
 */
package app.ui.compose2

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

suspend fun reloadHooks(viewModel: HooksFeedViewModel) {
    viewModel.loadHooks(false)
}
