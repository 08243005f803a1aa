package com.calvazo.android.ui.screens.songdetails

import app.mvi.TrackedEffect

/**
 * All effects report under the "PostSongDetails" tracking category, so PostSongSuccess,
 * PostSongFailure and HandleBack share one category.
 */
sealed class SongDetailsEffect : TrackedEffect(screen = "PostSongDetails") {
    data object PostSongSuccess : SongDetailsEffect()
    data class PostSongFailure(val error: String) : SongDetailsEffect()

    data class HandleBack(val forceBack: Boolean): SongDetailsEffect()
}
