package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import app.clip.CrashReportingHandler
import app.clip.SongActionsViewModel
import app.library.dismissSheet
import app.songlist.SongListData
import com.calvazo.android.common_networking.remote.entities.FlagSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import songactions.SongActionListener

/**
 * Case 2 (report) of the first commit's SongActionLambda bag (app/ui/components, pending), moved
 * with its names resolved: the sheet's SongActionsSheetViewModel is its [SongActionListener]
 * (showMessage -> onSongReported), the view model's repository its GenService, trackEvent
 * trackClipEvent; the flag request's crash-reporting handler is the build's CrashReportingHandler.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReportSongAction(
    private val sheetState: SheetState,
    private val viewModel: SongActionsViewModel,
    private val sheetViewModel: SongActionListener,
    private val message: String,
    private val scope: CoroutineScope,
    private val song: SongListData,
) : () -> Unit {
    override fun invoke() {
        val songInfo = song
        val analysisViewModel = viewModel

        val songId = songInfo.id
        val flagStatus = FlagSpec(true, "flag_inappropriate")

        val repo = analysisViewModel.genService
        val flow = repo.updateFlagState(
            songId.value,
            flagStatus
        )

        // The request runs in the view model's scope, so it outlives the sheet closing below.
        val f2 = flow.catch { CrashReportingHandler(analysisViewModel, it).handle() }
        f2.launchIn(analysisViewModel.viewModelScope)

        analysisViewModel.trackClipEvent("report_inappropriate_tapped")

        val analysisActionsViewModel = sheetViewModel
        dismissSheet(
            scope,
            sheetState,
            analysisActionsViewModel
        )

        // Message is shown after the dismiss has been requested.
        analysisActionsViewModel.onSongReported(message)
    }
}
