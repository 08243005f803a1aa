/*
 * Only emits a ShareVideo event for the song and platform.
 */
package app.player3

import app.share.VideoSharePlatform
import identifiers.Id

suspend fun PlayerViewModel.shareVideo(songId: Id, sharePlatform: VideoSharePlatform) {
    _sharedEvents.emit(ShareVideo(songId, sharePlatform))
}
