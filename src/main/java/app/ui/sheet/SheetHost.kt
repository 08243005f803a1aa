package app.ui.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import app.ui.events.EventContentLambda

/** Shows a modal bottom sheet; dismissing it (swipe, scrim, back) runs [onDismiss]. */
object SheetHost {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun show(onDismiss: () -> Any?, content: EventContentLambda) {
        ModalBottomSheet(onDismissRequest = { onDismiss() }) {
            content()
        }
    }
}
