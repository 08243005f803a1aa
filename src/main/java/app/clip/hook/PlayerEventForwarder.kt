/*
 * Turns UI callbacks into view-model events: a chosen share platform becomes a StartShare event
 * and a float seek position becomes a Seek event, each dispatched to the ClipPlayerViewModel
 * supplied at construction.
 */
package app.clip.hook

import app.share.SharePlatform2
import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerEvent

private class PlayerEventForwarder(
    private val viewModel: ClipPlayerViewModel,
) : (SharePlatform2) -> Unit {
    override fun invoke(platform: SharePlatform2) {
        viewModel.dispatch(event = HookClipPlayerEvent.StartShare(platform))
    }
}

private class SeekEventForwarder(
    private val viewModel: ClipPlayerViewModel,
) : (Float) -> Unit {
    override fun invoke(position: Float) {
        viewModel.dispatch(event = HookClipPlayerEvent.Seek(position))
    }
}
