package app.clip

// Same-package top-level helper for SongActionsViewModel.
internal class PollStatusJob(
    private val viewModel: SongActionsViewModel,
) {
    /**
     * Whether a review prompt appears is left to maybeShowReview.
     */
    suspend operator fun invoke() = viewModel.appReviewManager.maybeShowReview()
}
