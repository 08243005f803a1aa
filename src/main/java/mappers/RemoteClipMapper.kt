package mappers

import app.songlist.Clip
import com.calvazo.android.common_networking.remote.common.RemoteClip
import mapping.toClip

/** The playable clip of a listed clip; a clip with no audio yet plays from an empty address. */
fun RemoteClip.toClip(): Clip =
    SongListMapper.toSongListData(if (audioUrl == null) copy(audioUrl = "") else this)!!.toClip()
