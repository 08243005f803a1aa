/*
 * Copies an event's canRemix onto the matching listed clip, replacing it only when the flag
 * differs.
 */
package app.player3

import app.playback.MediaRemixability

fun PlayerViewModel.updateLikeState(event: MediaRemixability) {
    val current = _uiState.value.songList.firstOrNull { it.id == event.clipId }
    current?.takeIf { it.canRemix != event.canRemix }
        ?.let { mediaManager.replaceClip(it, it.copy(canRemix = event.canRemix)) }
}
