package com.calvazo.android.ui.screens.playlist

/**
 * What the playlist actions ask of the screen.
 */
interface SongActions {
    fun togglePublic()
}
