package app.playlist2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.songdetails.SuspendSourceLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Case 5 of the first commit's LaunchableAction (pending: a bag of unrelated launches), moved
 * here unchanged: launches the sheet's hide (SuspendSourceLambda) in scope and returns at once.
 * The song details sheet (app/songdetails/ModalBottomSheetContent) closes itself with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAction(
    private val scope: CoroutineScope,
    private val state: SheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SuspendSourceLambda(state))
    }
}
