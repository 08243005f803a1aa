package app.clip

import app.feed.toFeedEntry
import app.hooks.LocalHookData
import app.reaction.Reaction

/**
 * Sends the chosen reaction for one clip to the reaction repository.
 */
class UpdateReactionCoroutine(
    private val viewModel: SongActionsViewModel,
    private val songId: String,
    private val selectedReaction: Reaction,
    private val clip: LocalHookData?,
) {
    suspend operator fun invoke() {
        // previousValue is always DISLIKE here, whatever the clip held before; feedEntry is null
        // when clip is null.
        viewModel.updateClipReactionUseCase.updateReaction(
            clipId = songId,
            newValue = selectedReaction,
            previousValue = Reaction.DISLIKE,
            feedEntry = clip?.toFeedEntry(),
        )
    }
}
