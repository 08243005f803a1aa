/*
 * Makes the given clip the only entry in the media manager's queue, starting at it, with playback
 * set by the song-click event; a null clip does nothing.
 */
package com.calvazo.android.ui.screens.home.notifications

import app.songlist.Clip

internal suspend fun PlaySongAction(
    clipData: Clip?,
    event: NotificationsScreenEvent,
    viewModel: NotificationsViewModel,
) {
    clipData?.let {
        val enablePlayback = (event as NotificationsScreenEvent.OnSongClicked).enablePlayback
        val clips = listOf(it)
        viewModel.mediaManager.setQueue(
            clips,
            clips.first(),
            enablePlayback,
        )
    }
}
