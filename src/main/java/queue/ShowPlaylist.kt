package queue

import app.playback.MediaManager
import app.songlist.Clip

/** Queues a playlist's clips and plays [startFrom]; without a clip to start from nothing changes. */
fun showPlaylist(playbackController: MediaManager, playableClipInfoList: List<Clip>, startFrom: Clip?) {
    if (startFrom != null) playbackController.setQueue(playableClipInfoList, startFrom, true)
}
