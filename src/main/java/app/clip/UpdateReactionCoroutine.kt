package app.clip

import app.feed.toFeedEntry
import app.hooks.LocalHookData
import app.reaction.Reaction2
import identifiers.Id

/**
 * Sends the chosen reaction for one clip to the reaction repository.
 */
class UpdateReactionCoroutine(
    private val viewModel: SongActionsViewModel,
    private val songId: String,
    private val selectedReaction: Reaction2,
    private val previousReaction: Reaction2?,
    private val clip: LocalHookData?,
) {
    suspend operator fun invoke() {
        // The clip's reaction before this choice goes along, so choosing it again takes it back;
        // feedEntry is null when clip is null.
        viewModel.updateClipReactionUseCase.updateReaction(
            clipId = Id(songId),
            newReaction = selectedReaction,
            oldReaction = previousReaction,
            monitoringKey = clip?.toFeedEntry(),
        )
    }
}
