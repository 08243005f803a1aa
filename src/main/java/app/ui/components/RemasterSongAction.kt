package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.clip.GenerateUpsampleJob
import app.clip.SongActionsViewModel
import app.clip.UiState
import app.library.dismissSheet
import app.songlist.SongListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songactions.SongActionListener

/**
 * Case 1 (remaster) of the first commit's SongActionLambda bag (app/ui/components, pending), moved
 * with its names resolved: the UiState's remaster model is the build's LimitedModel (its model's
 * external key), GenerateUpsampleJob takes the song id and that key, trackEvent is trackClipEvent
 * and the sheet's SongActionsSheetViewModel is its [SongActionListener].
 */
@OptIn(ExperimentalMaterial3Api::class)
class RemasterSongAction(
    private val uiState: State<*>,
    private val viewModel: SongActionsViewModel,
    private val song: SongListData,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetViewModel: SongActionListener,
) : () -> Unit {
    override fun invoke() {
        val remasterModel = (uiState.value as UiState).remasterModel?.emptyModelComponent
        // Without a remaster model nothing is started, but the sheet is still dismissed.
        if (remasterModel != null) {
            val songInfo = song

            val externalKey = remasterModel.externalKey
            val analysisViewModel = viewModel
            val songId = songInfo.id
            analysisViewModel.viewModelScope.launch {
                GenerateUpsampleJob(analysisViewModel, songId.value, externalKey.orEmpty())()
            }
            analysisViewModel.trackClipEvent("remaster_tapped")
        }

        dismissSheet(
            scope,
            sheetState,
            sheetViewModel
        )
    }
}
