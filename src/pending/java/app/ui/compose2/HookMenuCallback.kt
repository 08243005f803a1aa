/*
 * Serves menu callbacks for one hook, which is fixed at construction. Kinds 0 and 1 send playlist
 * and share events built from that hook. Kind 2 returns a disposable for the hook. Any other kind
 * hands the ui state to updateHook for that hook.
 */
package app.ui.compose2

import androidx.compose.runtime.DisposableEffectScope
import app.adapters.DispatchingCallbackAdapter
import app.share.SharePlatform2
import app.hooks.LocalHookData
import app.lambdas.HooksFeedDisposable
import app.songlist.Clip
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

class HookMenuCallback(
    val kind: Int,
    val viewModel: HooksFeedViewModel,
    val hook: LocalHookData,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as Clip
            // The argument is only cast; the event carries the captured hook.
            viewModel.onEvent(HooksFeedEvent.ShowAddToPlaylistSheet(clip = hook))
        }
        1 -> {
            p1 as SharePlatform2
            viewModel.onEvent(HooksFeedEvent.StartShare(clip = hook, platform = p1))
        }
        2 -> {
            p1 as DisposableEffectScope
            HooksFeedDisposable(kind = 4, viewModel = viewModel, hook = hook)
        }
        else -> {
            p1 as HooksFeedUiState
            val id = hook.hookId
            // The action wraps the captured hook in a DispatchingCallbackAdapter of kind 15; this
            // branch returns whatever updateHook returns.
            viewModel.updateHook(
                update = p1,
                hookId = id,
                action = DispatchingCallbackAdapter(kind = 15, callback = hook),
            )
        }
    }
}
