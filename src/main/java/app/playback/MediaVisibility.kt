/*
 * Pairs a clip id with whether that clip is public.
 */
package app.playback

import identifiers.Id as ClipId

data class MediaVisibility(
	val clipId: ClipId,
	val isPublic: Boolean
) {
	override fun toString(): String {
		return "MediaVisibility(clipId=$clipId, isPublic=$isPublic)"
	}
}
