/*
 * Defines the Explore screen's tracked events: a song press carries the pressed clip and its
 * playlist and reports both ids as analytics metadata.
 */
package com.calvazo.android.ui.screens.explore

import app.mvi.TrackedEvent
import app.names.PlaylistSection
import app.songlist.SongListData

sealed class ExploreScreenEvent : TrackedEvent(screen = "Explore") {
    data class SongPress(
        val clip: SongListData,
        val playlist: PlaylistSection,
    ) : ExploreScreenEvent() {
        override val trackingName: String = "song_pressed"

        override val metadata: Map<String, String> = mapOf(
            "clip_id" to clip.id.value,
            "playlist_id" to playlist.id,
        )
    }
}
