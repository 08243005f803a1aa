package app.playback

import app.songlist.Clip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import mappers.toClip

/**
 * Holds shared event flows for reaction, remixability and visibility changes of media clips.
 */
class MediaStateHolder(
	private val coroutineScope: CoroutineScope,
	private val mediaManager: MediaManager
) {
	/**
	 * Shared flows with no replay and no buffer: emit suspends until every subscriber takes the
	 * event, and an event sent with no subscriber is dropped.
	 */
	val reactionFlow = MutableSharedFlow<MediaReaction>()
	val remixabilityFlow = MutableSharedFlow<MediaRemixability>()
	val visibilityFlow = MutableSharedFlow<MediaVisibility>()

	/** The scope the holder's own collectors run in. */
	val scope: CoroutineScope get() = coroutineScope

	/** The clips as the media manager reads them. */
	val clipStore: MediaStateHolder get() = this

	/** The clip as the server has it now; null when the answer has no clip. */
	fun observeClip(clipId: String): Flow<Clip?> = mediaManager.observeClip(clipId).map { it.body()?.toClip() }

	/** Tells every screen showing the clip of its changed reaction. */
	suspend fun applyReaction(reaction: MediaReaction) = reactionFlow.emit(reaction)

	/** The clip now playing (null when nothing is queued), each time the queue or its position changes. */
	val currentMetadata: Flow<Clip?>
		get() = mediaManager.state.map { it.nowPlayingClip() }.distinctUntilChanged()

}
