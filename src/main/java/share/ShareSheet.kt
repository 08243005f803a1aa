package share

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.share.SharePlatform2

/**
 * The share sheet as the hooks feed opens it (`ShareSheet.show(sheetState, includeVideo, onDismiss,
 * onShare)` in the first commit; no body there): the target list of [shareTargetList].
 */
object ShareSheet {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(
        sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        includeVideo: Boolean = false,
        onDismiss: () -> Unit,
        onShare: (SharePlatform2) -> Unit,
    ) {
        shareTargetList(form = sheetState, includeVideo = includeVideo, onDismissRequest = onDismiss, onTargetClick = onShare)
    }
}
