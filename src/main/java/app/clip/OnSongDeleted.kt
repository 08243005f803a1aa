/*
 * Wraps the deleted SongListData as a SongEvent, with data-class equality on it.
 */
package app.clip

import app.songlist.SongListData

data class OnSongDeleted(
    val deletedSong: SongListData,
) : SongEvent
