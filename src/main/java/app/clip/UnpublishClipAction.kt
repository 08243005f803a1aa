package app.clip

import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.ClipVisibilitySpec
import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity
import flow.DialogSpec
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import remix.UnpublishResultLogger
import retrofit2.Response

/**
 * Case 0 (hide the clip) of the first commit's ClipActionHandler bag (app/clip, pending), moved with
 * its names resolved: the dialog button hands over its DialogSpec (whose onDismiss is the dialog's
 * close), BlockUserUseCase is ProfileClickLambda's case 4 ([UnpublishResultLogger]), the response
 * wrapper's handler VisibilityResponseHandler is [ClipVisibilityUpdate], the error handler
 * HookClipController is [CrashReportingHandler].
 */
class UnpublishClipAction(
    private val viewModel: SongActionsViewModel,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val onDone = (p1 as DialogSpec).onDismiss
        val clipId = viewModel.clipId
        if (clipId != null) {
            // Turns the clip's visibility off; the callback below runs without waiting for the request.
            val optimisticUseCase = UnpublishResultLogger(viewModel, clipId)
            val visibilityRequest =
                viewModel.genService.setVisibility(
                    clipId,
                    ClipVisibilitySpec(false),
                )
            // Request errors are routed to the crash reporter instead of cancelling the
            // view model scope.
            visibilityRequest
                .onEach(ClipVisibilityUpdate(viewModel, optimisticUseCase, null) as suspend (Response<ClipVisibilityResponseEntity>) -> Unit)
                .catch { CrashReportingHandler(viewModel, it).handle() }
                .launchIn(viewModel.viewModelScope)
        }
        // Called even when there is no clip id, so the caller's dialog always closes.
        onDone()
    }
}
