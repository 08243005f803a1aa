/*
 * Immutable snapshot of playback: the clip queue, the index of the playing clip, play, shuffle and
 * repeat settings and progress, plus views derived from the current clip.
 */
package app.playback

import app.player6.RepeatMode
import app.songlist.Clip
import kotlin.time.Duration

data class MediaPlayerState(
	val startedPlayingMusic: Boolean,
	val nowPlayingClipIndex: Int?,
	val localClipDataQueue: List<Clip>,
	val isPlaying: Boolean,
	val isShuffling: Boolean,
	val repeatMode: RepeatMode,
	val playtimeDuration: Duration,
	val percentageComplete: Float,
	val isLoading: Boolean = false,
	val isPlayWhenReady: Boolean = false,
) {
	/** The now-playing clip's remix permission (false with nothing playing). */
	val isRemixAllowed: Boolean
		get() = nowPlayingClip()?.canRemix ?: false

	/** Played time as m:ss. */
	val currentSongDuration: String
		get() = playtimeDuration.toComponents { minutes, seconds, _ -> "%d:%02d".format(minutes, seconds) }

	/**
	 * The idle state: empty queue, no index, zero time and progress, with isLoading and
	 * isPlayWhenReady left at false.
	 */
	constructor() : this(
		startedPlayingMusic = false,
		nowPlayingClipIndex = null,
		localClipDataQueue = listOf(),
		isPlaying = false,
		isShuffling = false,
		repeatMode = RepeatMode.REPEAT_MODE_NONE,
		playtimeDuration = Duration.ZERO,
		percentageComplete = 0f,
	)

	/**
	 * Null for an empty queue, a null index or an out-of-range one, e.g. index 3 in a three-clip
	 * queue.
	 */
	fun nowPlayingClip(): Clip? {
		return if (localClipDataQueue.isNotEmpty() && nowPlayingClipIndex != null && nowPlayingClipIndex in localClipDataQueue.indices) {
			localClipDataQueue[nowPlayingClipIndex]
		} else {
			null
		}
	}

	/**
	 * Leaves out isLoading, isPlayWhenReady and the derived properties.
	 */
	override fun toString(): String {
		return "MediaPlayerState(" +
			"startedPlayingMusic=$startedPlayingMusic, " +
			"nowPlayingClipIndex=$nowPlayingClipIndex, " +
			"localClipDataQueue=$localClipDataQueue, " +
			"isPlaying=$isPlaying, " +
			"isShuffling=$isShuffling, " +
			"repeatMode=$repeatMode, " +
			"playtimeDuration=${playtimeDuration.toString()}, " +
			"percentageComplete=$percentageComplete" +
			")"
	}
}
