package app.user

import app.songlist.SongListData
import com.calvazo.android.common_networking.remote.session.User

/** Whether [user] made [song]; a null user matches only a song without a handle. */
fun isSameUserHandle(song: SongListData, user: User?): Boolean = song.handle?.handle == user?.handle
