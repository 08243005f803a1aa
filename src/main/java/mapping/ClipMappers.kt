package mapping

import app.songlist.Clip
import app.songlist.SongListData

/**
 * The playable clip of a song list row, as the player queue takes it.
 */
fun SongListData.toClip(): Clip = toSongListItem()

/**
 * The song list row of a clip the feed sends; null for a clip with no audio.
 */
fun com.calvazo.android.common_networking.remote.common.RemoteClip.toSongListData(): SongListData? =
    mappers.SongListMapper.toSongListData(this)
