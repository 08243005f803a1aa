package preload

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager

/**
 * The hooks feed's preload manager, built on first use from the shared builder; it follows the
 * index of the hook playing now.
 */
@OptIn(UnstableApi::class)
class HooksFeedPreloadManager(
    private val builder: DefaultPreloadManager.Builder,
    private val statusControl: HooksFeedPreloadStatusControl,
) {
    private var manager: DefaultPreloadManager? = null

    val preloadManager: DefaultPreloadManager
        @Synchronized get() = manager ?: builder.build().also { manager = it }

    fun notifyIndexChanged(identity: Int) {
        statusControl.currentPlayingIndex = identity
        preloadManager.setCurrentPlayingIndex(identity)
        preloadManager.invalidate()
    }

    /** Drops the preloaded sources; the manager stays, as its builder builds only once and the feed may come back. */
    @Synchronized
    fun release() {
        manager?.reset()
    }
}
