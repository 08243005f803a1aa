/*
 * A suspend lambda, launched as a coroutine, that stores the song's id on the view model and then
 * passes every event from the view model's events flow to a SongActionsEffectHandler. That handler
 * is built from the listener, context, title texts, both sheet states, the clipboard and the
 * scopes.
 */
package app.clip

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.ClipboardManager
import app.songlist.SongListData
import kotlinx.coroutines.CoroutineScope
import songactions.SongActionListener

@OptIn(ExperimentalMaterial3Api::class)
class LoadRemasterCoroutine(
    val viewModel: SongActionsViewModel,
    val song: SongListData,
    val callbacks: SongActionListener,
    val context: Context,
    val title: String,
    val subtitle: String,
    val sheetState: SheetState,
    val clipboardManager: ClipboardManager,
    val coroutineScope: CoroutineScope,
    val secondarySheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * scope is the scope of the running coroutine, and it goes to the handler together with the
     * separately held coroutineScope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs before collection starts, so the id is already set when the first event
        // reaches the handler.
        viewModel.clipId = song.id.value
        // The events flow never completes, so this collects until the scope is cancelled.
        viewModel.events.collect(
            SongActionsEffectHandler(
                callbacks,
                context,
                title,
                subtitle,
                scope,
                sheetState,
                clipboardManager,
                viewModel,
                coroutineScope,
                secondarySheetState,
            )
        )
    }
}
