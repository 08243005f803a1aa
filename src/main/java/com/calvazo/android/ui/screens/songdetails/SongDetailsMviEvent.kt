/*
 * Song details screen events for posting and editing a song, each a TrackedEvent whose screen name
 * is derived from the posting-mode flag its subclass passes up. Subclasses that report a fixed
 * action override trackingName. The three text-input events instead override keepEventForAnalytics
 * to false. Subclasses without either override keep whatever TrackedEvent supplies.
 */
package com.calvazo.android.ui.screens.songdetails

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import app.mvi.TrackedEvent

/**
 * The screen name is fixed at construction: true gives "PostSongDetails" and false gives
 * "EditSongDetails". This is why every subclass must pass its own flag through.
 */
sealed class SongDetailsMviEvent(isInPostingMode: Boolean) : TrackedEvent(
    screen = if (isInPostingMode) "PostSongDetails" else "EditSongDetails",
) {

    data class ShowConfirmChangeDialog(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode)

    data class ShowPermissionRationaleDialog(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode)

    data class SongAllowCommentsToggled(val isInPostingMode: Boolean, val enabled: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        /**
         * Computed on each read rather than stored, so enabled = true reports "comments_enabled"
         * and false reports "comments_disabled".
         */
        override val trackingName: String
            get() = if (enabled) "comments_enabled" else "comments_disabled"
    }

    data class BackPress(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "back_tapped"
    }

    data class ConfirmChangesDialogDismissClick(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "dismiss_tapped"
    }

    data class EditSongTitleInputFocused(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "title_tapped"
    }

    data class EditSongTitleInputChanged(
        val isInPostingMode: Boolean,
        val text: String,
    )
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        /**
         * The setter is private and nothing here reassigns it, so it always reads false for
         * per-keystroke title changes.
         */
        override var keepEventForAnalytics: Boolean = false
            private set
    }

    data class MoreOptionsClick(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "more_song_details_options_tapped"
    }

    /**
     * Like the title event, this carries the raw lyrics String on every change.
     */
    data class EditSongLyricsInputChange(
        val isInPostingMode: Boolean,
        val text: String,
    )
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override var keepEventForAnalytics: Boolean = false
            private set
    }

    /**
     * This has no trackingName override, as with the dialog, upload and art-submit events, so it
     * reports with the base class's defaults.
     */
    data class EditSongArtPrompt(
        val isInPostingMode: Boolean,
        val prompt: String,
    )
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode)

    /**
     * This shares "save_tapped" with Save, so the two are told apart by event class and screen
     * name, not by trackingName.
     */
    data class EditSongTitleCaptionSaveClick(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "save_tapped"
    }

    data class EditSongArtUpload(
        val isInPostingMode: Boolean,
        val uri: Uri
    ) : SongDetailsMviEvent(isInPostingMode = isInPostingMode)

    data class EditSongArtSubmit(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode)

    data class EditSongArtClick(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "edit_song_art_tapped"
    }

    data class EditSongLyricsSubmit(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "edit_displayed_lyrics_save_tapped"
    }

    data class EditSongLyricsClick(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "edit_displayed_lyrics_tapped"
    }

    data class EditSongCaptionInputFocused(val isInPostingMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override val trackingName: String = "set_caption_tapped"
    }

    /**
     * Unlike the title and lyrics events, this carries a TextFieldValue, so the cursor and
     * selection travel with the caption text.
     */
    data class EditSongCaptionInputChanged(
        val isInPostingMode: Boolean,
        val textFieldValue: TextFieldValue,
    ) : SongDetailsMviEvent(isInPostingMode = isInPostingMode) {
        override var keepEventForAnalytics: Boolean = false
            private set
    }

    /**
     * A single object hard-wired to posting mode, so publishing always reports under
     * "PostSongDetails".
     */
    data object PostSongSubmitClicked : SongDetailsMviEvent(isInPostingMode = true) {
        override val trackingName: String = "publish_tapped"
    }

    /**
     * The screen's save button (SongDetailsScreenKt2): saves what the page shown edits. Its flag
     * says edit mode, so it reports under "EditSongDetails" when set.
     */
    data class Save(val isEditMode: Boolean)
        : SongDetailsMviEvent(isInPostingMode = !isEditMode) {
        override val trackingName: String = "save_tapped"
    }
}
