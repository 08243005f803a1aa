package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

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

}
