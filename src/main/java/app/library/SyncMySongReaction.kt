package app.library

import app.playback.MediaReaction
import com.calvazo.android.ui.screens.home.library.LibraryViewModel

/**
 * Applies a reaction event to the matching song in the library's my songs list.
 */
internal class SyncMySongReaction(
    private val viewModel: LibraryViewModel,
) {
    /**
     * @param event the reaction event (clip id + reaction).
     *
     * Reduces the library state only when the first song with the event's clip id
     * has a reaction that differs from the event's reaction.
     */
    fun update(event: MediaReaction) {
        val items = viewModel.state.value.mySongsList
        // No matching song means nothing to update; only the first match is checked here, though
        // the reducer below updates every match.
        val current = items.firstOrNull { it.id == event.clipId } ?: return
        val eventReaction = event.reaction
        if (current.reaction != eventReaction) {
            // The reducer reads the state again instead of reusing the earlier snapshot, so edits
            // made in between are kept.
            viewModel.reduce { state ->
                val list = state.mySongsList
                val updated = list.map { item ->
                    if (item.id == event.clipId && item.reaction != eventReaction) {
                        item.copy(reaction = eventReaction)
                    } else {
                        item
                    }
                }
                state.copy(mySongsList = updated)
            }
        }
    }
}
