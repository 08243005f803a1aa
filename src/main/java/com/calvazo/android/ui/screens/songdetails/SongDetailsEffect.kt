package com.calvazo.android.ui.screens.songdetails

import app.mvi.TrackedEffect

/**
 * All effects report under the "PostSongDetails" tracking category, so PostSongSuccess,
 * PostSongFailure and HandleBack share one category.
 */
sealed class SongDetailsEffect : TrackedEffect(screen = "PostSongDetails") {
    // The screen (SongDetailsScreenKt2) reacts to two kinds of effect: an error to show, or a
    // back navigation that skips the unsaved-changes dialog. Each effect is one of the two.
    sealed class ShowError : SongDetailsEffect()
    sealed class NavigateBack : SongDetailsEffect()

    data object PostSongSuccess : NavigateBack()
    data class PostSongFailure(val error: String) : ShowError()

    data class HandleBack(val forceBack: Boolean): NavigateBack()

    /** The page's Save reached the server (SongDetailsMviEvent.Save). */
    data object SaveSuccess : NavigateBack()
    data class SaveFailure(val error: String) : ShowError()
}
