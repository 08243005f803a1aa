/*
 * Acts as one function-typed callback whose behaviour is picked by kind, each branch working on
 * the view model's current clip id. Kind 0 starts a visibility-off request wrapped with response
 * and error handlers in the view model scope, then calls the supplied completion lambda. Kind 1
 * launches the remixability update through ClipFetchJob; any other kind launches SetMetadataJob
 * and sets the sharing flag at once.
 */
package app.clip

import androidx.lifecycle.viewModelScope
import app.flow.collect.WrappedFlow
import app.songs.BlockUserUseCase
import com.calvazo.android.common_networking.remote.entities.ClipVisibilitySpec
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Action-callback state for ClipActions.
class ClipActionHandler(
    private val viewModel: SongActionsViewModel,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onDone = p1 as () -> Unit
                val clipId = viewModel.clipId
                if (clipId != null) {
                    // Turns the clip's visibility off; the callback below runs without waiting for the request.
                    val optimisticUseCase = BlockUserUseCase(viewModel, clipId)
                    val visibilityRequest =
                        viewModel.genService.setVisibility(
                            clipId = clipId,
                            spec = ClipVisibilitySpec(false),
                        )
                    WrappedFlow(visibilityRequest, VisibilityResponseHandler(viewModel, optimisticUseCase))
                        .catch(HookClipController(viewModel = viewModel))
                        .launchIn(viewModel.viewModelScope)
                }
                // Runs even when there is no clip id, so the caller is notified in every case.
                onDone()
                return Unit
            }

            1 -> {
                // For kinds other than 0 the argument must be a Boolean, or this cast throws.
                val isPublic = p1 as Boolean
                val clipId = viewModel.clipId ?: return Unit
                viewModel.viewModelScope.launch {
                    ClipFetchJob(viewModel, clipId, isPublic).invoke()
                }
                return Unit
            }

            else -> {
                val isPublic = p1 as Boolean
                // With no clip id nothing is launched and the UI state is left unchanged.
                val clipId = viewModel.clipId ?: return Unit
                viewModel.viewModelScope.launch {
                    // The job gets the inverse flag: with isPublic true it sends isPublic false
                    // and the UI shows true, and on failure the job writes false back.
                    SetMetadataJob(viewModel, clipId, !isPublic).invoke()
                }
                // Optimistic update; SetMetadataJob reverts it if the request fails.
                viewModel.uiState.update { state ->
                    state.copy(hasSongSharing = isPublic)
                }
                return Unit
            }
        }
    }
}
