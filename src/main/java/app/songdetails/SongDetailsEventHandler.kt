/*
 * Turns one generic callback into song-details events chosen by kind. Kinds 0 to 4 cast the
 * argument, dispatch a matching event tagged with isOwner and return Unit. Any other kind instead
 * sets the edit-song-art flag and returns a copied state.
 */
package app.songdetails

import android.net.Uri
import com.calvazo.android.ui.screens.songdetails.SongDetailsMviEvent
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import androidx.compose.ui.text.input.TextFieldValue

// kind selects which song-details event this callback emits.
class SongDetailsEventHandler(
    private val viewModel: SongDetailsViewModel,
    private val isOwner: Boolean,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // p1 must have the type each case casts to, and in cases 0 to 3 a null or wrongly
                // typed p1 makes the cast throw.
                val s = p1 as String
                val change = SongDetailsMviEvent.EditSongLyricsInputChange(isOwner, s)
                viewModel.dispatch(change)
                Unit
            }

            1 -> {
                val s = p1 as String
                val changed = SongDetailsMviEvent.EditSongTitleInputChanged(isOwner, s)
                viewModel.dispatch(changed)
                Unit
            }

            2 -> {

                val w = p1 as TextFieldValue
                val changed = SongDetailsMviEvent.EditSongCaptionInputChanged(isOwner, w)
                viewModel.dispatch(changed)
                Unit
            }

            3 -> {
                val booleanValue = p1 as Boolean
                val toggled = SongDetailsMviEvent.SongAllowCommentsToggled(isOwner, booleanValue)
                viewModel.dispatch(toggled)
                Unit
            }

            4 -> {
                // The nullable cast lets a null uri through, and then nothing is dispatched.
                val uri = p1 as Uri?
                if (uri != null) {
                    val upload = SongDetailsMviEvent.EditSongArtUpload(isOwner, uri)
                    viewModel.dispatch(upload)
                }
                Unit
            }

            else -> {
                // Sets the edit-song-art gate flag on the view model state and also returns a copy of the given state
                // with the same flag.
                val state = p1 as SongDetailsUiState
                // The two copies share only the flag: the view model keeps its own other fields,
                // while the returned state keeps all other fields of p1.
                val n = viewModel.uiState
                val c = isOwner
                viewModel.uiState = n.copy(
                    editSongArtFlagEnabled = c
                )
                state.copy(
                    editSongArtFlagEnabled = c
                )
            }
        }
    }

}
