/*
 * A song event carrying the song whose deletion was reversed.
 */
package app.clip

import app.songlist.SongListData

data class OnSongUndoDeleted(
  val undoDeletedSong: SongListData
) : SongEvent
