package app.clip

import android.content.Context
import app.navigation.Router
import app.playback.SongStateFlow
import app.dispatch2.ImageButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException

/**
 * Turns view-model events into UI effects; most paths close the sheet afterwards.
 */
class SongActionsEffectHandler(
    private val view: SongActionListener,
    private val context: Context,
    private val onLabel: String,
    private val offLabel: String,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val effectChannel: SongStateFlow,
    private val router: Router,
    private val viewModel: SongActionsViewModel,
    private val launchScope: kotlinx.coroutines.CoroutineScope,
    private val finishedSignal: SongStateFlow,
) : FlowCollector<SongEvent> {

    override suspend fun emit(value: SongEvent) {
        // Any event type not listed throws, so a new SongEvent subtype needs a branch here.
        when (value) {

            is OnSongUndoDeleted -> {
                view.onUndoDeleted(value.undoDeletedSong)
                view.dismiss()
            }

            is OnSongDeleted -> {
                view.onDeleted(value.deletedSong)
                view.dismiss()
            }

            is SongDownloadComplete -> {
                // The resource string takes the song title as its format argument.
                val res = if (value.success) {
                    R.string.song_download_success
                } else {
                    R.string.song_download_error
                }
                view.showMessage(context.getString(res, value.songTitle))
                view.dismiss()
            }

            is ShareLink -> {
                // Sharing runs on a separate scope so hiding and finishing the sheet below does
                // not stop it.
                scope.launch {
                    ShareLinkCoroutine(value, context, router, viewModel).invoke()
                }
                effectChannel.hide()
                ImageButton.finish(launchScope, finishedSignal, view)
            }

            is ShareVideo -> {
                // The only branch that leaves the sheet open.
                view.onShare(value.songId)
            }

            is SongVisibilityChange -> {
                // onLabel is shown for public, offLabel for private.
                val message = if (value.isPublic) {
                    onLabel
                } else {
                    offLabel
                }
                view.showMessage(message)
                view.dismiss()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
