package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import app.ui.actions.dismissSheet
import app.songlist.SongListData
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.ui.screens.create.CreatePromptForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Click action whose behaviour is picked by variant: 0 reuses the prompt, 1 removes from a
 * playlist, anything else trashes the song.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SongActionHandler(
    private val variant: Int,
    private val sheetState: SheetState,
    private val viewModel: SongActionsViewModel,
    private val callbacks: SongActionListener,
    private val scope: CoroutineScope,
    private val song: SongListData,
) : () -> Unit {

    /**
     * Shorthand that always builds the trash variant.
     */
    constructor(
        viewModel: SongActionsViewModel,
        song: SongListData,
        scope: CoroutineScope,
        sheetState: SheetState,
        callbacks: SongActionListener,
    ) : this(2, sheetState, viewModel, callbacks, scope, song)

    override fun invoke() {
        when (variant) {
            0 -> {
                viewModel.logEvent("reuse_tapped")
                dismissSheet(scope, sheetState, callbacks)
                // Songs without a model version are reused with "v4".
                val modelVersion = song.modelVersion ?: "v4"
                callbacks.onReusePrompt(
                    CreatePromptForm(
                        true,
                        song.title,
                        song.prompt,
                        false,
                        song.tags,
                        song.negativeTags,
                        modelVersion,
                        GenParamsSpec.GenerationType.TEXT,
                    )
                )
            }
            1 -> {
                viewModel.logEvent("remove_from_playlist_tapped")
                dismissSheet(scope, sheetState, callbacks)
                callbacks.onRemoveFromPlaylist(song)
            }
            else -> {
                // Only this song's id is sent, so exactly one song is trashed per tap.
                val spec = TrashSpec(listOf(song.id), true)
                // Launched in the view model scope so the request outlives the sheet being
                // dismissed just after.
                viewModel.api.trashGen(spec)
                    .onEach(TrashedSongAction(viewModel, song, null))
                    .catch(SongActionsFailureAction(viewModel, null, 5))
                    .launchIn(viewModel.viewModelScope)
                viewModel.logEvent("delete_tapped")
                // Dismissal follows the launch; the request is already running and is not tied to
                // the sheet's scope.
                dismissSheet(scope, sheetState, callbacks)
            }
        }
    }
}
