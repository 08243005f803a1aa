/*
 * Emits a ShareVideo event for the song and its video platform on the view model's events flow.
 */
package app.clip

import app.share.VideoSharePlatform

class EmitPlatformSelectedCoroutine(
    private val viewModel: SongActionsViewModel,
    private val songId: String,
    private val platform: VideoSharePlatform,
) {
    suspend operator fun invoke() {
        viewModel.events.emit(ShareVideo(songId, platform))
    }

}
