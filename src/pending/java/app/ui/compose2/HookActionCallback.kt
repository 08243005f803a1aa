/*
 * Maps a kind number to a hook-feed action on the view model. Kinds 0 to 3 turn a LocalHookData
 * into the matching HooksFeedEvent. Kind 4 builds a DisposableHandler, and kind 5 requests that
 * the bottom sheet close. Any other kind rewrites a HooksFeedUiState.
 */
package app.ui.compose2

import androidx.compose.runtime.DisposableEffectScope
import app.hooks.LocalHookData
import identifiers.Id
import app.lambdas.DisposableHandler
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

class HookActionCallback(
    val kind: Int,
    val viewModel: HooksFeedViewModel,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as LocalHookData
            viewModel.onEvent(HooksFeedEvent.GoToFullSong(hook = p1))
        }
        1 -> {
            p1 as LocalHookData
            viewModel.onEvent(HooksFeedEvent.HideCreator(hook = p1))
        }
        2 -> {
            p1 as LocalHookData
            viewModel.onEvent(HooksFeedEvent.NotInterested(hook = p1))
        }
        3 -> {
            p1 as LocalHookData
            viewModel.onEvent(HooksFeedEvent.ReportInappropriate(hook = p1))
        }
        4 -> {
            p1 as DisposableEffectScope
            DisposableHandler(hostScope = viewModel, callback = 5)
        }
        5 -> {
            p1 as ProfilePhotoEffectCollector
            viewModel.onEvent(HooksFeedEvent.OnCloseBottomSheetRequested(effect = p1))
        }
        else -> {
            p1 as HooksFeedUiState
            // With no current hook, the state comes back unchanged and no volume is touched.
            p1.currentHook?.let { hook ->
                viewModel.playerManager.setHookVolume(hookId = hook.hookId, isMuted = true)
                // Playing unless the user paused this hook
                p1.copy(isPlaying = !p1.userPausedHooks.contains(Id(hook.hookId)))
            } ?: p1
        }
    }
}
