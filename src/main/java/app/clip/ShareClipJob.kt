/*
 * Requests a share metrics generation with the optional message for the view model's current clip,
 * skipped when it has none, then shows a review prompt.
 */
package app.clip

import app.flow.collect.ShareType

// Same-package top-level helper for SongActionsViewModel.
internal class ShareClipJob(
    private val viewModel: SongActionsViewModel,
    private val message: String?,
) {
    suspend operator fun invoke() {
        viewModel.clipId?.let { clipId ->
            viewModel.clipsMetricsRepository.requestGeneration(clipId, ShareType.SHARE, message)
        }
        viewModel.appReviewManager.showReview()
    }
}
