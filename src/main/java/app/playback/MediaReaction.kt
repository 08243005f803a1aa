package app.playback

import identifiers.Id as ClipId
import app.reaction.Reaction2 as Reaction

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
