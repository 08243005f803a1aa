/*
 * Events handled by the following-clips view model: two user actions on a song from the list, and
 * Internal events that start the clip load and report its failure or its loaded list.
 */
package com.calvazo.android.ui.screens.following_clips

import kotlinx.collections.immutable.ImmutableList
import app.mvi.TrackedEvent
import app.songlist.SongListData

sealed class FollowingClipsEvent : TrackedEvent(screen = "FollowingClips") {
    data class OnSongSelected(val song: SongListData) : FollowingClipsEvent()
    data class OnSongOverflowOpened(val song: SongListData) : FollowingClipsEvent()
    sealed class Internal : FollowingClipsEvent() {
        data object StartLoadClips : Internal()
        data object ClipLoadError : Internal()
        data class ClipsLoaded(val clips: ImmutableList<SongListData>) : Internal()
    }
}
