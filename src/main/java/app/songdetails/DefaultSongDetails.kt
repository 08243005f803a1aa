package app.songdetails

import androidx.compose.ui.text.input.TextFieldValue
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState

/**
 * Holds the initial song details state shared by every screen instance.
 */
abstract class DefaultSongDetails {
    companion object {
        // Empty texts; comments and remixes start allowed; every other field keeps the state's
        // default (the first commit's Java form passed the defaults through the bitmask 81265).
        @JvmField
        val defaultState: SongDetailsUiState = SongDetailsUiState(
            songImageUrl = "", songTitle = "", songCaptionInputValue = TextFieldValue(),
            isCaptionMentionsGateEnabled = false, songLyrics = "", allowComments = true, allowRemix = true,
        )
    }
}
