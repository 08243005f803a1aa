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
    private val clip: LocalHookData?,
) {
    suspend operator fun invoke() {
        // previousValue is always DISLIKE here, whatever the clip held before; feedEntry is null
        // when clip is null.
        viewModel.updateClipReactionUseCase.updateReaction(
            clipId = Id(songId),
            newReaction = selectedReaction,
            oldReaction = Reaction2.DISLIKE,
            monitoringKey = clip?.toFeedEntry(),
        )
    }
}
