package preload

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager.PreloadStatus
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import kotlin.math.abs

/**
 * How far a hook of the feed is preloaded, by its distance from the hook playing now: the next
 * and previous hooks load their first seconds, the ones after them only prepare.
 */
@OptIn(UnstableApi::class)
class HooksFeedPreloadStatusControl : TargetPreloadStatusControl<Int, PreloadStatus> {
    @Volatile
    var currentPlayingIndex: Int = C.INDEX_UNSET

    override fun getTargetPreloadStatus(rankingData: Int): PreloadStatus? {
        if (currentPlayingIndex == C.INDEX_UNSET) return null
        return when (abs(rankingData - currentPlayingIndex)) {
            1 -> PreloadStatus.specifiedRangeLoaded(PRELOAD_DURATION_MS)
            2 -> PreloadStatus.SOURCE_PREPARED
            else -> null
        }
    }

    private companion object {
        const val PRELOAD_DURATION_MS = 3_000L
    }
}
