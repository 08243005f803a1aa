/*
 * Handles a playlist toggle by making sure the song has a reaction. It reads the song's current
 * clip once, keeps a dislike and otherwise asks for a like. It then calls updateReaction with the
 * old and new reaction and the event's hook. It returns early when there is no song id, and on
 * failure it passes the error on as a Throwable.
 */
package com.calvazo.android.ui.bottom_sheets.playlists

import arrow.core.Either
import clipmapping.toClip
import com.google.android.gms.internal.measurement.z1_2
import errors.toThrowable
import hookmapping.toHookReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import reactions.ReactionType

class TogglePlaylistHandler(
    val state: AddToPlaylistBottomSheetState,
    val viewModel: AddToPlaylistBottomSheetViewModel,
    val event: AddToPlaylistBottomSheetEvent
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // With no song id, nothing is read and no update is made.
        val songId = state.songId ?: return
        // first() takes only the current emission and then stops collecting.
        val clipSchema = viewModel.clipsRepository.observeClip(songId).first()
        val clip = clipSchema.toClip()
        // A missing clip gives a null reaction, which is turned into LIKE below: null becomes
        // LIKE, LIKE stays LIKE, and DISLIKE stays DISLIKE.
        val reaction = if(clip != null) clip.reaction else null
        // A disliked song keeps its dislike, anything else becomes a like.
        val desiredReaction = when(reaction) {
            ReactionType.DISLIKE -> ReactionType.DISLIKE
            else -> ReactionType.LIKE
        }
        // The event must be a TogglePlaylist, or this cast throws ClassCastException.
        val hook = (event as AddToPlaylistBottomSheetEvent.TogglePlaylist).hook
        val result = viewModel.reactionRepository.updateReaction(
            songId,
            reaction,
            desiredReaction,
            if(hook != null) hook.toHookReference() else null
        )

        // Only Left needs handling, and Right is ignored.
        when(result) {
            is Either.Left -> {
                val exception = result.value.toThrowable()
                z1_2.w().a(exception)
            }
            is Either.Right -> Unit
        }
    }
}
