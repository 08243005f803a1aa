package app.playback

import androidx.media3.common.Player
import app.songlist.Clip
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import identifiers.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import kotlin.time.Duration

/**
 * The app's play queue and the player behind it, shared by every screen that plays songs.
 */
interface MediaManager {
    val state: MutableStateFlow<MediaPlayerState>
    val castManager: CastPlayerHolder

    fun getPlayer(): Player

    fun setQueue(songList: List<Clip>, chosenSong: Clip, playWhenReady: Boolean?)

    fun setPlayWhenReady(playWhenReady: Boolean)

    fun skipToIndex(index: Int?): Clip?

    fun playNext()

    fun skipToPrevious()

    fun seekTo(position: Long)

    fun replaceClip(matchingItem: Clip, replacement: Clip)

    fun updateProgress(currentPosition: Duration, totalDuration: Duration)

    fun observeClip(clipId: String): Flow<Response<GeneratedClipSSRSchema>>

    fun isReady(): Boolean

    fun removeFromQueue(clipId: Id)

    fun stopAndClear()
}

/**
 * The player commands go to now: the cast player while casting, otherwise the local one.
 */
val MediaManager.player: Player
    get() = getPlayer()

/**
 * Puts [playlist] in the queue and starts playing [chosen] from it.
 */
fun MediaManager.loadAndPlayPlaylist(playlist: List<Clip>, chosen: Clip) = setQueue(playlist, chosen, true)

/** Queues [midifiableSongs] with [currentSong] as the current one, leaving play/pause as it is. */
fun MediaManager.focusOn(midifiableSongs: List<Clip>, currentSong: Clip) = setQueue(midifiableSongs, currentSong, null)

/**
 * The player commands go to, for callers that only pause or resume the app's playback.
 */
fun MediaManager.asPlayback(): Player = getPlayer()
