/*
 * Copies an event's reaction onto the matching listed clip, replacing it only when the reaction
 * differs.
 */
package app.player3

import app.playback.MediaReaction

fun PlayerViewModel.updateShuffleState(event: MediaReaction) {
    val current = _uiState.value.songList.firstOrNull { it.id == event.clipId }
    current
        ?.takeIf { it.reaction != event.reaction }
        ?.let { mediaManager.replaceClip(it, it.copy(reaction = event.reaction)) }
}
