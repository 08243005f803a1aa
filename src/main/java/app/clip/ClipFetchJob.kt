/*
 * Forwards the clip id and its public flag to the view model's remixability update use case when
 * invoked.
 */
package app.clip

// Same-package top-level helper for SongActionsViewModel.
internal class ClipFetchJob(
    private val viewModel: SongActionsViewModel,
    private val clipId: String,
    private val isPublic: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.updateClipRemixabilityUseCase(clipId, isPublic)
    }
}
