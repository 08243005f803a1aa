/*
 * Queues one resolved clip on its own and starts from it, then clears HomeViewModel's stored deep
 * link.
 */
package app.nav

import app.playback.PlaybackController
import app.songlist.Clip

class LocalClipDataHandler(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(clipData: Clip?) {
        // A null clip queues nothing, but the deep link below is still cleared.
        if (clipData != null) {
            (viewModel.mediaManager as PlaybackController).setQueue(
                listOf(clipData),
                clipData,
                true
            )
        }
        viewModel.deferredDeepLinkManager.clearDeeplink()
    }
}
