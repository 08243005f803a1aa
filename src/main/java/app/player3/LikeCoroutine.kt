/*
 * Sends a LIKE reaction for a clip, passing its current reaction along.
 */
package app.player3

import app.songlist.Clip
import app.reaction.Reaction2 as Reaction

suspend fun PlayerViewModel.likeClip(song: Clip) {
    updateClipReactionUseCase.updateReaction(song.id, song.reaction, Reaction.LIKE, null)
}
