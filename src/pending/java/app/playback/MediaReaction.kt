package app.playback

import identifiers.ClipId
import reactions.Reaction

/**
 * A null reaction is a valid value for a clip.
 */
data class MediaReaction(
	val clipId: ClipId,
	val reaction: Reaction?
) {
	override fun toString(): String {
		return "MediaReaction(clipId=$clipId, reaction=$reaction)"
	}
}
