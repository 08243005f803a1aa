/*
 * Collects the song events from the actions view model and turns each into UI work on the
 * listener: snackbars, refreshes, navigation to editing, and share-link handling. Delete, undo,
 * download-complete and visibility events each report or apply their result and then ask the
 * listener to refresh. A ShareLink event launches the sharing work on one scope while hiding the
 * main sheet and dismissing the secondary one. Any other event type throws
 * NoWhenBranchMatchedException.
 */
package app.clip

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.ClipboardManager
import app.library.dismissSheet
import com.calvazo.android.R
import songactions.SongActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException

@OptIn(ExperimentalMaterial3Api::class)
class SongActionsEffectHandler(
    private val view: SongActionListener,
    private val context: Context,
    private val onLabel: String,
    private val offLabel: String,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val sheetState: SheetState,
    private val router: ClipboardManager,
    private val viewModel: SongActionsViewModel,
    private val launchScope: kotlinx.coroutines.CoroutineScope,
    private val secondarySheetState: SheetState,
) : FlowCollector<SongEvent> {

    override suspend fun emit(value: SongEvent) {
        when (value) {

            is OnSongUndoDeleted -> {
                view.onUndoDelete(value.undoDeletedSong)
                view.onRefresh()
            }

            is OnSongDeleted -> {
                view.onSongDeleted(value.deletedSong)
                view.onRefresh()
            }

            is OnSongDownloadComplete -> {
                // For example, success false picks song_download_error, which is formatted with
                // the song title.
                val res = if (value.success) {
                    R.string.song_download_success
                } else {
                    R.string.song_download_error
                }
                view.showSnackbar(context.getString(res, value.songTitle))
                view.onRefresh()
            }

            is ShareLink -> {
                // The sharing work is launched rather than awaited, so hiding the sheets isn't
                // held up by it.
                scope.launch {
                    ShareLinkCoroutine(value, context, router, viewModel).invoke()
                }
                // hide() suspends, so dismissSheet runs only after it returns, and this collector
                // takes no next event until then.
                sheetState.hide()
                dismissSheet(launchScope, secondarySheetState, view)
            }

            is ShareVideo -> {
                view.onEditSong(value.songId)
            }

            is OnSongVisibilityChange -> {
                val message = if (value.isPublic) {
                    onLabel
                } else {
                    offLabel
                }
                view.showSnackbar(message)
                view.onRefresh()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
