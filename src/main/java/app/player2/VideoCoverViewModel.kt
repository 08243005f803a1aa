/*
 * Keeps one lazily created player slot per cover index and ties them to the shared media player:
 * VideoPositionListener, attached in init and removed in onCleared, mirrors the main player's
 * position jumps onto the cover player at currentIndex, wrapped by that player's duration.
 */
package app.player2

import androidx.media3.datasource.DataSource
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import app.playback.MediaManager
import app.playback.player
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import kotlinx.coroutines.flow.MutableStateFlow

class VideoCoverViewModel(
    private val mediaManager: MediaManager,
    val cacheFactory: DataSource.Factory,
    statsigManager: StatsigManager,
) : ViewModel() {

    private val players = mutableMapOf<Int, MutableStateFlow<ExoPlayer?>>()
    private val positionListener = VideoPositionListener(this)
    var currentIndex = 0

    /**
     * Read once when the view model is created.
     */
    val coverPlayerEnabled = statsigManager.checkGate(FeatureGate.VIDEO_COVER_PLAYER)

    init {
        mediaManager.player.addListener(positionListener)
    }

    fun getPlayerState(index: Int): MutableStateFlow<ExoPlayer?> {
        return players.getOrPut(index) { MutableStateFlow(null) }
    }

    override fun onCleared() {
        mediaManager.player.removeListener(positionListener)
    }
}
