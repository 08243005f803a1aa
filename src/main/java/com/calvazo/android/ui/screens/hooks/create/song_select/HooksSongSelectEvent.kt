/*
 * Events the song-select screen sends to its view model: a clip was picked, a tab was chosen, or a
 * tab's list reached its end.
 */
package com.calvazo.android.ui.screens.hooks.create.song_select

import app.mvi.TrackedEvent
import app.ui.results.SongSelectArgs
import app.songlist.Clip

sealed class HooksSongSelectEvent : TrackedEvent(screen = "HooksSongSelect") {
    data class OnSongSelected(val song: Clip) : HooksSongSelectEvent()

    data class OnTabSelect(val tab: SongSelectArgs) : HooksSongSelectEvent()

    data class OnEndOfListReached(val tab: SongSelectArgs) : HooksSongSelectEvent()
}
