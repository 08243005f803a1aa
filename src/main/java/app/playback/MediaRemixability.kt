/*
 * Pairs a clip id with whether that clip may be remixed.
 */
package app.playback

import identifiers.Id as ClipId

data class MediaRemixability(
	val clipId: ClipId,
	val canRemix: Boolean
) {
	override fun toString(): String {
		return "MediaRemixability(clipId=$clipId, canRemix=$canRemix)"
	}
}
