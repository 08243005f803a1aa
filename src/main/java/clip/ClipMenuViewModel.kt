package clip

import androidx.lifecycle.ViewModel
import app.playback.MediaManager
import app.songlist.Clip
import identifiers.Id

/**
 * Queue actions of a clip's menu: play the clip now or take it out of the play queue.
 */
class ClipMenuViewModel(
    private val mediaManager: MediaManager,
) : ViewModel() {

    /** Whether the clip is in the play queue, so the menu offers to remove it. */
    fun isInQueue(clipId: Id): Boolean =
        mediaManager.state.value.localClipDataQueue.any { it.id == clipId }

    /** Replaces the queue with this clip alone and starts it. */
    fun play(clip: Clip) {
        mediaManager.setQueue(listOf(clip), clip, true)
    }

    fun removeFromQueue(clip: Clip) {
        mediaManager.removeFromQueue(clip.id)
    }
}
