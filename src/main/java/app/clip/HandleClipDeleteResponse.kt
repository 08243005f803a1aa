/*
 * Turns a clip-delete HTTP response into a song event. A body marked trashed emits a deleted
 * event, and any other non-null body emits an undo-deleted event.
 */
package app.clip

import androidx.lifecycle.viewModelScope
import app.songlist.SongListData
import com.calvazo.android.common_networking.remote.gen.ClipDeleteResponse
import kotlinx.coroutines.launch
import retrofit2.Response

internal class HandleClipDeleteResponse(
    private val viewModel: SongActionsViewModel,
    private val song: SongListData
) {
    suspend fun invoke(result: Response<ClipDeleteResponse>) {
        // Unsuccessful responses and null bodies fall through with no event at all.
        if (result.isSuccessful) {
            val deleteResult = result.body()
            if (deleteResult != null) {
                // isTrashed is nullable, so both null and false take the undo branch.
                if (deleteResult.isTrashed == true) {
                    // The emit runs in a new coroutine on the view model's scope. invoke returns
                    // before delivery, and the emit does not depend on the caller's scope.
                    viewModel.viewModelScope.launch {
                        EmitDeletedSong(viewModel, song)()
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        EmitUndoDeletedSong(viewModel, song)()
                    }
                }
            }
        }
    }
}
