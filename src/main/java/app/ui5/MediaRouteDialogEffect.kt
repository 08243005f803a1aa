/*
 * Shows or hides a Cast route chooser dialog according to show, keeping the current dialog in
 * dialogHolder so a later invocation with show false can dismiss it. A failure while building or
 * showing the dialog goes to onError and is then reported as a dismissal.
 */
package app.ui5

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent

class MediaRouteDialogEffect(
    private val show: Boolean,
    private val category: String,
    private val context: Context,
    private val onError: (Exception) -> Unit,
    private val onDismiss: () -> Unit,
    private val dialogHolder: MutableState<MediaRouteChooserDialog?>
) {
    suspend operator fun invoke() {
        if (show) {
            try {
                val dialog = createMediaRouteChooserDialog(context, category, onDismiss)
                // Stored before show(), so the holder still refers to the dialog if show() throws.
                dialogHolder.value = dialog
                dialog.show()
            } catch (e: Exception) {
                onError(e)
                onDismiss()
            }
        } else {
            // Dismiss any shown dialog and clear it.
            dialogHolder.value?.dismiss()
            dialogHolder.value = null
        }
    }

    /**
     * Creates the dialog for selecting routes that match the given category.
     */
    private fun createMediaRouteChooserDialog(
        context: Context, category: String, onDismiss: () -> Unit
    ): MediaRouteChooserDialog {
        val selector = MediaRouteSelector.Builder()
            .addControlCategory(CastMediaControlIntent.categoryForCast(category))
            .build()

        return MediaRouteChooserDialog(context).apply {
            routeSelector = selector
            // Runs on any dismissal, including the dismiss() from the hide branch, so onDismiss
            // fires then too.
            setOnDismissListener {
                onDismiss()
            }
        }
    }
}
