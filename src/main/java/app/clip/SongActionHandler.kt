/*
 * A click handler for a song's action sheet that picks one of three actions by variant: 0 reuses
 * the song's prompt, 1 removes the song from a playlist, and any other value trashes the song.
 * Each path logs a clip event on the view model and dismisses the sheet through dismissSheet. The
 * secondary constructor fixes the variant at 2, which is the delete path.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import app.library.dismissSheet
import app.songlist.SongListData
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.ui.screens.create.CreatePromptForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import songactions.SongActionListener

@OptIn(ExperimentalMaterial3Api::class)
class SongActionHandler(
    private val variant: Int,
    private val sheetState: SheetState,
    private val viewModel: SongActionsViewModel,
    private val callbacks: SongActionListener,
    private val scope: CoroutineScope,
    private val song: SongListData,
) : () -> Unit {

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
                viewModel.trackClipEvent("reuse_tapped")
                dismissSheet(scope, sheetState, callbacks)
                // Songs with no major model version fall back to "v4", so the form always carries
                // a model name.
                val modelVersion = song.majorModelVersion ?: "v4"
                // The form copies the song's title, prompt, tags and GPT description prompt. It
                // turns custom mode on, turns instrumental off and uses text generation.
                callbacks.onReusePrompt(
                    CreatePromptForm(
                        isCustom = true,
                        title = song.title,
                        prompt = song.prompt,
                        isInstrumental = false,
                        tags = song.tags,
                        gptDescriptionPrompt = song.gptPrompt,
                        modelVersionName = modelVersion,
                        generationType = GenParamsSpec.GenerationType.TEXT,
                    )
                )
            }
            1 -> {
                viewModel.trackClipEvent("remove_from_playlist_tapped")
                dismissSheet(scope, sheetState, callbacks)
                callbacks.onSongRemoved(song)
            }
            else -> {
                // The trash request lists only this song's id.
                val spec = TrashSpec(listOf(song.id.value), true)
                // The flow runs in viewModelScope rather than the sheet's scope, so the request
                // keeps going after the sheet is dismissed. Each response goes to
                // HandleClipDeleteResponse, and an error goes to CrashReportingHandler instead of
                // propagating.
                viewModel.genService.trashGen(spec)
                    .onEach { HandleClipDeleteResponse(viewModel, song).invoke(it) }
                    .catch { CrashReportingHandler(viewModel, it).handle() }
                    .launchIn(viewModel.viewModelScope)
                // launchIn returns at once, so the event is logged and the sheet dismissed without
                // waiting for the server's response.
                viewModel.trackClipEvent("delete_tapped")
                dismissSheet(scope, sheetState, callbacks)
            }
        }
    }
}
