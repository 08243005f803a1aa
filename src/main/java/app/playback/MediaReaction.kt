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
	/**
	 * The reaction as the clip store applies it to its clip.
	 */
	fun asReactionModel(): MediaReaction? = this

	override fun toString(): String {
		return "MediaReaction(clipId=$clipId, reaction=$reaction)"
	}
}
