package app.clip

import app.playback.MediaVisibility
import identifiers.Id
import kotlinx.coroutines.CoroutineScope

/**
 * What [ClipVisibilityUpdate] launches once the server confirmed a clip's visibility: the screens
 * that list songs hear it on the shared visibility flow, and the open song's sheet gets its
 * visibility event through [FilterEmitter].
 */
class SetSongVisibility(
    private val viewModel: SongActionsViewModel,
    private val clipId: String,
    private val isPublic: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = MediaVisibility(Id(clipId), isPublic)
        viewModel.mediaMetadataManager.visibilityFlow.emit(item)
        FilterEmitter(item, viewModel).emit()
    }
}
