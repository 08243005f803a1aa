/*
 * Drives audio playback for a queue of clips and mirrors it in a shared MediaPlayerState flow.
 * Commands go to whichever player getPlayer picks: the cast player when one exists, otherwise the
 * local shared player. A once-per-second loop started in init feeds position and an estimated
 * total length into the state. Queue edits update the state first and then the player, so both
 * keep the same indexes. Listeners are attached to the session controller and the cast player, but
 * the state itself is changed only through update or compareAndSet.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.collection.LruCache
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import retrofit2.Response
import app.player.PlayerHolder
import app.songlist.Clip
import com.google.common.util.concurrent.MoreExecutors
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.media.PlaybackMediaLibraryService
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.times

class PlaybackController(
    private val context: Context,
    private val clipService: ClipsService,
    val playlistService: PlaylistService,
    private val sharedPlayer: PlayerHolder,
    override val castManager: CastPlayerHolder,
    coroutineScope: CoroutineScope,
) : MediaManager {

    override val state = MutableStateFlow(MediaPlayerState())
    /**
     * Holds at most five clip-length estimates keyed by clip id, and only calculateDelay reads or
     * writes it; the least recently used entry is evicted first.
     */
    private val cache = LruCache<Id, Duration>(5)

    /**
     * Delegated property, so each read goes through sharedPlayer's getValue rather than a stored
     * reference.
     */
    private val exoPlayer: Player by sharedPlayer

    init {
        // Connects a media controller to the playback session service.
        val sessionToken = SessionToken(context, ComponentName(context, PlaybackMediaLibraryService::class.java))
        // The controller connects asynchronously; the listener is added only once the future
        // completes, and the direct executor runs that step on whichever thread completes it.
        val controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        controllerFuture.addListener(
            { controllerFuture.get().addListener(PlayerEventListener(this@PlaybackController)) },
            MoreExecutors.directExecutor()
        )

        // The cast player gets its own listener instance, so player events are observed whichever
        // player is in use.
        castManager.setPlayerListener(PlayerEventListener(this))

        val scope = CoroutineScope(coroutineScope.coroutineContext + SupervisorJob())
        // Runs on Main because the Player methods polled here are called from the application
        // thread.
        scope.launch(Dispatchers.Main) {
            while (isActive) {
                val player = getPlayer()
                // calculateDelay never returns zero (a real duration is positive, an estimate is
                // at least 30 seconds), so the division in updateProgress stays finite.
                updateProgress(player.currentPosition.milliseconds, calculateDelay(player))
                delay(1.seconds)
            }
        }.invokeOnCompletion { }
    }

    override fun setQueue(songList: List<Clip>, chosenSong: Clip, playWhenReady: Boolean?) {
        context.startService(Intent(context, PlaybackMediaLibraryService::class.java))
        // Uses equals, so the first equal clip in the list is selected.
        val selectedIndex = songList.indexOf(chosenSong)
        val streamQueue = songList.map { song ->
            val metadata = MediaMetadata.Builder()
                .setIsBrowsable(true)
                .setIsPlayable(true)
                .setArtist(song.artistName)
                .setTitle(song.title?.takeIf { it.isNotEmpty() } ?: "Untitled")
                .setArtworkUri(song.imageUrl?.url?.toUri())
                .setExtras(Bundle().apply {
                    putString("artistUserId", song.artistUserId?.value)
                })
                .build()

            MediaItem.Builder()
                .setMediaId(song.id.value)
                .setUri(song.audioUrl.url)
                .setMimeType(MimeTypes.AUDIO_MPEG)
                .setMediaMetadata(metadata)
                .build()
        }
        val currentState = state.value
        // The player's items are rebuilt only when the list or the selected index differs from the
        // state; otherwise only play or pause is applied.
        if (currentState.localClipDataQueue != songList || currentState.nowPlayingClipIndex != selectedIndex) {
            // compareAndSet retries if another writer changed the state in between, and the player
            // calls run only after a successful swap, so they run once.
            while (true) {
                val current = state.value
                // A null playWhenReady keeps the previous flags unchanged.
                val startedPlayingMusic = playWhenReady ?: current.startedPlayingMusic
                val isPlaying = playWhenReady ?: current.isPlaying

                val isPlayerInitiated = state.compareAndSet(
                    current,
                    current.copy(
                        startedPlayingMusic = startedPlayingMusic,
                        nowPlayingClipIndex = selectedIndex,
                        localClipDataQueue = songList,
                        isPlaying = isPlaying
                    )
                )
                if (isPlayerInitiated) {
                    getPlayer().setMediaItems(streamQueue, selectedIndex, 0L)
                    getPlayer().prepare()
                    playWhenReady?.let { shouldPlay ->
                        if (shouldPlay) getPlayer().play()
                        else getPlayer().pause()
                    }
                    break
                }
            }
        } else {
            playWhenReady?.let { setPlayWhenReady(it) }
        }
    }

    /** Pauses the player, or lets it play again (the hooks feed resumes it on return). */
    fun setPaused(paused: Boolean) = setPlayWhenReady(!paused)

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            getPlayer().play()
        } else {
            getPlayer().pause()
        }
    }

    // Estimates the clip length in 30-second segments while the player has no duration yet;
    // the estimate per clip never drops below the one cached before.
    fun calculateDelay(player: Player): Duration {
        // A known, positive duration from the player wins over any estimate.
        player.duration.takeIf { it > 0 }?.let { duration ->
            return duration.milliseconds
        }

        val oneSlideInMS = 30.seconds

        val numOfSlide = (player.currentPosition.milliseconds / oneSlideInMS).toInt()
        val offsetBy = numOfSlide * oneSlideInMS
        val numOffsetInMS = (player.currentPosition.milliseconds - offsetBy)
        // The threshold is 24 seconds into the current 30-second segment.
        val isOffset = (numOffsetInMS > (oneSlideInMS * 0.8))

        // At 55s: one full segment, 25s offset exceeds 24s, so 3 segments give 90s; at 40s the 10s
        // offset gives 2 segments, 60s.
        val numberOfGeneratedSlides = if (isOffset) numOfSlide + 2 else numOfSlide + 1
        val totalGeneratedSongTime = numberOfGeneratedSlides * oneSlideInMS

        val clipId = player.currentMediaItem?.mediaId?.let { Id(it) }
        val cachedSongTime = clipId?.let { cache[it] }
        // If 90s was cached and the position now yields 60s, 90s is kept and returned.
        val songTime = maxOf(totalGeneratedSongTime, cachedSongTime ?: Duration.ZERO)
        if (clipId != null) {
            cache.put(clipId, songTime)
        }
        return songTime
    }

    override fun skipToIndex(index: Int?): Clip? {
        val current = state.value
        // Asking for the current index does nothing and returns null, with no seek.
        if (current.nowPlayingClipIndex == index) return null

        val queue = current.localClipDataQueue
        if (index != null && index in queue.indices) {
            // State is updated before the player seeks, so readers see the new index first.
            state.update { it.copy(nowPlayingClipIndex = index) }
            getPlayer().seekTo(index, 0L)
            return queue[index]
        }

        return null
    }

    override fun playNext() {
        val nowPlayingClipIndex = state.value.nowPlayingClipIndex ?: return

        // Past the last clip this wraps to 0; with a one-clip queue that equals the current index,
        // so skipToIndex does nothing.
        val index = if (nowPlayingClipIndex < state.value.localClipDataQueue.size - 1) {
            nowPlayingClipIndex + 1
        } else 0

        skipToIndex(index)
    }

    override fun skipToPrevious() {
        val nowPlayingClipIndex = state.value.nowPlayingClipIndex ?: return

        // Going back from the first clip wraps around to the last one.
        val index = if (nowPlayingClipIndex > 0) {
            nowPlayingClipIndex - 1
        } else state.value.localClipDataQueue.size - 1

        skipToIndex(index)
    }

    override fun seekTo(position: Long) {
        // Seeking to 0 is always passed through; other positions need a seekable current item.
        if (position != 0L) {
            val nowPlayingStartTime = calculateDelay(getPlayer())

            // Since calculateDelay is always positive, this comes down to whether the current item
            // is seekable.
            if (nowPlayingStartTime <= 0.seconds || !getPlayer().isCurrentMediaItemSeekable) {
                return
            }
        }

        getPlayer().seekTo(position)
    }

    override fun replaceClip(oldLocalClipData: Clip, newLocalClipData: Clip) {
        // Every clip with the matching id is replaced, in the state only; the player's media items
        // are left as they are.
        val updatedQueue = state.value.localClipDataQueue.map { clip ->
            if (clip.id == oldLocalClipData.id) {
                newLocalClipData
            } else clip
        }

        state.update { it.copy(localClipDataQueue = updatedQueue) }
    }

    override fun updateProgress(currentPosition: Duration, totalDuration: Duration) {
        // For example, 15s of a 60s total gives 0.25.
        val progress = (currentPosition / totalDuration).toFloat()
        state.update { it.copy(playtimeDuration = currentPosition, percentageComplete = progress) }
    }

    override fun observeClip(clipId: String): Flow<Response<GeneratedClipSSRSchema>> {
        // Consecutive equal responses from the service are emitted once.
        return clipService.getClipById(clipId = clipId).distinctUntilChanged()
    }

    override fun isReady(): Boolean {
        return state.value.startedPlayingMusic
    }

    override fun removeFromQueue(clipId: Id) {
        val queueList = state.value.localClipDataQueue
        val removeAtIndex = queueList.indexOfFirst { clip -> clip.id == clipId }
        if (removeAtIndex == -1) return
        // Only the first clip with that id is removed, even if the id repeats.
        val updatedQueue = queueList.filterIndexed { index, _ -> index != removeAtIndex }
        // Queue of 3 playing index 2: removing 2 leaves size 2, so playback index becomes 0;
        // removing 0 shifts it to 1; removing a later clip keeps it.
        val updatedCurrentlyPlayingIndex = state.value.nowPlayingClipIndex?.let { currentIndex ->
            if (currentIndex == removeAtIndex) {
                if (removeAtIndex < updatedQueue.size) {
                    removeAtIndex
                } else 0
            } else {
                if (removeAtIndex < currentIndex) {
                    currentIndex - 1
                } else currentIndex
            }
        }

        state.update {
            it.copy(localClipDataQueue = updatedQueue, nowPlayingClipIndex = updatedCurrentlyPlayingIndex)
        }
        // The player drops the same index that was removed from the state, keeping both aligned.
        getPlayer().removeMediaItem(removeAtIndex)
    }

    override fun getPlayer(): Player {
        // A non-null cast player takes precedence over the local player for every command.
        return castManager.castPlayer ?: exoPlayer
    }

    override fun stopAndClear() {
        // The state returns to its defaults before the player is stopped and emptied.
        state.update { MediaPlayerState() }
        getPlayer().stop()
        getPlayer().clearMediaItems()
    }
}
