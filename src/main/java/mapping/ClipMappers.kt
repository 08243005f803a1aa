package mapping

import app.songlist.Clip
import app.songlist.SongListData

/**
 * The playable clip of a song list row, as the player queue takes it.
 */
fun SongListData.toClip(): Clip = toSongListItem()
