/*
 * Describes, as one immutable value, everything the song details screen renders: the open page,
 * the song's editable caption, lyrics and art, flags for unsaved changes, progress flags and
 * feature toggles.
 */
package com.calvazo.android.ui.screens.songdetails

import app.callbacks.MentionState
import app.mvi.ScreenState
import app.songdetails.SongDetailsPage
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The image URL, title, caption, lyrics and both permission flags have no defaults, so every
 * construction must supply them; the caption limit defaults to 500.
 */
data class SongDetailsUiState(
    val screen: SongDetailsPage = SongDetailsPage.Main,
    val songImageUrl: String,
    val songTitle: String,
    val songCaptionInputValue: TextFieldValue,
    val songCaptionLimit: Int = 500,
    val captionMentions: List<MentionState> = emptyList(),
    val captionMentionTargets: List<SimpleProfileInfoSchema> = emptyList(),
    val isCaptionMentionsGateEnabled: Boolean = false,
    val songTextFieldsHaveChanges: Boolean = false,
    val songLyrics: String,
    val songLyricsHasChanges: Boolean = false,
    val songArtHasChanged: Boolean = false,
    val isImageGenInProgress: Boolean = false,
    val isSaveInProgress: Boolean = false,
    val allowComments: Boolean,
    val allowRemix: Boolean,
    val editSongArtFlagEnabled: Boolean = false,
    val isEditingCoverArt: Boolean = false,
) : ScreenState
